/*
 * Tests the settings screen and the screens it opens: feed filters, do-not-disturb, cache
 * clearing, feedback, the about page and logout. settings() builds a fresh activity each time, so
 * a second instance shows what the first one saved in the preferences. Server state and the chat
 * and push libraries are checked to see the effect outside the screen.
 */
package com.qh.half.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.plus.SM;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.activity.v4.SettingAboutActivity_v4;
import com.qh.half.activity.v4.SettingActivity_v4;
import com.qh.half.activity.v4.SettingFeedBackActivity_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Each call builds a new activity, and that activity reads its switches back from the
	 * preferences.
	 */
	private SettingActivity_v4 settings() {
		return Robolectric.buildActivity(SettingActivity_v4.class).setup().get();
	}

	@Test
	public void feedSwitchesNeverLeaveBothSexesHidden() {
		SettingActivity_v4 a = settings();
		// Both sexes are shown by default.
		assertTrue(a.boySwitch.isChecked() && a.girlSwitch.isChecked());
		a.girlSwitch.performClick();
		assertEquals("0", SM.spLoadString(a, "str_girl"));
		assertEquals("1", SM.spLoadString(a, "str_boy"));
		// Turning boys off while girls are off would hide everyone, so girls are switched back on
		// and stored as "1".
		a.boySwitch.performClick(); // both off is refused: girls come back on
		assertFalse(a.boySwitch.isChecked());
		assertTrue(a.girlSwitch.isChecked());
		assertEquals("0", SM.spLoadString(a, "str_boy"));
		assertEquals("1", SM.spLoadString(a, "str_girl"));
		// A new instance reads str_boy as "0" and opens with boys off.
		assertFalse(settings().boySwitch.isChecked());
	}

	@Test
	public void doNotDisturbStopsAndResumesPush() {
		SettingActivity_v4 a = settings();
		// Checked means push is on, and it is on by default.
		assertTrue(a.exemptSwitch.isChecked());
		a.exemptSwitch.performClick();
		assertTrue(JPushInterface.isPushStopped(a) && SM.spLoadBoolean(a, "jg_is_close"));
		// A new instance reads jg_is_close and opens unchecked.
		assertFalse(settings().exemptSwitch.isChecked());
		a.exemptSwitch.performClick();
		// In the push stub, isPushStopped is also true until init has run. This false result
		// therefore also shows that the app called init.
		assertFalse(JPushInterface.isPushStopped(a) || SM.spLoadBoolean(a, "jg_is_close"));
	}

	@Test
	public void cacheSizeShownAndClearedOnlyAfterConfirm() throws Exception {
		File dir = new File(Utils.filePath_temp);
		dir.mkdirs();
		// Old files are removed so the size shown comes only from the two files written next.
		for (File old : dir.listFiles()) old.delete(); // a cache holding just the two files below
		for (String name : new String[] {"a.jpg", "b.jpg"}) {
			FileOutputStream out = new FileOutputStream(new File(dir, name));
			// Two files of 512 × 1024 bytes make 1,048,576 bytes, exactly 1024 × 1024, which shows
			// as "1.00MB".
			out.write(new byte[512 * 1024]);
			out.close();
		}
		SettingActivity_v4 a = settings();
		assertEquals("1.00MB", a.cacheText.getText().toString());
		a.findViewById(R.id.layout_clear).performClick();
		// Cancel must leave both files in place.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		assertTrue(new File(dir, "a.jpg").exists() && new File(dir, "b.jpg").exists());
		a.findViewById(R.id.layout_clear).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		// Clearing finishes asynchronously. An empty cache then reads "0MB", without decimals.
		assertTrue(HostRule.waitFor(() -> "0MB".equals(a.cacheText.getText().toString())));
		assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(dir, "a.jpg").exists() || new File(dir, "b.jpg").exists());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void feedbackEmptyToldAndSentTextKeptByServer() throws Exception {
		Api.logIn(host, Api.user(host, "小雨", "0"), "小雨");
		SettingActivity_v4 s = settings();
		s.findViewById(R.id.txt_feedback).performClick();
		Intent started = shadowOf(s).getNextStartedActivity();
		// The same started intent builds a new feedback screen for each text. The whitespace-only
		// one counts as empty.
		for (String text : new String[] {"  ", "图片加载太慢", "希望加夜间模式"}) {
			SettingFeedBackActivity_v4 f = Robolectric.buildActivity(SettingFeedBackActivity_v4.class, started).setup().get();
			((EditText) f.findViewById(R.id.et_mesage)).setText(text);
			f.findViewById(R.id.tv_submit).performClick();
			boolean empty = text.trim().isEmpty();
			// An empty message shows only a toast, so the test waits for the toast. A sent one
			// closes the screen, so it waits for that.
			assertTrue(HostRule.waitFor(() -> empty ? ShadowToast.getTextOfLatestToast() != null : f.isFinishing()));
			assertEquals(f.getString(empty ? R.string.feed_back_erro : R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
			assertEquals(!empty, f.isFinishing());
		}
		// Only the two texts that were sent reach the server, in order. Index 2 of each stored row
		// holds the message.
		List<String[]> kept = (List<String[]>) Server.state(host, "feedbacks");
		assertEquals(2, kept.size());
		assertEquals("图片加载太慢", kept.get(0)[2]);
		assertEquals("希望加夜间模式", kept.get(1)[2]);
	}

	@Test
	public void aboutShowsTheServersPage() throws Exception {
		SettingActivity_v4 s = settings();
		s.findViewById(R.id.txt_about).performClick();
		SettingAboutActivity_v4 about = Robolectric.buildActivity(SettingAboutActivity_v4.class, shadowOf(s).getNextStartedActivity()).setup().get();
		String url = shadowOf((WebView) about.findViewById(R.id.webView1)).getLastLoadedUrl();
		// The about page is the server root plus ApiSite.about. It is then fetched over HTTP to
		// check its content.
		assertEquals(host.server.root() + ApiSite.about, url);
		assertTrue(new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("拍下你的一半"));
	}

	@Test
	public void logoutAfterConfirmClearsUserAndChat() throws Exception {
		Api.logIn(host, Api.user(host, "阿杰", "1"), "阿杰");
		ActivityController<MainActivity_v4> home = Robolectric.buildActivity(MainActivity_v4.class).setup();
		// The home screen logs in to chat as it starts. Logout must later disconnect it.
		assertTrue(HostRule.waitFor(() -> EMChatManager.getInstance().isConnected()));
		TextView tip = (TextView) home.get().findViewById(R.id.txt_tip);
		assertEquals("点击编辑/查看", tip.getText().toString());
		home.get().findViewById(R.id.layout_setting).performClick();
		// Home is paused and stopped as if left, so the later restart and resume make it read the
		// login state again.
		home.pause().stop();
		SettingActivity_v4 s = Robolectric.buildActivity(SettingActivity_v4.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
		assertTrue(s.findViewById(R.id.txt_exit).isClickable());
		s.findViewById(R.id.txt_exit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		// txt_01 is the confirm button of the logout dialog.
		confirm.findViewById(R.id.txt_01).performClick();
		assertTrue(s.isFinishing());
		assertFalse(EMChatManager.getInstance().isConnected());
		// After logout the stored user id reads back as "no_value".
		assertEquals("no_value", Utils.get_user_id(s));
		home.restart().resume();
		assertEquals("点击登录", tip.getText().toString());
		// A new settings screen opened while logged out offers neither logout nor feedback.
		SettingActivity_v4 again = settings(); // logged out: no log out, no feedback
		assertFalse(again.findViewById(R.id.txt_exit).isClickable());
		assertFalse(again.findViewById(R.id.txt_feedback).isShown());
	}
}
