/*
 * Handles the reply to an AtActivity search request: the JSON text goes to
 * AtActivity.parseSearchList, and an error only stops the swipe-refresh indicator.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.camera.AtActivity;

public class AtSearchCallback implements JsonTask.JsonCallBack{
	final AtActivity activity;

	public AtSearchCallback(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void getJsonCallBack(int requestCode, String responseString) {
		AtActivity.parseSearchList(activity, responseString);
	}

	@Override
	public void getError(int requestCode) {
		activity.refreshLayout.setRefreshing(false);
	}
	
}
