/*
 * When the auto-loading list's footer callback fires, asks PermissionActivity to run
 * getSearchListMyFocus, the request FocusRefreshListener also starts.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.half.activity.camera.PermissionActivity;

public class FocusLoadMoreListener implements ListViewWithAutoLoad.FootViewListener{
	final PermissionActivity activity;

	public FocusLoadMoreListener(PermissionActivity permissionActivity) {
		this.activity = permissionActivity;
	}

	@Override
	public void callback() {
		activity.getSearchListMyFocus();
	}

}
