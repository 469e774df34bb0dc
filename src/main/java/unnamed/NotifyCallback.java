/*
 * Handles the reply to a notification request. A result of "1" only prints a completion line to
 * standard output, and other results are ignored. Malformed JSON prints its stack trace, and
 * request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v4.PublishPhotoActivity_4;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyCallback implements JsonTask.JsonCallBack {

	final PublishPhotoActivity_4 activity;

	public NotifyCallback(PublishPhotoActivity_4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		try {
			JSONObject jsonobject = new JSONObject(result);
			if ("1".equals(jsonobject.optString("result"))) {
				System.out.println("通知完成了==========");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int id) {
	}

}
