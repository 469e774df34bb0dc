/*
 * On pull-to-refresh, resets the visitor adapter to page 1 and reloads, so VisitorJsonCallback
 * replaces the list instead of appending.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v4.VisitorActivity_v4;

public class VisitorRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final VisitorActivity_v4 activity;

	public VisitorRefreshListener(VisitorActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.loadDatas();
	}

}
