// Stand-in for EaseMob's demo UI code (chatuidemo): the helper that starts the chat SDK and keeps the
// chat id and password (in the settings) and the contact list (in memory).
package com.easemob.chatuidemo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

public class DemoHXSDKHelper {
	private static final String PREF_USERNAME = "username";
	private static final String PREF_PWD = "pwd";
	private Context appContext;
	private Map<String, User> contactList;

	public synchronized boolean onInit(Context context) {
		appContext = context.getApplicationContext();
		EMChat.getInstance().init(appContext);
		return true;
	}

	public Map<String, User> getContactList() {
		if (contactList == null) {
			contactList = new HashMap<String, User>();
		}
		return contactList;
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList;
	}

	public String getHXId() {
		return prefs().getString(PREF_USERNAME, null);
	}

	public void setHXId(String hxId) {
		prefs().edit().putString(PREF_USERNAME, hxId).commit();
	}

	public String getPassword() {
		return prefs().getString(PREF_PWD, null);
	}

	public void setPassword(String password) {
		prefs().edit().putString(PREF_PWD, password).commit();
	}

	/** Logs out of the chat, forgets the password and the contacts, then tells the callback. */
	public void logout(EMCallBack callBack) {
		EMChatManager.getInstance().logout();
		setPassword(null);
		setContactList(null);
		if (callBack != null) {
			callBack.onSuccess();
		}
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(appContext);
	}
}
