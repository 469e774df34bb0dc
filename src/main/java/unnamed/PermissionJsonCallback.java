/*
 * Passes a search reply's JSON to the permission activity, and on failure stops the activity's
 * refresh indicator.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.PermissionActivity;

public class PermissionJsonCallback implements JsonTask.JsonCallBack {

	final PermissionActivity activity;

	public PermissionJsonCallback(PermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String json) {
		// The request id is not used.
		PermissionActivity.dispatchSearchResult(activity, json);
	}

	@Override
	public void getError(int id) {
		activity.refreshLayout.setRefreshing(false);
	}
}
