/*
 * Keeps exemptSwitch matched to the push toggle, stores the inverse state under jg_is_close, and
 * resumes or stops push using the application context.
 */
package unnamed;

import android.plus.SM;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.qh.half.activity.v4.SettingActivity_v4;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity_v4 activity;

	/** 开关切换 */
	public PushSwitchListener(SettingActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking the toggle also checks exemptSwitch, and unchecking it unchecks exemptSwitch.
		activity.exemptSwitch.setChecked(isChecked);
		// 关闭或开启通知同时需要关闭或开启JPush服务，并且修改其本地标识
		SM.spSaveBoolean(activity.context, "jg_is_close", !isChecked);
		if (isChecked) {
			JPushInterface.resumePush(activity.getApplicationContext());
		} else {
			JPushInterface.stopPush(activity.getApplicationContext());
		}
	}
}
