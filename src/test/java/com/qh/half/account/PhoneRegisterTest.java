/*
 * Runs registration by phone: choosing a country, the SMS code with its countdown, then the
 * profile screen with a camera picture, a crop, sex and name, ending on the home screen. A second
 * test covers input mistakes and a number that is already taken. The helpers type text, play the
 * outside picture app, and open a register screen with the SMS handlers cleared.
 */
package com.qh.half.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v3.LetterWithCountryListActivity;
import com.qh.half.activity.v3.PhoneRegisterActivity;
import com.qh.half.activity.v3.PhoneSetInfoActivity;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Shared with the other account tests through a static import.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Plays the outside app (camera or cropper) that an Intent asked to write a picture. */
	static void writePicture(Intent request) throws Exception {
		// Writes a 40×40 JPEG at the path that the Intent's EXTRA_OUTPUT Uri names, as the camera
		// or cropper would.
		Api.write(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), Api.jpeg(40, 40));
	}

	private static PhoneRegisterActivity startRegister(String phone, String password) {
		// Drops the SMS handlers that earlier screens registered, so only the new screen hears
		// code events.
		SMSSDK.unregisterAllEventHandler();
		PhoneRegisterActivity a = Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
		type(a, R.id.edit_phone, phone);
		type(a, R.id.edit_password, password);
		return a;
	}

	@Test
	public void registersBySmsCodeAndSetsProfile() throws Exception {
		SMSSDK.unregisterAllEventHandler();
		ActivityController<PhoneRegisterActivity> reg = Robolectric.buildActivity(PhoneRegisterActivity.class).setup();
		PhoneRegisterActivity a = reg.get();
		// the country picker: search box, A-Z side bar, a tap on a row
		a.findViewById(R.id.layout_select_country).performClick();
		LetterWithCountryListActivity picker = Robolectric.buildActivity(LetterWithCountryListActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = picker.listView;
		// Row 0 is 澳大利亚, so the list opens sorted and unfiltered.
		assertEquals("澳大利亚", ((com.gzmob.sortlistview.SortModelData) list.getAdapter().getItem(0)).getName());
		type(picker, R.id.edit_search_key, "中国");
		// Searching 中国 leaves three rows; clearing the box brings the full list back.
		assertEquals(3, list.getAdapter().getCount());
		type(picker, R.id.edit_search_key, "");
		View bar = picker.findViewById(R.id.sidebar);
		// 12.5/27 of the height is the middle of band 12 (counting from zero) of 27 equal bands,
		// which the test expects to be M.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 12.5f / 27, 0));
		assertEquals("M", ((TextView) picker.findViewById(R.id.textview_sidebar)).getText().toString());
		// The side bar tap moved the selection to the first M row, 美国.
		int m = list.getSelectedItemPosition();
		View row = list.getAdapter().getView(m, null, list);
		assertEquals("美国", ((TextView) row.findViewById(R.id.title)).getText().toString());
		row.performClick();
		assertTrue(picker.isFinishing());
		// Pausing and resuming the register screen runs its resume handling; after that the chosen
		// country's +1 shows.
		reg.pause().resume();
		assertEquals("+1", ((TextView) a.findViewById(R.id.txt_country)).getText().toString());

		// the code: sent, counted down, a wrong one told, the right one taken
		type(a, R.id.edit_phone, "13900000001");
		type(a, R.id.edit_password, "secret1");
		a.findViewById(R.id.txt_get_code).performClick();
		// The condition is true at once, so this idles the main looper just once.
		HostRule.waitFor(() -> true);
		assertEquals("短信已发出，请注意查收", ShadowToast.getTextOfLatestToast());
		TextView getCode = (TextView) a.findViewById(R.id.txt_get_code);
		// 60 or 59, depending on whether one tick has already run; the button is not clickable
		// while it counts.
		assertTrue(getCode.getText().toString().matches("(60|59)秒") && !getCode.isClickable());
		// 61 seconds of looper time runs the countdown out, and the button comes back.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertTrue(getCode.getText().toString().equals("立刻获取") && getCode.isClickable());
		type(a, R.id.edit_code, "x");
		a.findViewById(R.id.txt_submit).performClick();
		HostRule.waitFor(() -> true);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// lastCodeFor gives the code that the SMS stub sent to that number.
		type(a, R.id.edit_code, SMSSDK.lastCodeFor("13900000001"));
		a.findViewById(R.id.txt_submit).performClick();
		// peek leaves the Intent in place, so getNextStartedActivity below still gets it.
		assertTrue(HostRule.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));

		// the profile: camera shot, cropped, sex, name
		ActivityController<PhoneSetInfoActivity> info = Robolectric.buildActivity(PhoneSetInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup();
		PhoneSetInfoActivity s = info.get();
		// Finishing without a picture is refused first.
		s.findViewById(R.id.btn_finsh).performClick();
		assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
		// A media provider with no images, so that picture capture has a provider to work with.
		Api.media(null);
		s.findViewById(R.id.img_head).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_04).performClick();
		// txt_04 is the dialog row that starts the capture Intent handled here.
		writePicture(shadowOf(s).getNextStartedActivity());
		// After resume, the screen finds the written file and asks for a crop.
		info.pause().resume();
		Intent crop = shadowOf(s).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		writePicture(crop);
		info.pause().resume();
		s.findViewById(R.id.txt_sex_girl).performClick();
		s.findViewById(R.id.btn_finsh).performClick();
		// With a picture and sex set, an empty name is the next thing refused.
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		type(s, R.id.ed_name, "新来的");
		s.findViewById(R.id.btn_finsh).performClick();
		// Both the profile and register screens close once the profile is saved.
		assertTrue(HostRule.waitFor(() -> s.isFinishing() && a.isFinishing()));
		assertEquals("新来的", Utils.get_user_name(s));
		Intent home = shadowOf(s).getNextStartedActivity();
		// The Intent the profile screen started opens the home screen, which now shows the
		// logged-in tip.
		MainActivity_v4 main = Robolectric.buildActivity(MainActivity_v4.class, home).setup().get();
		assertEquals("点击编辑/查看", ((TextView) main.findViewById(R.id.txt_tip)).getText().toString());
	}

	@Test
	public void tellsMistakesAndTakenNumber() throws Exception {
		// The number is already registered, so that the final submit is refused as taken.
		PhoneLoginTest.register(host, "13900000002", "secret2", "老用户");
		// "139000" is too short, so the code request is refused before any SMS.
		PhoneRegisterActivity a = startRegister("139000", "secret2");
		a.findViewById(R.id.txt_get_code).performClick();
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.edit_phone, "13900000002");
		type(a, R.id.edit_password, "12345");
		a.findViewById(R.id.txt_submit).performClick();
		assertEquals("请输入6至16位的登陆密码", ShadowToast.getTextOfLatestToast());
		// The register screen takes at most 16 characters, the same limit that login uses.
		type(a, R.id.edit_password, "secret2secret2sec"); // 17: longer than login takes
		a.findViewById(R.id.txt_submit).performClick();
		assertEquals("请输入6至16位的登陆密码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.edit_password, "secret2");
		a.findViewById(R.id.txt_submit).performClick();
		// A valid number and password still need a code.
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.txt_get_code).performClick();
		type(a, R.id.edit_code, SMSSDK.lastCodeFor("13900000002"));
		a.findViewById(R.id.txt_submit).performClick();
		// Only the server knows the number is taken, so the test waits for the toast and no screen
		// opens.
		assertTrue(HostRule.waitFor(() -> "此号码已经被注册".equals(ShadowToast.getTextOfLatestToast())));
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
