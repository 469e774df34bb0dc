// Stand-in for the Umeng social SDK's UMSsoHandler: a platform's single sign-on, known by its activity request code. Sign-in completes without a platform app, so the activity result needs no handling.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler {
	private final int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public void addToSocialSDK() {
		SocializeConfig.getSocializeConfig().setSsoHandler(this);
	}

	/**
	 * This does nothing here; the SDK finishes the sign-in here.
	 */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
