/*
 * JsonTask callback bound to HuanXinChatSettingActivity. It receives a request's status code and
 * response text, or the status code of a failed request.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class SettingsJsonCallback implements JsonTask.JsonCallBack {

	final HuanXinChatSettingActivity activity;

	public SettingsJsonCallback(HuanXinChatSettingActivity huanXinChatSettingActivity) {
		this.activity = huanXinChatSettingActivity;
	}

	@Override
	public void getJsonCallBack(int status, String response) {

	}

	@Override
	public void getError(int status) {
	}

}
