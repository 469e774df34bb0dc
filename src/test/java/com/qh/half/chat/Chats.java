package com.qh.half.chat;

import android.content.Context;
import android.plus.SM;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

/** Test setup for the chat jobs: users on the stub server, the in-process chat service, messages sent as others. */
class Chats {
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
		Field f = EMChatManager.class.getDeclaredField("conversationsByUser");
		f.setAccessible(true);
		((Map<?, ?>) f.get(EMChatManager.getInstance())).clear();
		EMChatManager.getInstance().logout();
		EMChatManager.getInstance().getChatOptions().setUsersOfNotificationDisabled(null);
		f = EMContactManager.class.getDeclaredField("blackLists");
		f.setAccessible(true);
		((Map<?, ?>) f.get(EMContactManager.getInstance())).clear();
		HuanXinChatActivity.activityInstance = null;
	}

	/** Registers a user on the server, as phone registration does; returns its user id. */
	static String register(String root, String name) throws Exception {
		return post(root, "half_register", "act", "register", "mobile", "139" + System.nanoTime() % 100000000, "password", "123456",
				"name", name, "sex", "1").getJSONObject("data").getString("user_id");
	}

	/** The settings a login saves; with chat, also the chat session the home screen would open. Returns the chat id. */
	static String login(Context context, String root, String name, boolean chat) throws Exception {
		String id = register(root, name);
		SM.spSaveString(context, Utils.user_id, id);
		SM.spSaveString(context, Utils.user_name, name);
		if (chat) EMChatManager.getInstance().login("hx" + id, "pw", NONE);
		return "hx" + id;
	}

	/** A text message sent to the logged-in user by from (its name in the attributes, as the app sends them). */
	static void receive(String from, String name, String text, boolean anonymous) throws Exception {
		receive(from, name, EMChatManager.getInstance().getCurrentUser(), text, anonymous);
	}

	static void receive(String from, String name, String to, String text, boolean anonymous) throws Exception {
		Thread.sleep(2);
		EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
		m.addBody(new TextMessageBody(text));
		m.setFrom(from);
		m.setReceipt(to);
		m.setAttribute(Utils.from_username, name);
		m.setAttribute(Utils.from_headimgurl, "");
		if (anonymous) {
			m.setAttribute(Utils.anonymous, "1");
			m.setAttribute(Utils.anonymous_name, "路人");
			m.setAttribute(Utils.from_userid, from.substring(2));
		}
		EMChatManager.getInstance().sendMessage(m, NONE);
	}

	/** Posts a form to the server as the app's JsonTask does (multipart); a "photo" value is sent as a file of that text. */
	static JSONObject post(String root, String name, String... kv) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(root + name).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
		StringBuilder body = new StringBuilder();
		String[] all = Arrays.copyOf(kv, kv.length + 2);
		all[kv.length] = "pass_key";
		all[kv.length + 1] = ApiSite.pass_key;
		for (int i = 0; i < all.length; i += 2)
			body.append("--XyZ\r\nContent-Disposition: form-data; name=\"").append(all[i])
					.append(all[i].equals("photo") ? "\"; filename=\"p.jpg" : "").append("\"\r\n\r\n").append(all[i + 1]).append("\r\n");
		OutputStream out = c.getOutputStream();
		out.write(body.append("--XyZ--\r\n").toString().getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		for (int n; (n = in.read()) >= 0;) buf.write(n);
		return new JSONObject(buf.toString("UTF-8"));
	}
}
