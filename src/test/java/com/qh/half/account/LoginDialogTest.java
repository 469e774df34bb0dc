/*
 * Checks the login dialog from the home screen: QQ, WeChat and Weibo sign-in each save a user and
 * log into chat and push. It also covers failed profile answers and the logged-out marker.
 */
package com.qh.half.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.plus.SM;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.LoginDialog;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
	@Rule public HostRule host = new HostRule();

	@Test
	public void thirdPartyLoginSavesUserAndLogsIntoChatAndPush() {
		// Starts disconnected, so isConnected becomes true only through the login below.
		EMChatManager.getInstance().logout();
		final MainActivity_v4 main = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		final TextView tip = (TextView) main.findViewById(R.id.txt_tip);
		assertEquals("点击登录", tip.getText().toString());
		main.findViewById(R.id.img_head).performClick();
		Dialog dialog = main.loginDialog.dialog;
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.layout_login_dialog_qq).performClick();
		// A chat connection is the last step of a successful login, so waiting for it means the
		// user is saved.
		assertTrue(HostRule.waitFor(() -> EMChatManager.getInstance().isConnected()));
		String qqUser = Utils.get_user_id(main);
		assertEquals("一半QQ用户", Utils.get_user_name(main));
		assertEquals("http://img.example.com/avatar/qq_0001.jpg", Utils.get_user_head_url(main));
		assertEquals("点击编辑/查看", tip.getText().toString());
		// The chat account is the user id with the prefix "hx".
		assertEquals("hx" + qqUser, EMChatManager.getInstance().getCurrentUser());
		// The push alias is the plain user id.
		assertEquals(qqUser, JPushInterface.getAlias());
		assertFalse(dialog.isShowing());

		// WeChat answers with other profile keys; it signs in another user
		EMChatManager.getInstance().logout();
		dialog.findViewById(R.id.layout_login_dialog_wechat).performClick();
		assertTrue(HostRule.waitFor(() -> EMChatManager.getInstance().isConnected()));
		assertNotEquals(qqUser, Utils.get_user_id(main));
		assertEquals("一半微信用户", Utils.get_user_name(main));
		assertEquals("hx" + Utils.get_user_id(main), EMChatManager.getInstance().getCurrentUser());
		// No logout before Weibo, so the test waits on the saved name instead of the connection.
		dialog.findViewById(R.id.layout_login_dialog_weibo).performClick();
		assertTrue(HostRule.waitFor(() -> "一半微博用户".equals(Utils.get_user_name(main))));
		assertEquals(Utils.get_user_id(main), JPushInterface.getAlias());
	}

	@Test
	public void signInWithoutAnAccountIsTold() {
		MainActivity_v4 main = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		SocializeListeners.UMDataListener profile = LoginDialog.getDataListener(main.loginDialog);
		// A non-200 code with null data, then a 200 profile that has no uid; neither may sign
		// anyone in.
		profile.onComplete(404, null);
		HashMap<String, Object> noUid = new HashMap<String, Object>();
		noUid.put("screen_name", "无账号");
		profile.onComplete(200, noUid);
		assertTrue(HostRule.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
		// "no_value" is the stored user id meaning that nobody is logged in.
		assertEquals("no_value", Utils.get_user_id(main));
		assertEquals("点击登录", ((TextView) main.findViewById(R.id.txt_tip)).getText().toString());
	}

	@Test
	public void theLoggedOutMarkerReadBackFromTheSettingsStillAsksToLogIn() {
		// new String gives an instance distinct from the literal, so only a content comparison
		// recognises the marker.
		SM.spSaveString(host.context, Utils.user_id, new String("no_value")); // text as the settings file gives it back
		MainActivity_v4 main = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		main.findViewById(R.id.img_head).performClick();
		assertTrue(main.loginDialog.dialog.isShowing());
		main.loginDialog.dialog.dismiss();
		main.findViewById(R.id.img_camera).performClick();
		assertTrue(main.loginDialog.dialog.isShowing());
		// The camera button asks for login and starts no screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
