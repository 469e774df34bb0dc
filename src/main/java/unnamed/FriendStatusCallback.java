/*
 * Handles the JSON reply to a friend-photo request. For the "get" action, it checks checkBoxPhoto
 * when the reply's result is "1" and unchecks it for any other value. Other actions leave the box
 * as it is.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.activity.HuanXinChatSettingActivity;

import org.json.JSONObject;

public class FriendStatusCallback implements JsonTask.JsonCallBack {

	final HuanXinChatSettingActivity activity;
	private final String action;

	public FriendStatusCallback(HuanXinChatSettingActivity huanXinChatSettingActivity,
			String action) {
		activity = huanXinChatSettingActivity;
		this.action = action;
	}

	@Override
	public void getJsonCallBack(int what, String response) {
		try {

			JSONObject json = new JSONObject(response);
			String text = json.getString("result");
			// Compared as text. A numeric 1 in the JSON also reads as "1" through getString.
			if (text.equals("1")) {
				if (action.equals("get")) {
					activity.checkBoxPhoto.setChecked(true);
				}
			} else {
				if (action.equals("get"))
					activity.checkBoxPhoto.setChecked(false);
			}
		} catch (Exception e) {
			// A body that does not parse, or one with no result key, ends up here, and the box
			// keeps its state.
			Log4Trace.show(e);
		}

	}

	@Override
	public void getError(int what) {
	}

}
