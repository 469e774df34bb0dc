// Stand-in for the EaseMob chat SDK: the chat service kept inside the process. Each user has his own
// conversations; a sent message goes into the sender's and (unread) the receiver's conversation, and
// the logged-in user is told by ordered broadcasts, as the SDK does; one who was away is told once the
// app is inited.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private static final String ACTION_NEW_MESSAGE = "easemob.newmsg";
	private static final String ACTION_ACK = "easemob.ackmsg";
	private static final String ACTION_CMD = "easemob.cmdmsg";
	private static final String ACTION_DELIVERY = "easemob.deliverymsg";

	private final Hashtable<String, Hashtable<String, EMConversation>> conversationsByUser = new Hashtable<String, Hashtable<String, EMConversation>>();
	private final EMChatOptions chatOptions = new EMChatOptions();
	private String currentUser;
	private String currentUserNick;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void activityResumed() {
	}

	public synchronized void login(String username, String password, EMCallBack callBack) {
		if (username == null || username.length() == 0 || password == null || password.length() == 0) {
			callBack.onError(-1, "user name or password is empty");
			return;
		}
		// Any non-empty password is accepted and the callback runs before this returns; the real
		// SDK checks the credentials with its server and answers later.
		currentUser = username;
		callBack.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
		currentUserNick = null;
	}

	public boolean isConnected() {
		return currentUser != null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public boolean updateCurrentUserNick(String nick) {
		currentUserNick = nick;
		return currentUser != null;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public String getNewMessageBroadcastAction() {
		return ACTION_NEW_MESSAGE;
	}

	public String getAckMessageBroadcastAction() {
		return ACTION_ACK;
	}

	public String getCmdMessageBroadcastAction() {
		return ACTION_CMD;
	}

	public String getDeliveryAckMessageBroadcastAction() {
		return ACTION_DELIVERY;
	}

	/** The logged-in user's conversations (empty when nobody is logged in). */
	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return conversationsOf(currentUser);
	}

	/** The logged-in user's conversation with username, created empty when there is none yet. */
	public synchronized EMConversation getConversation(String username) {
		return conversation(currentUser, username);
	}

	public synchronized EMMessage getMessage(String msgId) {
		for (EMConversation conversation : conversationsOf(currentUser).values()) {
			EMMessage message = conversation.getMessage(msgId);
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	/**
	 * Sends from the message's sender (the logged-in user unless set) to its receipt. Command messages are
	 * not kept, only passed to the receiver. A receiver who black-listed the sender gets nothing.
	 */
	public void sendMessage(EMMessage message, EMCallBack callBack) {
		boolean delivered;
		synchronized (this) {
			if (message.from == null) {
				message.from = currentUser;
			}
			if (message.from == null || message.to == null) {
				callBack.onError(-1, "no sender or receiver");
				return;
			}
			message.direct = EMMessage.Direct.SEND;
			delivered = !EMContactManager.getInstance().isBlocked(message.to, message.from);
			if (message.type != EMMessage.Type.CMD) {
				conversation(message.from, message.to).addMessage(message);
				if (delivered) {
					EMMessage copy = message.copyForReceiver();
					copy.waiting = !message.to.equals(currentUser);
					conversation(message.to, message.from).addMessage(copy);
				}
			}
			message.isDelivered = delivered;
		}
		// The callback runs on the caller's thread before any broadcast, and the message never
		// leaves this process; the real SDK sends it through its server.
		callBack.onSuccess();
		if (delivered && message.to.equals(currentUser)) {
			if (message.type == EMMessage.Type.CMD) {
				Intent intent = new Intent(ACTION_CMD);
				intent.putExtra("msgid", message.msgId);
				intent.putExtra("message", message.copyForReceiver());
				broadcast(intent);
			} else {
				broadcast(ACTION_NEW_MESSAGE, message.msgId, message.from);
			}
		}
		if (delivered && message.from.equals(currentUser) && message.type != EMMessage.Type.CMD) {
			broadcast(ACTION_DELIVERY, message.msgId, message.to);
		}
	}

	/** One new-message broadcast for each message that reached the logged-in user while he was away. */
	void deliverWaiting() {
		List<EMMessage> waiting = new ArrayList<EMMessage>();
		synchronized (this) {
			for (EMConversation conversation : conversationsOf(currentUser).values()) {
				for (EMMessage message : conversation.getAllMessages()) {
					if (message.waiting) {
						message.waiting = false;
						waiting.add(message);
					}
				}
			}
		}
		waiting.sort((a, b) -> Long.compare(a.msgTime, b.msgTime));
		deliverInTurn(waiting);
	}

	/** Broadcasts the first message, and the next one once the main thread has handled it. */
	private void deliverInTurn(final List<EMMessage> waiting) {
		if (waiting.isEmpty()) {
			return;
		}
		EMMessage message = waiting.remove(0);
		broadcast(ACTION_NEW_MESSAGE, message.msgId, message.from);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				deliverInTurn(waiting);
			}
		});
	}

	/** The logged-in user has read the message from username: the sender's copy becomes acked. */
	public void ackMessageRead(String username, String msgId) {
		String reader = currentUser;
		synchronized (this) {
			EMMessage received = conversation(reader, username).getMessage(msgId);
			if (received != null) {
				received.unread = false;
			}
			EMMessage sent = conversation(username, reader).getMessage(msgId);
			if (sent == null) {
				return;
			}
			sent.isAcked = true;
		}
		if (username.equals(currentUser)) {
			broadcast(ACTION_ACK, msgId, reader);
		}
	}

	private Hashtable<String, EMConversation> conversationsOf(String user) {
		if (user == null) {
			return new Hashtable<String, EMConversation>();
		}
		Hashtable<String, EMConversation> conversations = conversationsByUser.get(user);
		if (conversations == null) {
			conversations = new Hashtable<String, EMConversation>();
			conversationsByUser.put(user, conversations);
		}
		return conversations;
	}

	private EMConversation conversation(String user, String username) {
		Hashtable<String, EMConversation> conversations = conversationsOf(user);
		EMConversation conversation = conversations.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username);
			conversations.put(username, conversation);
		}
		return conversation;
	}

	private void broadcast(String action, String msgId, String from) {
		Intent intent = new Intent(action);
		intent.putExtra("msgid", msgId);
		intent.putExtra("from", from);
		broadcast(intent);
	}

	private void broadcast(Intent intent) {
		Context context = EMChat.getInstance().appContext;
		if (context != null) {
			context.sendOrderedBroadcast(intent, null);
		}
	}
}
