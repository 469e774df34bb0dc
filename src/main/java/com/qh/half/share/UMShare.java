/*
 * Fetches the Umeng service for descriptor com.umeng.share, sets the text, link and image on it,
 * then shows a list dialog; the tapped row index picks the platform and a new ShareComment does
 * the posting.
 */
package com.qh.half.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.UMImage;

/**
 * The share board: the text with its link goes to the platform the user picks.
 */
public class UMShare {
	private static final String[] names = {"新浪微博", "微信", "朋友圈", "QQ", "QQ空间"};
	/**
	 * Parallel to names by index: row 1 (微信) maps to WEIXIN, row 4 to QZONE.
	 */
	private static final SHARE_MEDIA[] platforms = {SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

	public UMShare() {
	}

	public static void show(final Context context, String text, String url, String imageUrl, Object extra) {
		final UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Joined with no separator: text "hi" and url "x" give "hix".
		service.setShareContent(text + url);
		service.setShareImage(new UMImage(context, imageUrl));
		new AlertDialog.Builder(context).setTitle("分享到").setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// context must be an Activity, or this cast throws ClassCastException on the tap.
				new ShareComment((Activity) context).share(platforms[which], service);
			}
		}).show();
	}
}
