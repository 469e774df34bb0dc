/*
 * Passes the photo checkbox's state to switch_friend_photo: "add" when checked, "rm" when
 * unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.half.activity.HuanXinChatSettingActivity;

public class FriendPhotoToggleListener implements
		CompoundButton.OnCheckedChangeListener {

	final HuanXinChatSettingActivity activity;

	public FriendPhotoToggleListener(HuanXinChatSettingActivity huanXinChatSettingActivity) {
		activity = huanXinChatSettingActivity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Fires on every state change, whether it comes from a tap or from setChecked in code.
		if (isChecked)
			activity.switch_friend_photo("add");
		else
			activity.switch_friend_photo("rm");
	}

}
