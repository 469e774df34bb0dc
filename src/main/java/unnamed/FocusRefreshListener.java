/*
 * On pull-to-refresh, sets the PermissionActivity adapter back to page 1 and then calls
 * getSearchListMyFocus, in that order.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.camera.PermissionActivity;

public class FocusRefreshListener implements SwipeRefreshLayout.OnRefreshListener{
	final PermissionActivity activity;

	public FocusRefreshListener(PermissionActivity permissionActivity) {
		this.activity = permissionActivity;
	}

	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		activity.getSearchListMyFocus();
	}

}
