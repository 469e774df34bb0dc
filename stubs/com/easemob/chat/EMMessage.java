// Stand-in for the EaseMob chat SDK: a chat message (body, custom string attributes, read/ack/delivery state).
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class EMMessage implements Parcelable {
	public enum Type {
		TXT, VOICE, CMD
	}

	public enum ChatType {
		Chat, GroupChat
	}

	public enum Direct {
		SEND, RECEIVE
	}

	private static int lastId;

	String msgId;
	String from;
	String to;
	long msgTime;
	Type type;
	ChatType chatType = ChatType.Chat;
	public Direct direct;
	boolean unread;
	/** Received while its receiver was away: told once he is back (EMChat.setAppInited). */
	boolean waiting;
	public boolean isAcked;
	public boolean isDelivered;
	MessageBody body;
	Map<String, String> attributes = new HashMap<String, String>();

	EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.msgId = newMsgId();
		message.direct = Direct.SEND;
		message.msgTime = System.currentTimeMillis();
		return message;
	}

	static synchronized String newMsgId() {
		lastId++;
		return System.currentTimeMillis() + "-" + lastId;
	}

	/** The receiver's copy: same id, time, body and attributes, received and unread. */
	EMMessage copyForReceiver() {
		EMMessage copy = new EMMessage(type);
		copy.msgId = msgId;
		copy.from = from;
		copy.to = to;
		copy.msgTime = msgTime;
		copy.chatType = chatType;
		copy.body = body;
		copy.attributes = new HashMap<String, String>(attributes);
		copy.direct = Direct.RECEIVE;
		copy.unread = true;
		return copy;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public String getStringAttribute(String key, String defaultValue) {
		String value = attributes.get(key);
		return value != null ? value : defaultValue;
	}

	public void setReceipt(String username) {
		to = username;
	}

	public void setFrom(String username) {
		from = username;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public boolean isUnread() {
		return unread;
	}

	public String toString() {
		return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", body:" + body + "}";
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(type.name());
		out.writeString(msgId);
		out.writeString(from);
		out.writeString(to);
		out.writeLong(msgTime);
		out.writeString(chatType.name());
		out.writeString(direct.name());
		out.writeInt(unread ? 1 : 0);
		out.writeInt(isAcked ? 1 : 0);
		out.writeInt(isDelivered ? 1 : 0);
		out.writeString(body == null ? null : body.content());
		out.writeMap(attributes);
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		public EMMessage createFromParcel(Parcel in) {
			EMMessage message = new EMMessage(Type.valueOf(in.readString()));
			message.msgId = in.readString();
			message.from = in.readString();
			message.to = in.readString();
			message.msgTime = in.readLong();
			message.chatType = ChatType.valueOf(in.readString());
			message.direct = Direct.valueOf(in.readString());
			message.unread = in.readInt() == 1;
			message.isAcked = in.readInt() == 1;
			message.isDelivered = in.readInt() == 1;
			String content = in.readString();
			if (content != null) {
				message.body = message.type == Type.CMD ? new CmdMessageBody(content) : new TextMessageBody(content);
			}
			in.readMap(message.attributes, EMMessage.class.getClassLoader());
			return message;
		}

		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
