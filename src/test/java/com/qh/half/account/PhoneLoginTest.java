/*
 * Drives the phone login screen against users registered on the stub server. It checks a
 * successful login for two accounts, and each input check that is answered with a toast.
 */
package com.qh.half.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v3.PhoneLoginActivity;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
	@Rule public HostRule host = new HostRule();

	/** Registers a phone user on the stub server through its HTTP API. */
	static void register(HostRule host, String mobile, String password, String name) throws Exception {
		// Goes straight to the HTTP API, so the screens under test start with the account already
		// present.
		Api.post(host, ApiSite.half_register, null, "act", "register", "sex", "1", "mobile", mobile, "password", password, "name", name);
	}

	/**
	 * Types into both fields and presses login; the answer comes later, through the network.
	 */
	private static void login(PhoneLoginActivity a, String mobile, String password) {
		((EditText) a.findViewById(R.id.ed_username)).setText(mobile);
		((EditText) a.findViewById(R.id.ed_password)).setText(password);
		a.findViewById(R.id.btn_phone_login).performClick();
	}

	@Test
	public void logsInWithPhoneAndPassword() throws Exception {
		register(host, "13800000001", "secret1", "小一");
		register(host, "13800000002", "secret2", "小二");
		for (String n : new String[] { "1", "2" }) {
			final PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
			// The number is padded with spaces, yet success is expected, so login has to tolerate
			// the whitespace.
			login(a, " 1380000000" + n + " ", "secret" + n);
			// The screen finishing is the sign of success.
			assertTrue(HostRule.waitFor(() -> a.isFinishing()));
			assertEquals(n.equals("1") ? "小一" : "小二", Utils.get_user_name(a));
			assertFalse(Utils.get_user_id(a).equals("no_value"));
			// The login broadcast is expected first among the broadcasts; clearing them makes
			// get(0) mean this login on the next pass.
			assertEquals("str_finsh_login", shadowOf((Application) host.context).getBroadcastIntents().get(0).getAction());
			shadowOf((Application) host.context).clearBroadcastIntents();
		}
	}

	@Test
	public void tellsEachMistake() throws Exception {
		register(host, "13800000001", "secret1", "小一");
		final PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		// A password of only spaces counts as empty.
		login(a, "13800000001", "  ");
		assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
		// A ten-digit number starting with 2 is refused as a phone number.
		login(a, "2380000000", "secret1");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		// 5 and 17 characters fall just outside the accepted 6 to 16.
		login(a, "13800000001", "12345");
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "12345678901234567");
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "secret2");
		// A wrong password is only known after the server answers, so the test waits for the
		// toast.
		assertTrue(HostRule.waitFor(() -> "手机号码或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(a.isFinishing());
		assertEquals("no_value", Utils.get_user_id(a));
	}
}
