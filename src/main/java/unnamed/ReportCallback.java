/*
 * Report reply handler: on any reply, it passes the report string resource to SM.toast without
 * parsing the body; request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.imin.R;

public class ReportCallback implements JsonTask.JsonCallBack {
	final PhotoDetailActivity_v4 activity;

	public ReportCallback(PhotoDetailActivity_v4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		SM.toast(activity.context, activity.context.getResources().getString(R.string.list_toast_report));
	}

	@Override
	public void getError(int id) {
	}
}
