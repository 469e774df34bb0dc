/*
 * Drives the edit screens reached from one's own profile. ownProfile logs in and opens the user
 * center; edit taps a row and builds the screen from the started intent, pausing the profile once;
 * shownOnProfile resumes the profile and waits for the expected texts. Saved values are read back
 * from the server through account. Tests cover name, sex and head upload, profession from the list
 * and a custom one, hobby, love status, constellation and hometown, and blank entries.
 */
package com.qh.half.profile;

import static com.qh.half.HostRule.texts;
import static com.qh.half.HostRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.plus.SM;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gzmob.sortlistview.SideBar;
import com.gzmob.sortlistview.SortModelData;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v3.AlbumLoadActivity;
import com.qh.half.activity.v4.UserAddresstActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.activity.v4.UserConstellationActivity_v4;
import com.qh.half.activity.v4.UserCustomProfessionActivity_v4;
import com.qh.half.activity.v4.UserHobbyActivity_v4;
import com.qh.half.activity.v4.UserInformationActivity_v4;
import com.qh.half.activity.v4.UserLoveStatusActivity_v4;
import com.qh.half.activity.v4.UserProfessionActivity_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Kept so the helpers can pause and resume the profile around edit screens.
	 */
	private ActivityController<UserCenterActivity_v4> profile;
	/**
	 * True while the profile is paused under an edit screen, so several edits in a row pause it
	 * only once; shownOnProfile resets it.
	 */
	private boolean away;

	private UserCenterActivity_v4 ownProfile() throws Exception {
		String me = Api.user(host, "Ann", "0");
		Api.logIn(host, me, "Ann");
		profile = Robolectric.buildActivity(UserCenterActivity_v4.class, new Intent().putExtra("ucenter_id", me)).setup();
		assertTrue(waitFor(() -> profile.get().hasLoaded));
		return profile.get();
	}

	/** Taps a row of the own profile and starts the edit screen it asks for, over the profile. */
	private <T extends Activity> ActivityController<T> edit(UserCenterActivity_v4 center, int row, Class<T> screen) {
		center.findViewById(row).performClick();
		if (!away) profile.pause();
		away = true;
		// Consumes the intent the tapped row started.
		return Robolectric.buildActivity(screen, shadowOf(center).getNextStartedActivity()).setup();
	}

	/** Back on the profile: it reloads, and shows the texts. */
	private void shownOnProfile(String... shown) {
		profile.resume();
		away = false;
		// Resuming reloads the profile; the helper waits until every given string is among the
		// scroll view's texts.
		assertTrue(waitFor(() -> texts(profile.get().scrollView).containsAll(Arrays.asList(shown))));
	}

	private JSONObject account(String id) {
		try {
			// Checked exceptions are rethrown unchecked so this can run inside waitFor lambdas.
			return Api.post(host, ApiSite.half_user_info_v4, null, "ucenter_id", id).getJSONObject("data").getJSONObject("account");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private void tapRow(Activity a, int list, int position) {
		ListView lv = (ListView) a.findViewById(list);
		// The row view comes straight from the adapter with no convertView and is clicked, so it
		// need not be laid out.
		lv.getAdapter().getView(position, null, lv).performClick();
	}

	@Test
	public void headFromTheCameraCroppedNameAndSexAreUploadedAndShownOnTheProfile() throws Exception {
		Api.media(null);
		UserCenterActivity_v4 center = ownProfile();
		ActivityController<UserInformationActivity_v4> c = edit(center, R.id.layout_person, UserInformationActivity_v4.class);
		UserInformationActivity_v4 a = c.get();
		EditText name = (EditText) a.findViewById(R.id.edit_name);
		assertEquals("Ann", name.getText().toString());
		// A new user's sex reads "女".
		assertEquals("女", a.sexText.getText().toString());
		// The padding spaces are expected gone when the profile later shows "Anna".
		name.setText(" Anna ");
		a.findViewById(R.id.layout_sex).performClick();
		// txt_boy is later read back as account_sex "1".
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_boy).performClick();
		a.findViewById(R.id.img_head).performClick();
		// txt_03 goes to the album picker; once the path is in preferences, resuming sends the
		// picture on to a crop.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_03).performClick();
		assertEquals(AlbumLoadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		SM.spSaveString(a, "search_result", Api.write("/sdcard/DCIM/Camera/g.png", Api.res("green.png")).getPath());
		c.pause().resume();
		assertEquals("com.android.camera.action.CROP", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
		c.pause().resume();
		a.findViewById(R.id.img_head).performClick();
		// txt_04 takes a photo instead; after the capture file exists, resuming starts a crop, and
		// the cropped file is picked up on the next resume.
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_04).performClick();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
		Api.write(Utils.absolute_filePath_pic_take_photo, Api.res("blue.png"));
		c.pause().resume();
		assertEquals("com.android.camera.action.CROP", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
		Api.write(Utils.absolute_filePath_pic_crop, Api.res("blue.png"));
		c.pause().resume();
		// Saving uploads the head, so the profile's head URL contains "/upload/".
		a.findViewById(R.id.img_save).performClick();
		assertTrue(waitFor(() -> a.isFinishing()));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		shownOnProfile("Anna");
		assertEquals("1", center.accountData.getAccount_sex());
		assertTrue(center.accountData.getAccount_head().contains("/upload/"));
	}

	@Test
	public void professionFromTheListThenACustomOneIsSavedAndMarked() throws Exception {
		String me = Utils.get_user_id(ownProfile());
		ActivityController<UserProfessionActivity_v4> c = edit(profile.get(), R.id.layout_career, UserProfessionActivity_v4.class);
		UserProfessionActivity_v4 p = c.get();
		// Eight professions load; tapping row 1 saves "教师" at once.
		assertTrue(waitFor(() -> p.adapter.getCount() == 8));
		tapRow(p, R.id.listview, 1);
		assertTrue(waitFor(() -> account(me).optString("account_profession").equals("教师")));
		p.findViewById(R.id.txt_custom).performClick();
		UserCustomProfessionActivity_v4 custom = Robolectric.buildActivity(UserCustomProfessionActivity_v4.class, shadowOf(p).getNextStartedActivity()).setup().get();
		((EditText) custom.findViewById(R.id.edit_content)).setText("潜水教练");
		// Leaving the custom screen by txt_back saves its text and finishes.
		custom.findViewById(R.id.txt_back).performClick();
		assertTrue(custom.isFinishing());
		assertTrue(waitFor(() -> account(me).optString("account_profession").equals("潜水教练")));
		// When the list resumes, the custom profession is at its top and marked as chosen.
		c.pause().resume();
		assertEquals("潜水教练", p.professions.get(0).getName());
		assertEquals("潜水教练", p.adapter.getName());
		shownOnProfile("潜水教练");
	}

	@Test
	public void hobbyLoveStatusConstellationAndHometownAreSavedAndShownOnTheProfile() throws Exception {
		UserCenterActivity_v4 center = ownProfile();
		String me = Utils.get_user_id(center);
		UserHobbyActivity_v4 hobby = edit(center, R.id.layout_hobby, UserHobbyActivity_v4.class).get();
		((EditText) hobby.findViewById(R.id.edit_content)).setText("读书 旅行 ");
		hobby.findViewById(R.id.txt_back).performClick();
		// Love status row 1 and constellation row 6 are saved on tap; the profile later shows "恋爱"
		// and "天秤座".
		tapRow(edit(center, R.id.layout_state, UserLoveStatusActivity_v4.class).get(), R.id.listview, 1);
		tapRow(edit(center, R.id.layout_horoscope, UserConstellationActivity_v4.class).get(), R.id.listview, 6);
		UserAddresstActivity_v4 home = edit(center, R.id.layout_home, UserAddresstActivity_v4.class).get();
		View bar = home.findViewById(R.id.sidebar);
		// y = height × 18.5 / letters.length is the middle of the slot at index 18, which the
		// assertions expect to be "S".
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, bar.getHeight() * 18.5f / SideBar.letters.length, 0));
		// Lets the posted scroll and the letter popup run before they are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("S", ((TextView) home.findViewById(R.id.textview_sidebar)).getText().toString());
		assertEquals("S", ((SortModelData) home.listView.getAdapter().getItem(home.listView.getFirstVisiblePosition())).getSortLetters());
		((EditText) home.findViewById(R.id.edit_search_key)).setText("深");
		assertEquals(1, home.listView.getAdapter().getCount());
		tapRow(home, R.id.listView, 0);
		assertTrue(waitFor(() -> home.isFinishing()));
		// All three earlier saves must reach the server before the profile is resumed and checked.
		assertTrue(waitFor(() -> account(me).optString("account_constellation").length() > 0 && account(me).optString("account_love_status").length() > 0
				&& account(me).optString("account_hobby").length() > 0));
		shownOnProfile("读书 旅行", "恋爱", "天秤座", "深圳");
	}

	@Test
	public void blankEntriesSaveNothing() throws Exception {
		UserCenterActivity_v4 center = ownProfile();
		String me = Utils.get_user_id(center);
		UserInformationActivity_v4 info = edit(center, R.id.layout_person, UserInformationActivity_v4.class).get();
		((EditText) info.findViewById(R.id.edit_name)).setText("  ");
		info.findViewById(R.id.img_save).performClick();
		assertTrue(waitFor(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(info.isFinishing());
		UserHobbyActivity_v4 hobby = edit(center, R.id.layout_hobby, UserHobbyActivity_v4.class).get();
		// Backing out of hobby without text still finishes the screen.
		hobby.findViewById(R.id.txt_back).performClick();
		// Started without an intent; a blank entry leaves the preference at "no_value".
		UserCustomProfessionActivity_v4 custom = Robolectric.buildActivity(UserCustomProfessionActivity_v4.class).setup().get();
		((EditText) custom.findViewById(R.id.edit_content)).setText("   ");
		custom.findViewById(R.id.txt_back).performClick();
		assertTrue(hobby.isFinishing() && custom.isFinishing());
		assertEquals("no_value", SM.spLoadString(custom, "str_custom_profession"));
		// The server keeps the old name and empty hobby and profession, so nothing blank was
		// saved.
		assertEquals("Ann", account(me).optString("account_name"));
		assertEquals("", account(me).optString("account_hobby"));
		assertEquals("", account(me).optString("account_profession"));
	}
}
