/*
 * Handles the reply to an AtActivity list request: the JSON text goes to
 * AtActivity.parseFocusList, and an error only stops the swipe-refresh indicator.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.AtActivity;

public class AtLoadMoreCallback implements JsonTask.JsonCallBack{
	final AtActivity activity;

	public AtLoadMoreCallback(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String responseString) {
		AtActivity.parseFocusList(activity, responseString);
	}

	@Override
	public void getError(int requestCode) {
		// Without this, the refresh indicator would keep spinning after a failed request.
		activity.refreshLayout.setRefreshing(false);
	}
}
