// Stand-in for the EaseMob chat SDK: one user's conversation with another user (its messages in time order).
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String username;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String username) {
		this.username = username;
	}

	public String getUserName() {
		return username;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getMessage(String msgId) {
		for (EMMessage message : messages) {
			if (message.msgId.equals(msgId)) {
				return message;
			}
		}
		return null;
	}

	public EMMessage getMessage(int position) {
		return messages.get(position);
	}

	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public int getMsgCount() {
		return messages.size();
	}

	public int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : messages) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}

	public void resetUnreadMsgCount() {
		for (EMMessage message : messages) {
			message.unread = false;
		}
	}

	void addMessage(EMMessage message) {
		messages.add(message);
	}
}
