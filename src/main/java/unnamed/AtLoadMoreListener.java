/*
 * Lets the auto-loading list view's footer callback run AtActivity.getSearchList, the same request
 * a pull-to-refresh or search click starts.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera.AtActivity;

public class AtLoadMoreListener implements ListViewWithAutoLoad.FootViewListener{
	final AtActivity activity;

	public AtLoadMoreListener(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void callback() {
		activity.getSearchList();
	}

}
