/*
 * Tests the game screen. It loads the page from the "url" extra into a WebView and shows the
 * "name" extra as its title. The page reports scores through the JavaScript bridge registered as
 * "half". The top-right button shows the server's ranking in a dialog, and only when scores exist.
 */
package com.qh.half.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.plus.SM;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.GameActivity;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.GameJsBridge;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Rule public HostRule host = new HostRule();

	private Object scores() {
		try {
			return Server.state(host, "gameScores").toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void pageSubmitsScoresAndRankListShowsTheServersRanking() throws Exception {
		String page = "http://203.0.113.10:81/game/gift/index.html";
		Intent intent = new Intent(host.context, GameActivity.class).putExtra("name", "接礼物").putExtra("url", page);
		GameActivity a = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		assertEquals("接礼物", ((TextView) a.findViewById(R.id.tv_setting_title)).getText().toString());
		WebView web = (WebView) a.findViewById(R.id.webview);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		// waitFor with a condition that never holds simply uses up its whole wait, which gives the
		// ranking request time to finish before the dialog is checked.
		a.findViewById(R.id.txt_top_right).performClick(); // no scores yet: no rank list
		HostRule.waitFor(() -> false);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		GameJsBridge bridge = (GameJsBridge) shadowOf(web).getJavascriptInterface("half");
		String amy = Api.user(host, "小美", "0"), bob = Api.user(host, "大壮", "1");
		// The bridge sends the id found in the "user_id" preference at the time of each submit.
		// Changing the preference between calls records one score per user.
		SM.spSaveString(host.context, "user_id", amy);
		bridge.submitScore(120);
		SM.spSaveString(host.context, "user_id", bob);
		bridge.submitScore(300);
		// The comparison goes through toString, so it also fixes the order in which the server's
		// map lists the two users.
		assertTrue(HostRule.waitFor(() -> scores().equals("{" + amy + "=120, " + bob + "=300}")));
		a.findViewById(R.id.txt_top_right).performClick();
		assertTrue(HostRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		ListView list = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
		// Rows are sorted by score, highest first: Bob's 300 is rank 1 and Amy's 120 is rank 2.
		assertEquals("第1名    大壮    300盒礼物", list.getAdapter().getItem(0));
		assertEquals("第2名    小美    120盒礼物", list.getAdapter().getItem(1));
		assertEquals(2, list.getAdapter().getCount());
	}
}
