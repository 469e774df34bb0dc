/*
 * The two-argument share supplies a listener that toasts the result; the three-argument share
 * posts at once when OauthHelper reports the platform already authenticated, and otherwise starts
 * doOauthVerify with a ShareAuthListener holding this object, the service and the listener.
 * getActivity exposes the stored activity to such helper classes.
 */
package com.qh.half.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.ShareAuthListener;

/**
 * Shares the content already set on the service to one platform, signing in to it first when it
 * is not yet authorised.
 */
public class ShareComment {
	private final Activity activity;

	public ShareComment(Activity activity) {
		this.activity = activity;
	}

	public static Activity getActivity(ShareComment comment) {
		return comment.activity;
	}

	public void share(SHARE_MEDIA platform, UMSocialService service) {
		share(platform, service, new SocializeListeners.SnsPostListener() {
			public void onStart() {
			}

			public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
				// Only status 200 shows 分享成功 (share succeeded); every other code shows 分享失败 (share
				// failed).
				Toast.makeText(activity, status == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void share(SHARE_MEDIA platform, UMSocialService service, SocializeListeners.SnsPostListener listener) {
		if (OauthHelper.isAuthenticated(activity, platform)) {
			service.postShare(activity, platform, listener);
		} else {
			service.doOauthVerify(activity, platform, new ShareAuthListener(this, service, listener));
		}
	}
}
