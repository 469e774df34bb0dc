/*
 * Tests the share screen. It lays out the left half's name and place and the right half's name as
 * vertical text, and shares an image and a link to each platform through the Umeng social service.
 * start puts a LeftPhoto with one RightPhoto into the intent and a bitmap into ImageCache. share
 * clears the service's media, taps a platform button and waits for the result toast.
 */
package com.qh.half.settings;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.plus.ImageCache;
import android.plus.SM;

import com.qh.half.HostRule;
import com.qh.half.activity.ShareActivity;
import com.qh.half.model.LeftPhoto;
import com.qh.half.model.RightPhoto;
import com.qh.imin.R;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * The service is looked up under the same descriptor the activity must use, since the
	 * assertions read what the activity set on it.
	 */
	private final UMSocialService service = UMServiceFactory.getUMSocialService("com.umeng.share");

	private ShareActivity start(String leftId, String rightId) {
		LeftPhoto left = new LeftPhoto();
		left.left_photo_user_name = "小美";
		// The head images are served by the stub server.
		left.left_photo_user_head = host.server.root() + "res/red.png";
		left.left_photo_address = "杭州";
		RightPhoto right = new RightPhoto();
		right.right_photo_user_name = "大壮";
		right.right_photo_user_head = host.server.root() + "res/blue.png";
		left.right_photo.add(right);
		// The screen takes the picture to share from ImageCache under "SHARE_PIC".
		ImageCache.getInstance().put("SHARE_PIC", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		Intent intent = new Intent(host.context, ShareActivity.class).putExtra("data", left).putExtra("leftid", leftId).putExtra("rightid", rightId);
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	private void share(ShareActivity a, int button, String told) {
		// Resetting the toasts and the share media means each check sees only what this click
		// produced.
		ShadowToast.reset();
		service.setShareMedia(null);
		a.findViewById(button).performClick();
		assertTrue(HostRule.waitFor(() -> told.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void bothHalvesShownAndEachPlatformGetsImageAndLink() {
		ShareActivity a = start("7", "42");
		List<String> texts = HostRule.texts(a.getWindow().getDecorView());
		// "来自星星的你" is not set in start, so it comes from the activity itself.
		assertTrue(texts.containsAll(java.util.Arrays.asList(SM.getVerticalText("小美"), SM.getVerticalText("杭州"),
				SM.getVerticalText("大壮"), SM.getVerticalText("来自星星的你"))));
		for (int button : new int[] {R.id.weixin, R.id.weixinCricle, R.id.qq, R.id.qqzone, R.id.weibo}) {
			share(a, button, "分享成功");
			// With a rightid given, the link carries the right half: "rightid=42".
			assertEquals("http://www.app.example/halfshare.php?rightid=42", service.getShareMedia().getTargetUrl());
			assertNotNull(service.getShareMedia().getShareImage().getBitmap());
		}
		// For this button the image is read from the service itself, not from its share media.
		share(a, R.id.qqweibo, "分享成功");
		assertNotNull(service.getShareImage().getBitmap());
		share(a, R.id.douban, "分享失败"); // no Douban account to sign in with
	}

	@Test
	public void aLeftHalfWithoutHeadOrPlaceOpensWithTheDefaults() {
		LeftPhoto left = new LeftPhoto();
		left.left_photo_user_name = "小美";
		// The head and place are null while the name is set. The screen must still open, and the
		// check is that the name then does not appear.
		left.left_photo_user_head = null;
		left.left_photo_address = null;
		Intent intent = new Intent(host.context, ShareActivity.class).putExtra("data", left).putExtra("leftid", "7").putExtra("rightid", "");
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		assertFalse(HostRule.texts(a.getWindow().getDecorView()).contains(SM.getVerticalText("小美")));
	}

	@Test
	public void withoutRightHalfTheLeftLinkIsShared() {
		share(start("7", ""), R.id.weixin, "分享成功");
		// With an empty rightid, the link falls back to "leftid=7".
		assertEquals("http://www.app.example/halfshare.php?leftid=7", service.getShareMedia().getTargetUrl());
	}
}
