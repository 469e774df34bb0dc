// Stand-in for the Umeng social SDK's SocializeConfig: the SSO handlers registered by request code and the Weibo accounts to follow on sign-in.
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.HashMap;

public class SocializeConfig {
	private static final SocializeConfig config = new SocializeConfig();
	private final HashMap<Integer, UMSsoHandler> ssoHandlers = new HashMap<Integer, UMSsoHandler>();
	private final HashMap<SHARE_MEDIA, String[]> follows = new HashMap<SHARE_MEDIA, String[]>();
	private SocializeListeners.MulStatusListener followListener;

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.getRequestCode(), handler);
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void addFollow(SHARE_MEDIA platform, String[] uids) {
		follows.put(platform, uids);
	}

	public String[] getFollows(SHARE_MEDIA platform) {
		return follows.get(platform);
	}

	public void setOauthDialogFollowListener(SocializeListeners.MulStatusListener listener) {
		followListener = listener;
	}

	public SocializeListeners.MulStatusListener getOauthDialogFollowListener() {
		return followListener;
	}
}
