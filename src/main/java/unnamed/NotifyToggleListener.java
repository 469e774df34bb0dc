/*
 * Keeps the list of users with notifications disabled in step with a checkbox. Checking adds
 * activity.userId, hands the list to chatOptions and reports "add". Unchecking removes the id,
 * hands the list over again and reports "rm".
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class NotifyToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	final HuanXinChatSettingActivity activity;

	public NotifyToggleListener(HuanXinChatSettingActivity huanXinChatSettingActivity) {
		activity = huanXinChatSettingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// 先判断本地，防止重复添加
			if (activity.noticeDisabledUsers.indexOf(activity.userId) == -1) {
				activity.noticeDisabledUsers.add(activity.userId);
				activity.chatOptions
						.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
				activity.switch_notify("add");
			}
		} else {
			activity.noticeDisabledUsers.remove(activity.userId);
			activity.chatOptions
					.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
			activity.switch_notify("rm");
		}
	}

}
