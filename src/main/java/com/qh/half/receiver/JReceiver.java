/*
 * Only message-received and notification-received intents pass; the extras JSON is parsed with
 * Gson through JReceiverDataToken, flagOf maps its type string to a preference key,
 * SM.spSaveBoolean sets that key true and Utils.sendBroadcast_unread fires. Bad JSON, missing data
 * or type, and unknown types all stop without writing anything.
 */
package com.qh.half.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;
import android.plus.SM;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.qh.half.model.JReceiverData;
import com.qh.half.utils.Utils;

import unnamed.JReceiverDataToken;

/**
 * JPush receiver: a pushed message's extras carry its type; the matching push_type_* flag is set
 * and the unread broadcast sent, so the badges are shown.
 */
public class JReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action) && !JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
			return;
		}
		// Gson returns null for a null string, which the null check below then catches.
		String json = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
		Log4Trace.show("JPush: " + json);
		JReceiverData data;
		try {
			data = new Gson().fromJson(json, new JReceiverDataToken(this).getType());
		} catch (Exception e) {
			Log4Trace.show(e);
			return;
		}
		if (data == null || data.getType() == null) {
			return;
		}
		// The flag is written before the broadcast, so anything reading it on that broadcast
		// already sees true.
		String key = flagOf(data.getType());
		if (key != null) {
			SM.spSaveBoolean(context, key, true);
			Utils.sendBroadcast_unread(context);
		}
	}

	/**
	 * Exact string match: "32" gives push_type_31_and_32, while " 1" or "10" gives null.
	 */
	private static String flagOf(String type) {
		if (type.equals("1")) return Utils.push_type_1;
		if (type.equals("21") || type.equals("22")) return Utils.push_type_21_and_22;
		if (type.equals("31") || type.equals("32")) return Utils.push_type_31_and_32;
		if (type.equals("33")) return Utils.push_type_33;
		if (type.equals("41")) return Utils.push_type_41;
		if (type.equals("5")) return Utils.push_type_5;
		if (type.equals("6")) return Utils.push_type_6;
		if (type.equals("7")) return Utils.push_type_praise;
		if (type.equals("8")) return Utils.push_type_8;
		if (type.equals("9")) return Utils.push_type_9;
		return null;
	}
}
