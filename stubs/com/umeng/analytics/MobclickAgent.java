// Stand-in for the Umeng analytics SDK's MobclickAgent: accepts the app's page, session and event reports and records nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method records nothing, unlike Umeng's analytics.
 */
public class MobclickAgent {
	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
