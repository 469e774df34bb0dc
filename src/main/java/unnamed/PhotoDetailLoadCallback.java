/*
 * Passes the photo-detail reply to the activity's static updateFromJson; on a request error it
 * only sets the refresh layout's refreshing state to false.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class PhotoDetailLoadCallback implements JsonTask.JsonCallBack {
	final PhotoDetailActivity_v4 activity;

	public PhotoDetailLoadCallback(PhotoDetailActivity_v4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		PhotoDetailActivity_v4.updateFromJson(activity, result);
	}

	@Override
	public void getError(int id) {
		activity.refreshLayout.setRefreshing(false);
	}
}
