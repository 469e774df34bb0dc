/*
 * Runs the password reset screen: the SMS code, a wrong code and then the right one, a new
 * password that works at login while the old one fails, input mistakes, an unknown number, and a
 * destroyed screen that must not react to another screen's code.
 */
package com.qh.half.account;

import static org.junit.Assert.*;
import static com.qh.half.account.PhoneRegisterTest.type;
import static org.robolectric.Shadows.shadowOf;

import cn.smssdk.SMSSDK;

import com.qh.half.HostRule;
import com.qh.half.activity.v3.PhoneRegisterActivity;
import com.qh.half.activity.v3.PhoneResetCodeActivity;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneResetTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Opens a fresh reset screen with the SMS handlers cleared, fills in the phone and new
	 * password, and asks for a code. It idles once so the answer toast is shown before it returns
	 * the controller.
	 */
	private static ActivityController<PhoneResetCodeActivity> reset(String phone, String password) {
		SMSSDK.unregisterAllEventHandler();
		ActivityController<PhoneResetCodeActivity> c = Robolectric.buildActivity(PhoneResetCodeActivity.class).setup();
		type(c.get(), R.id.ed_phone_num, phone);
		type(c.get(), R.id.ed_newpwd, password);
		c.get().findViewById(R.id.txt_get).performClick();
		HostRule.waitFor(() -> true);
		return c;
	}

	@Test
	public void resetsPasswordBySmsCode() throws Exception {
		// Two numbers in a row, so the second reset is done by a new screen with its own handlers.
		for (String n : new String[] { "1", "2" }) {
			PhoneLoginTest.register(host, "1370000000" + n, "oldpass", "用户" + n);
			final PhoneResetCodeActivity a = reset("1370000000" + n, "newpass" + n).get();
			assertEquals("短信已发出，请注意查收", ShadowToast.getTextOfLatestToast());
			type(a, R.id.ed_code, "x");
			a.findViewById(R.id.btn_finsh).performClick();
			HostRule.waitFor(() -> true);
			assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
			type(a, R.id.ed_code, SMSSDK.lastCodeFor("1370000000" + n));
			a.findViewById(R.id.btn_finsh).performClick();
			// The screen closes only after the server has accepted the new password.
			assertTrue(HostRule.waitFor(() -> a.isFinishing()));
			assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		}
		// the new password now logs in, the old one no longer does
		com.qh.half.activity.v3.PhoneLoginActivity login = Robolectric.buildActivity(com.qh.half.activity.v3.PhoneLoginActivity.class).setup().get();
		type(login, R.id.ed_username, "13700000001");
		type(login, R.id.ed_password, "oldpass");
		login.findViewById(R.id.btn_phone_login).performClick();
		// The old password of 13700000001 is refused once the reset is done.
		assertTrue(HostRule.waitFor(() -> "手机号码或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		type(login, R.id.ed_password, "newpass1");
		login.findViewById(R.id.btn_phone_login).performClick();
		assertTrue(HostRule.waitFor(() -> login.isFinishing()));
	}

	@Test
	public void tellsMistakesAndUnknownNumber() {
		// A seven-digit number makes the code request fail at once, inside reset.
		PhoneResetCodeActivity a = reset("1370000", "newpass").get();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_phone_num, "13700000009");
		// "short" has 5 characters, and 17 is too many; both are outside 6 to 16.
		type(a, R.id.ed_newpwd, "short");
		a.findViewById(R.id.btn_finsh).performClick();
		assertEquals("请输入6至16位的新密码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_newpwd, "newpassnewpassnew"); // 17: longer than login takes
		a.findViewById(R.id.btn_finsh).performClick();
		assertEquals("请输入6至16位的新密码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_newpwd, "newpass");
		a.findViewById(R.id.btn_finsh).performClick();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.txt_get).performClick();
		// 13700000009 was never registered, so the server refuses it after a valid code.
		type(a, R.id.ed_code, SMSSDK.lastCodeFor("13700000009"));
		a.findViewById(R.id.btn_finsh).performClick();
		assertTrue(HostRule.waitFor(() -> "该号码尚未注册".equals(ShadowToast.getTextOfLatestToast())));
		// The screen stays open after the refusal.
		assertFalse(a.isFinishing());
	}

	@Test
	public void leftScreenNoLongerTakesAnotherNumbersCode() throws Exception {
		PhoneLoginTest.register(host, "13700000003", "oldpass", "用户3");
		// The reset screen is destroyed with a code request still pending for 13700000003.
		reset("13700000003", "newpass3").pause().stop().destroy();
		PhoneRegisterActivity reg = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
		type(reg, R.id.edit_phone, "13900000003");
		type(reg, R.id.edit_password, "secret3");
		reg.findViewById(R.id.txt_get_code).performClick();
		type(reg, R.id.edit_code, SMSSDK.lastCodeFor("13900000003"));
		// Submitting the register screen's code raises an SMS event that the destroyed reset
		// screen must ignore.
		reg.findViewById(R.id.txt_submit).performClick();
		assertTrue(HostRule.waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null));
		// Registration moves on, and no reset success toast appears.
		assertNotEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
	}
}
