/*
 * On pull-to-refresh, re-runs AtActivity.getSearchList from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.camera.AtActivity;

public class AtRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final AtActivity activity;

	public AtRefreshListener(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void onRefresh() {
		// The page is reset before the request is made, so the request sees page 1.
		activity.adapter.setPage(1);
		activity.getSearchList();
	}

}
