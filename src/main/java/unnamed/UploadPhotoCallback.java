/*
 * Handles the reply to a photo upload. Result "1" passes the success text to SM.toast and finishes
 * the activity. Other results and request errors pass the failure text, and malformed JSON only
 * prints its stack trace, leaving the screen open.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v4.PublishPhotoActivity_4;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPhotoCallback implements JsonTask.JsonCallBack {
	final PublishPhotoActivity_4 activity;

	public UploadPhotoCallback(PublishPhotoActivity_4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		try {
			JSONObject jsonobject = new JSONObject(result);
			if ("1".equals(jsonobject.optString("result"))) {
				SM.toast(activity, "上传图片成功");
				activity.finish();
			} else {
				SM.toast(activity, "上传图片失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int id) {
		SM.toast(activity, "上传图片失败");
	}
}
