// Stand-in for the EaseMob chat SDK: chat options (the users whose messages raise no notification).
package com.easemob.chat;

import java.util.List;

public class EMChatOptions {
	private List<String> usersOfNotificationDisabled;

	public List<String> getUsersOfNotificationDisabled() {
		return usersOfNotificationDisabled;
	}

	public void setUsersOfNotificationDisabled(List<String> users) {
		usersOfNotificationDisabled = users;
	}
}
