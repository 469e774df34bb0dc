// Stand-in for the Umeng social SDK's OauthHelper: which platforms are signed in, kept in shared preferences.
package com.umeng.socialize.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {
	public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
		return getOauthPrefs(context).getBoolean(platform.name(), false);
	}

	public static SharedPreferences getOauthPrefs(Context context) {
		return context.getSharedPreferences("umeng_socialize_oauth", Context.MODE_PRIVATE);
	}
}
