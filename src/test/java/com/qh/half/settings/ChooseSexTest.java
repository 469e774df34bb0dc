/*
 * Tests the sex-choice screen. It shows how many users picked each sex, using counts from the
 * server, and saves the tapped choice for the logged-in user. shows waits for the counts and
 * checks them. sexOnServer reads the user's sex field from the server state by reflection.
 */
package com.qh.half.settings;

import static org.junit.Assert.*;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.ChooseSexActivity_v4;
import com.qh.imin.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseSexTest {
	@Rule public HostRule host = new HostRule();

	private ChooseSexActivity_v4 shows(String girls, String boys) {
		ChooseSexActivity_v4 a = Robolectric.buildActivity(ChooseSexActivity_v4.class).setup().get();
		// The counts arrive from the server, so the test waits on the girls' text and then checks
		// the boys' text from the same reply.
		assertTrue(HostRule.waitFor(() -> a.girlNumView.getText().toString().equals(girls + "名用户选择了女性")));
		assertEquals(boys + "名用户选择了男性", a.boyNumView.getText().toString());
		return a;
	}

	private String sexOnServer(String id) {
		try {
			Object user = ((java.util.Map<?, ?>) Server.state(host, "users")).get(id);
			java.lang.reflect.Field f = user.getClass().getDeclaredField("sex");
			f.setAccessible(true);
			return (String) f.get(user);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Test
	public void countsPerSexAndTheChoiceSaved() throws Exception {
		Api.user(host, "小美", "0");
		Api.user(host, "小丽", "0");
		Api.user(host, "大壮", "1");
		// A user with an empty sex code is in neither count, which gives 2 girls and 1 boy.
		String me = Api.logIn(host, Api.user(host, "新人", ""), "新人");
		ChooseSexActivity_v4 a = shows("2", "1");
		a.findViewById(R.id.layout_boy).performClick();
		// The screen closes at once. The server update is waited for separately.
		assertTrue(a.isFinishing());
		assertTrue(HostRule.waitFor(() -> sexOnServer(me).equals("1")));
		// Ann now counts as a boy (2/2). Switching her back to girl makes it 3/1.
		shows("2", "2").findViewById(R.id.layout_girl).performClick();
		assertTrue(HostRule.waitFor(() -> sexOnServer(me).equals("0")));
		shows("3", "1");
	}

	@Test
	public void choosingWithoutLoginIsTold() {
		// No users exist, so both counts are 0. The choice then fails because no one is logged in.
		ChooseSexActivity_v4 a = shows("0", "0");
		a.findViewById(R.id.layout_girl).performClick();
		assertTrue(HostRule.waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast())));
	}
}
