// Stand-in for the JPush SDK's BasicPushNotificationBuilder: the notification settings for pushed messages.
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
	public int notificationDefaults = Notification.DEFAULT_ALL;

	public BasicPushNotificationBuilder(Context context) {
	}
}
