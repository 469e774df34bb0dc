/*
 * When the visitor list footer asks for more, loads through activity.loadDatas without changing
 * the page counter.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.v4.VisitorActivity_v4;

public class VisitorFootViewListener implements ListViewWithAutoLoad.FootViewListener {

	final VisitorActivity_v4 activity;

	public VisitorFootViewListener(VisitorActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void callback() {
		activity.loadDatas();
	}

}
