// Stand-in for the Umeng social SDK's sign-in and share service: sign-in succeeds at once with the profile of the platform in umeng/profiles.properties (fails for a platform with none), and shares report success; callbacks run on the main thread.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.OauthHelper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Properties;

public class UMSocialService {
	private final SocializeEntity entity = new SocializeEntity();
	private String shareContent;
	private UMImage shareImage;
	private BaseShareContent shareMedia;

	public SocializeConfig getConfig() {
		return SocializeConfig.getSocializeConfig();
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareImage(UMImage image) {
		shareImage = image;
	}

	public UMImage getShareImage() {
		return shareImage;
	}

	public void setShareMedia(BaseShareContent media) {
		shareMedia = media;
	}

	public BaseShareContent getShareMedia() {
		return shareMedia;
	}

	/** Signs in to the platform; a Sina sign-in also follows the accounts set by addFollow. */
	public void doOauthVerify(final Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		// Sign-in completes from umeng/profiles.properties without opening any platform app or
		// dialog, unlike the SDK; the Sina follow is reported as succeeded but follows no one.
		post(new Runnable() {
			public void run() {
				HashMap<String, Object> profile = readProfile(platform);
				if (profile.isEmpty()) {
					listener.onError(new SocializeException("no account for " + platform), platform);
					return;
				}
				OauthHelper.getOauthPrefs(context).edit().putBoolean(platform.name(), true).commit();
				Bundle value = new Bundle();
				for (String key : profile.keySet()) value.putString(key, (String) profile.get(key));
				listener.onComplete(value, platform);
				SocializeListeners.MulStatusListener followListener = getConfig().getOauthDialogFollowListener();
				if (platform == SHARE_MEDIA.SINA && getConfig().getFollows(platform) != null && followListener != null) {
					followListener.onStart();
					followListener.onComplete(new MultiStatus(), 200, entity);
				}
			}
		});
	}

	public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
		listener.onStart();
		post(new Runnable() {
			public void run() {
				// The profile comes from the properties file rather than the platform; a platform
				// with no entries gives an empty map, still with status 200.
				listener.onComplete(200, readProfile(platform));
			}
		});
	}

	public void deleteOauth(final Context context, final SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		post(new Runnable() {
			public void run() {
				OauthHelper.getOauthPrefs(context).edit().remove(platform.name()).commit();
				listener.onComplete(200, entity);
			}
		});
	}

	/** Shares the content set on this service to the platform. */
	public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
		// This only prints the share and reports status 200; unlike the SDK, nothing is sent to
		// the platform.
		System.out.println("Umeng share to " + platform + ": " + shareContent + (shareMedia != null ? " " + shareMedia.getTargetUrl() : ""));
		if (listener == null) return;
		listener.onStart();
		post(new Runnable() {
			public void run() {
				listener.onComplete(platform, 200, entity);
			}
		});
	}

	private static void post(Runnable task) {
		new Handler(Looper.getMainLooper()).post(task);
	}

	/** The platform's entries of profiles.properties ("qq.uid" gives "uid"). */
	private static HashMap<String, Object> readProfile(SHARE_MEDIA platform) {
		HashMap<String, Object> info = new HashMap<String, Object>();
		Properties p = new Properties();
		try {
			InputStreamReader reader = new InputStreamReader(
					UMSocialService.class.getResourceAsStream("/umeng/profiles.properties"), "UTF-8");
			p.load(reader);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String prefix = platform.name().toLowerCase() + ".";
		for (String key : p.stringPropertyNames()) {
			if (key.startsWith(prefix)) info.put(key.substring(prefix.length()), p.getProperty(key));
		}
		return info;
	}
}
