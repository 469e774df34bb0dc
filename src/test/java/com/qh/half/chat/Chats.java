/*
 * Helpers shared by the chat tests. reset clears the chat SDK's process-wide singletons between
 * tests. login creates a server user and can also open that user's chat session. receive fakes an
 * incoming text message by sending one with a chosen sender and recipient. The order is reset,
 * then login, then receive, because the short form of receive addresses the current chat user.
 */
package com.qh.half.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.utils.Utils;

import java.lang.reflect.Field;
import java.util.Map;

/** Test setup for the chat jobs: the in-process chat service, its login, messages sent as others. */
class Chats {
	/**
	 * Callback that ignores every outcome, used where the tests check results through the chat
	 * manager's state instead.
	 */
	static final EMCallBack NONE = new EMCallBack() {
		public void onSuccess() {
		}

		public void onError(int code, String error) {
		}

		public void onProgress(int progress, String status) {
		}
	};

	/** The chat service lives on between tests: forget its conversations, login and open chat. */
	static void reset() throws Exception {
		// conversationsByUser is private, so it is reached by reflection. Clearing its map drops
		// every conversation left over from earlier tests.
		Field f = EMChatManager.class.getDeclaredField("conversationsByUser");
		f.setAccessible(true);
		((Map<?, ?>) f.get(EMChatManager.getInstance())).clear();
		EMChatManager.getInstance().logout();
		// Passing null clears the list of users whose notifications were turned off.
		EMChatManager.getInstance().getChatOptions().setUsersOfNotificationDisabled(null);
		// The blacklist map is cleared the same way, so a block from one test does not stop
		// messages in the next.
		f = EMContactManager.class.getDeclaredField("blackLists");
		f.setAccessible(true);
		((Map<?, ?>) f.get(EMContactManager.getInstance())).clear();
		// Clears the static open-chat reference, so no chat screen from an earlier test counts as
		// open.
		HuanXinChatActivity.activityInstance = null;
	}

	/** A new user, logged in; with chat, also the chat session the home screen would open. Returns the chat id. */
	static String login(HostRule host, String name, boolean chat) throws Exception {
		// The chat id is "hx" plus the server user id; for example, server id 5 gives "hx5". The
		// chat password is always "pw".
		String id = Api.logIn(host, Api.user(host, name, "1"), name);
		if (chat) EMChatManager.getInstance().login("hx" + id, "pw", NONE);
		return "hx" + id;
	}

	/** A text message sent to the logged-in user by from (its name in the attributes, as the app sends them). */
	static void receive(String from, String name, String text, boolean anonymous) throws Exception {
		receive(from, name, EMChatManager.getInstance().getCurrentUser(), text, anonymous);
	}

	static void receive(String from, String name, String to, String text, boolean anonymous) throws Exception {
		// The 2 ms pause gives consecutive messages different times, so lists ordered by time come
		// out in sending order.
		Thread.sleep(2);
		// Built as a send message, then from and receipt are set to the given users so it is
		// stored under the sender's conversation.
		EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody(text));
		m.setFrom(from);
		m.setReceipt(to);
		m.setAttribute(Utils.from_username, name);
		m.setAttribute(Utils.from_headimgurl, "");
		// An anonymous message also carries the flag, the alias 路人 and the sender's server id,
		// which is the chat id without "hx".
		if (anonymous) {
			m.setAttribute(Utils.anonymous, "1");
			m.setAttribute(Utils.anonymous_name, "路人");
			m.setAttribute(Utils.from_userid, from.substring(2));
		}
		EMChatManager.getInstance().sendMessage(m, NONE);
	}
}
