/*
 * Base activity for chat screens. It gets the notification manager in onCreate and tells the chat
 * manager on each resume that an activity is active. notifyNewMessage turns an incoming chat
 * message into a notification that opens MainActivity_v4. Subclasses must let onCreate run before
 * calling notifyNewMessage, because notificationManager is set there. Before notifying, it records
 * in shared preferences whether the message was anonymous or a normal chat.
 */
package com.qh.half.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.Log4Trace;
import android.plus.SM;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.EasyUtils;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.imin.R;

public class HuanXinBaseActivity extends FragmentActivity {
	protected NotificationManager notificationManager;
	Context context=this;
	private final static int NOTIFICATION_ID = 11; 
	
	@Override
	public void onResume() {
		super.onResume();
		
		EMChatManager.getInstance().activityResumed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * 获取未读消息的通知消息，自定义
	 */
	protected void notifyNewMessage(EMMessage message) {
		//环信覆盖
		Log4Trace.show("环信来了，HuanXinBaseActivity");
		// Returns without notifying when the app is not in the foreground, so this path only
		// notifies while the app is visible.
		if (!EasyUtils.isAppRunningForeground(this)) {
			return;
		}
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setSmallIcon(getApplicationInfo().icon).setWhen(System.currentTimeMillis()).setAutoCancel(true);
		String notifyContent = CommonUtils.getMessageDigest(message, this);
		String expressionStr = getResources().getString(R.string.expression);
		if (message.getType() == EMMessage.Type.TXT) {
			// Replaces each bracketed tag of two or three characters with the expression text:
			// "[abc]" is replaced, while "[a]" and "[abcd]" are left as they are.
			notifyContent = notifyContent.replaceAll("\\[.{2,3}\\]", expressionStr);
		}
		
		//判断消息类型，普通消息还是匿名消息
		String  fromUsername;
		// A message whose "anonymous" attribute is "1" shows anonymous_name and sets
		// push_type_chat_no_name. Any other message shows from_username and sets push_type_chat. A
		// missing attribute reads as "", so the ticker then begins with ": ".
		if (message.getStringAttribute("anonymous", "").equals("1")) {
			fromUsername=message.getStringAttribute("anonymous_name", "");
			SM.spSaveBoolean(context, "push_type_chat_no_name", true);
		}else{
			fromUsername=message.getStringAttribute("from_username", "");
			SM.spSaveBoolean(context, "push_type_chat", true);
		}

		builder.setTicker(fromUsername + ": " + notifyContent); // 通知Ticker
		
		// 设置点击消息后
		Intent intent = new Intent(this, MainActivity_v4.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// Uses a fixed request code with FLAG_ONE_SHOT, so the pending intent can be used only
		// once.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, intent,
				PendingIntent.FLAG_ONE_SHOT);
		builder.setContentIntent(pendingIntent);
		Notification notification = builder.build();
		
		notificationManager.notify(NOTIFICATION_ID, notification);
		notificationManager.cancel(NOTIFICATION_ID);
	}
}
