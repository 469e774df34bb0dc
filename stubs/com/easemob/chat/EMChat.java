// Stand-in for the EaseMob chat SDK: EMChat keeps the application context the chat service broadcasts with.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	private static final EMChat instance = new EMChat();
	Context appContext;
	boolean appInited;

	public static EMChat getInstance() {
		return instance;
	}

	public void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/** The app is ready for messages: those that came while the user was away are delivered now. */
	public void setAppInited() {
		appInited = true;
		EMChatManager.getInstance().deliverWaiting();
	}
}
