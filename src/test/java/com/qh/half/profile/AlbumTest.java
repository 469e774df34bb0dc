/*
 * Drives the album strip on the user center against the server. A photo is added from the album
 * picker, whose result reaches the screen through the "search_result" preference and a
 * pause/resume; another is added from the camera, whose file the test writes at the capture path.
 * Photos are then replaced, viewed full screen and deleted after a confirm, with each step checked
 * against the server's albums array. A second test checks that a full album of eight has no add
 * slot and that a visitor's tap opens the full-screen gallery directly.
 */
package com.qh.half.profile;

import static com.qh.half.HostRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.plus.SM;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.CommonGalleryActivity;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
	@Rule public HostRule host = new HostRule();

	/**
	 * Each test sets this before calling tap.
	 */
	private LinearLayout gallery;

	/**
	 * slot is a child index in the strip; if the tap opened no dialog, the returned dialog is an
	 * older one.
	 */
	private Dialog tap(int slot) {
		gallery.getChildAt(slot).findViewById(R.id.img).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Reads the albums straight from the server; checked exceptions are rethrown unchecked so it
	 * can run inside waitFor lambdas.
	 */
	private JSONArray albums(String id) {
		try {
			return Api.post(host, ApiSite.half_user_info_v4, null, "ucenter_id", id).getJSONObject("data").getJSONArray("albums");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private CommonGalleryActivity fullScreen(UserCenterActivity_v4 center) {
		// Builds the gallery from the intent the center started last, which removes that intent.
		return Robolectric.buildActivity(CommonGalleryActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
	}

	@Test
	public void photosAreAddedFromTheAlbumAndCameraReplacedViewedAndDeletedOnceConfirmed() throws Exception {
		Api.media(null);
		String me = Api.user(host, "Ann", "0");
		Api.logIn(host, me, "Ann");
		ActivityController<UserCenterActivity_v4> c = Robolectric.buildActivity(UserCenterActivity_v4.class, new Intent().putExtra("ucenter_id", me)).setup();
		UserCenterActivity_v4 center = c.get();
		gallery = (LinearLayout) center.findViewById(R.id.layout_gallery);
		// With no photos the strip has one child, the add slot.
		assertTrue(waitFor(() -> center.hasLoaded && gallery.getChildCount() == 1));
		// txt_03 picks from the album. The picker's result path is written to preferences, and the
		// pause/resume lets the center read it.
		tap(0).findViewById(R.id.txt_03).performClick();
		SM.spSaveString(center, "search_result", Api.write("/sdcard/DCIM/Camera/r.png", Api.res("red.png")).getPath());
		c.pause().resume();
		assertTrue(waitFor(() -> gallery.getChildCount() == 2));
		tap(1).findViewById(R.id.txt_04).performClick();
		// txt_04 on the add slot starts a camera capture; the center reads the file written at the
		// take-photo path when it resumes.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(center).getNextStartedActivityForResult().intent.getAction());
		Api.write(Utils.absolute_filePath_pic_take_photo, Api.res("blue.png"));
		c.pause().resume();
		assertTrue(waitFor(() -> gallery.getChildCount() == 3));
		// Three children against two server albums: two photos plus the add slot.
		assertEquals(2, albums(me).length());

		String first = albums(me).getJSONObject(0).getString("photo");
		// Replacing slot 0 keeps the child count at 3, but the first album's photo URL changes.
		tap(0).findViewById(R.id.txt_03).performClick();
		SM.spSaveString(center, "search_result", Api.write("/sdcard/DCIM/Camera/g.png", Api.res("green.png")).getPath());
		c.pause().resume();
		assertTrue(waitFor(() -> !albums(me).optJSONObject(0).optString("photo").equals(first)));
		assertEquals(3, gallery.getChildCount());

		// txt_01 opens slot 1 full screen as the second of two, and paging to 0 updates the
		// 1-based counter.
		tap(1).findViewById(R.id.txt_01).performClick();
		CommonGalleryActivity full = fullScreen(center);
		assertEquals("2/2", ((TextView) full.findViewById(R.id.txt_number)).getText().toString());
		((ViewPager) full.findViewById(R.id.viewpager)).setCurrentItem(0);
		assertEquals("1/2", ((TextView) full.findViewById(R.id.txt_number)).getText().toString());

		tap(1).findViewById(R.id.txt_02).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要删除当前图片吗？", ((TextView) confirm.findViewById(R.id.txt_title)).getText().toString());
		// Cancelling the confirm leaves the server count at 2; txt_01 then deletes, leaving one
		// photo plus the add slot.
		confirm.findViewById(R.id.txt_cancel).performClick();
		assertEquals(2, albums(me).length());
		tap(1).findViewById(R.id.txt_02).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_01).performClick();
		assertTrue(waitFor(() -> gallery.getChildCount() == 2));
		assertEquals(1, albums(me).length());
	}

	@Test
	public void aFullAlbumOffersNoAddSlotAndAnotherUsersPhotoOpensFullScreenAtOnce() throws Exception {
		String me = Api.user(host, "Ann", "0"), bob = Api.user(host, "Bob", "1");
		for (int i = 0; i < 8; i++)
			Api.post(host, ApiSite.half_user_albums, Api.res("red.png"), "user_id", bob, "act", "add");
		Api.logIn(host, bob, "Bob");
		gallery = (LinearLayout) UserCenterTest.open(host, bob).findViewById(R.id.layout_gallery);
		// Eight photos make eight children, so the owner's full album has no add slot.
		assertEquals(8, gallery.getChildCount());
		Api.logIn(host, me, "Ann");
		UserCenterActivity_v4 center = UserCenterTest.open(host, bob);
		gallery = (LinearLayout) center.findViewById(R.id.layout_gallery);
		assertEquals(View.VISIBLE, gallery.getVisibility());
		assertEquals(8, gallery.getChildCount());
		// A visitor's tap skips the action dialog, and the gallery opens at that slot: index 3
		// shows "4/8".
		tap(3);
		assertEquals("4/8", ((TextView) fullScreen(center).findViewById(R.id.txt_number)).getText().toString());
	}
}
