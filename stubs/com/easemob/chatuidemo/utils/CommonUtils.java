// Stand-in for EaseMob's demo UI code (chatuidemo): the digest of a message shown in notifications and lists.
package com.easemob.chatuidemo.utils;

import android.content.Context;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CommonUtils {
	public static String getMessageDigest(EMMessage message, Context context) {
		if (message.getType() == EMMessage.Type.TXT) {
			return ((TextMessageBody) message.getBody()).getMessage();
		}
		if (message.getType() == EMMessage.Type.VOICE) {
			return "[语音]";
		}
		return ((CmdMessageBody) message.getBody()).action;
	}
}
