package com.qh.half.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.qh.half.HostRule;
import com.qh.half.activity.v3.PhoneLoginActivity;
import com.qh.half.server.StubServer;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
	@Rule public HostRule host = new HostRule();

	/** Registers a phone user on the stub server through its HTTP API; gives the answer. */
	static String register(StubServer server, String mobile, String password, String name) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.root() + "half_register").openConnection();
		c.setDoOutput(true);
		OutputStream out = c.getOutputStream();
		out.write(("pass_key=half_pass_key&act=register&sex=1&mobile=" + mobile + "&password=" + password
				+ "&name=" + URLEncoder.encode(name, "UTF-8")).getBytes("UTF-8"));
		out.close();
		InputStream in = c.getInputStream();
		String answer = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return answer;
	}

	private static void login(PhoneLoginActivity a, String mobile, String password) {
		((EditText) a.findViewById(R.id.ed_username)).setText(mobile);
		((EditText) a.findViewById(R.id.ed_password)).setText(password);
		a.findViewById(R.id.btn_phone_login).performClick();
	}

	@Test
	public void logsInWithPhoneAndPassword() throws Exception {
		register(host.server, "13800000001", "secret1", "小一");
		register(host.server, "13800000002", "secret2", "小二");
		for (String n : new String[] { "1", "2" }) {
			final PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
			login(a, " 1380000000" + n + " ", "secret" + n);
			assertTrue(HostRule.waitFor(() -> a.isFinishing()));
			assertEquals(n.equals("1") ? "小一" : "小二", Utils.get_user_name(a));
			assertFalse(Utils.get_user_id(a).equals("no_value"));
			assertEquals("str_finsh_login", shadowOf((Application) host.context).getBroadcastIntents().get(0).getAction());
			shadowOf((Application) host.context).clearBroadcastIntents();
		}
	}

	@Test
	public void tellsEachMistake() throws Exception {
		register(host.server, "13800000001", "secret1", "小一");
		final PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
		login(a, "13800000001", "  ");
		assertEquals("用户名密码不能为空", ShadowToast.getTextOfLatestToast());
		login(a, "2380000000", "secret1");
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "12345");
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "12345678901234567");
		assertEquals("输入6至16位的密码", ShadowToast.getTextOfLatestToast());
		login(a, "13800000001", "secret2");
		assertTrue(HostRule.waitFor(() -> "手机号码或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(a.isFinishing());
		assertEquals("no_value", Utils.get_user_id(a));
	}
}
