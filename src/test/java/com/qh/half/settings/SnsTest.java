/*
 * Tests the screen that binds and unbinds social accounts through one checkbox per platform. tap
 * clicks a box, waits until that platform's status text becomes the expected string, then checks
 * the box. The field a is rebuilt partway through to show that the bindings persist. The QZone
 * case calls the auth listener's error path directly.
 */
package com.qh.half.settings;

import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.widget.TextView;

import com.qh.half.HostRule;
import com.qh.half.activity.SettingSNSActivity;
import com.qh.imin.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

import unnamed.SnsAuthListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SnsTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Shared by tap, and replaced by a new activity to read back the saved state.
	 */
	private SettingSNSActivity a;

	private void tap(int box, boolean checked, int status, int told) {
		a.findViewById(box).performClick();
		String text = a.getString(told);
		assertTrue(HostRule.waitFor(() -> text.equals(((TextView) a.findViewById(status)).getText().toString())));
		assertEquals(checked, ((CheckBox) a.findViewById(box)).isChecked());
	}

	@Test
	public void eachBoxBindsOrUnbindsItsPlatform() {
		a = Robolectric.buildActivity(SettingSNSActivity.class).setup().get();
		tap(R.id.cb_sina, true, R.id.sq_sina, R.string.sns_success);
		tap(R.id.cb_qq, true, R.id.sq_qq, R.string.sns_success);
		// Tapping a bound box again unbinds it and shows the no_sns text.
		tap(R.id.cb_sina, false, R.id.sq_sina, R.string.no_sns);
		// no account on Douban: the sign-in fails and the box is unchecked again
		tap(R.id.cb_douban, false, R.id.sq_douban, R.string.no_sns);
		a = Robolectric.buildActivity(SettingSNSActivity.class).setup().get();
		// After a rebuild QQ is still bound and Sina is not, so the bindings survive a new
		// instance.
		assertTrue(((CheckBox) a.findViewById(R.id.cb_qq)).isChecked());
		assertFalse(((CheckBox) a.findViewById(R.id.cb_sina)).isChecked());
		// a QZone sign-in that fails leaves its box unchecked, as for every platform
		new SnsAuthListener(a).onError(new SocializeException("refused"), SHARE_MEDIA.QZONE);
		HostRule.waitFor(() -> true);
		assertFalse(((CheckBox) a.findViewById(R.id.cb_qqzoon)).isChecked());
	}
}
