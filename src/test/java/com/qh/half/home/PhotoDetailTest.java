/*
 * Drives the photo detail screen under Robolectric against the rule's server and checks what it
 * shows and what each tap starts. Before each test, one left photo by Ann gets two right photos,
 * by Bob and then by Cid. Each test opens the screen through open, which writes the logged-in user
 * and the help flag to preferences before the activity is built, then waits for the photo data to
 * load. The remaining helpers read a view's text and walk the more menu through its confirm
 * dialog. Tests compare texts, visibility, started intents, toasts and later server state.
 */
package com.qh.half.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.plus.SM;
import android.view.View;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoDetailTest {
	/**
	 * JUnit builds a new test instance, and so a new rule, for each test; every Api call and
	 * preference write here goes through this rule's context.
	 */
	@Rule public HostRule host = new HostRule();
	/**
	 * Ids of the three users and of Ann's left photo, set again before every test.
	 */
	private String ann, bob, cid, left;

	@Before
	public void pair() throws Exception {
		ann = Api.user(host, "Ann", "1");
		bob = Api.user(host, "Bob", "1");
		cid = Api.user(host, "Cid", "1");
		// Bob's right photo is posted before Cid's, and the tests depend on that order: pager page
		// 0 shows Bob and page 1 shows Cid.
		left = Api.left(host, ann, "旅行", "左话");
		Api.right(host, bob, left, "右一");
		Api.right(host, cid, left, "右二");
	}

	/** As a grid cell starts it, for the given user (null: logged out). */
	private PhotoDetailActivity_v4 open(String leftId, String user, boolean helpSeen) {
		// A null user writes no id, so the screen finds no logged-in user.
		if (user != null) SM.spSaveString(host.context, Utils.user_id, user);
		// The flag decides whether the help overlay is shown; false shows it, which only the first
		// test uses.
		SM.spSaveBoolean(host.context, "is_show_help_04", helpSeen);
		// The same extras a grid cell passes: the left photo id and the tag name, which the screen
		// uses as its title.
		Intent intent = new Intent(host.context, PhotoDetailActivity_v4.class).putExtra("left_photo_id", leftId).putExtra("lbstag_name", "旅行");
		final PhotoDetailActivity_v4 a = Robolectric.buildActivity(PhotoDetailActivity_v4.class, intent).setup().get();
		// The photo data arrives asynchronously, so the helper blocks on it; a timeout fails here
		// rather than later on empty views.
		assertTrue(HostRule.waitFor(() -> a.photoData != null));
		return a;
	}

	/**
	 * Throws ClassCastException if the id is not a TextView.
	 */
	private static String text(PhotoDetailActivity_v4 a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the more menu, taps a row, then confirms. */
	private static void more(PhotoDetailActivity_v4 a, int row) {
		a.findViewById(R.id.img_more).performClick();
		// moreDialog is read only after img_more has been clicked, which is what brings the menu
		// up.
		a.moreDialog.findViewById(row).performClick();
		// The row opens a confirm dialog, which is the latest dialog at this point, and btn_enter
		// accepts it.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
	}

	@Test
	public void viewsPairWithRightPagerCounterNotesAndRefresh() throws Exception {
		// the splash has put its error picture in place, as MainActivity_v4 does
		new File(Utils.absolute_filePath_pic_assets_bg_help_04).delete();
		SM.copyAssetsToSdcard(host.context, "bg_error.jpg", Utils.absolute_filePath_pic_assets_bg_error);
		// Logged out with help unseen: the more button is hidden and the help overlay is up.
		final PhotoDetailActivity_v4 a = open(left, null, false);
		assertEquals("旅行", text(a, R.id.txt_title));
		assertEquals("Ann", text(a, R.id.txt_left_name));
		assertEquals("Bob", text(a, R.id.txt_right_name));
		// Counter is the 1-based pager page over the number of right photos: Bob on page 0 of 2
		// gives "1/2".
		assertEquals("1/2", text(a, R.id.txt_count_right_bottom));
		// Each note shows the poster's name, a space, then the note text.
		assertEquals("Ann 左话", text(a, R.id.txt_note_01_comment));
		assertEquals("Bob 右一", text(a, R.id.txt_note_02_comment));
		assertEquals(View.GONE, a.findViewById(R.id.img_more).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.img_04).getVisibility() == View.VISIBLE);
		assertArrayEquals(host.context.getAssets().open("bg_help_04.png").readAllBytes(),
				Files.readAllBytes(Paths.get(Utils.absolute_filePath_pic_assets_bg_help_04)));
		// Paging updates the name, the counter and the second note in place, without a reload.
		a.rightPhotoPager.setCurrentItem(1);
		assertEquals("Cid", text(a, R.id.txt_right_name));
		assertEquals("2/2", text(a, R.id.txt_count_right_bottom));
		assertEquals("Cid 右二", text(a, R.id.txt_note_02_comment));
		// The new third right photo only appears after a pull-to-refresh, and the counter then
		// reads "1/3", back on the first page.
		Api.right(host, ann, left, "");
		HomeTest.pull(a.refreshLayout);
		assertTrue(HostRule.waitFor(() -> text(a, R.id.txt_count_right_bottom).equals("1/3")));
	}

	@Test
	public void postersProfilesOpenButNotOnesOwn() {
		PhotoDetailActivity_v4 a = open(left, null, true);
		a.findViewById(R.id.layout_left_user).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only the start
		// caused by the latest tap.
		assertEquals(ann, shadowOf(a).getNextStartedActivity().getStringExtra("ucenter_id"));
		a.findViewById(R.id.layout_right_user).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(UserCenterActivity_v4.class.getName(), next.getComponent().getClassName());
		assertEquals(bob, next.getStringExtra("ucenter_id"));
		// Logged in as Ann, the left poster, tapping her own name starts nothing.
		a = open(left, ann, true);
		a.findViewById(R.id.layout_left_user).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void answersWithRightPhotoOrAsksToLogIn() {
		PhotoDetailActivity_v4 a = open(left, null, true);
		// Logged out, the answer button brings up the login dialog instead of the camera.
		a.findViewById(R.id.layout_bottom_01).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txt_phone_login) != null);
		a = open(left, cid, true);
		a.findViewById(R.id.layout_bottom_01).performClick();
		assertEquals(Camera2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Before the camera starts, the screen stores the left photo id and the tag name in
		// preferences for the camera flow.
		assertEquals(left, SM.spLoadString(a, "left_photo_id"));
		assertEquals("旅行", SM.spLoadString(a, Utils.utag_name));
	}

	@Test
	public void ownerSaysHiToTheShownRightPoster() {
		PhotoDetailActivity_v4 a = open(left, ann, true);
		// The owner cannot answer her own photo, so the answer button is gone.
		assertEquals(View.GONE, a.findViewById(R.id.layout_bottom_01).getVisibility());
		a.rightPhotoPager.setCurrentItem(1);
		// The greeting follows the current pager page, so page 1 names Cid.
		assertEquals("给Cid打招呼", text(a, R.id.txt_bottom_03));
		a.findViewById(R.id.layout_bottom_03).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(HuanXinChatActivity.class.getName(), next.getComponent().getClassName());
		// The chat's userId is the right poster's id with "hx" in front.
		assertEquals("hx" + cid, next.getStringExtra("userId"));
	}

	@Test
	public void savesCompositeAndLongPressTogglesRights() throws Exception {
		PhotoDetailActivity_v4 a = open(left, null, true);
		View photo = a.findViewById(R.id.layout_photo);
		// A tap asks whether to save the composed picture; txt_01 confirms it, shows the save path
		// in a toast and closes the dialog.
		photo.performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals("你确定要保存此图片吗？", ((TextView) save.findViewById(R.id.txt_title)).getText().toString());
		save.findViewById(R.id.txt_01).performClick();
		assertEquals("图片已保存至/sdcard/yiban/myCollect/", ShadowToast.getTextOfLatestToast());
		assertFalse(save.isShowing());
		// Long presses toggle the right pager between hidden and shown.
		photo.performLongClick();
		assertEquals(View.GONE, a.rightPhotoPager.getVisibility());
		photo.performLongClick();
		assertEquals(View.VISIBLE, a.rightPhotoPager.getVisibility());
		// no right photos: nothing to hide
		a = open(Api.left(host, bob, "旅行", ""), null, true);
		a.findViewById(R.id.layout_photo).performLongClick();
		assertEquals(View.GONE, a.rightPhotoPager.getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.layout_right_user).getVisibility());
	}

	@Test
	public void moreMenuDeletesOwnLeftOrRight() throws Exception {
		// A left photo with no right photos, seen by its owner: the menu hides the report row
		// txt_02, and deleting ends the screen and returns to MainActivity_v4.
		final PhotoDetailActivity_v4 a = open(Api.left(host, ann, "旅行", "独"), ann, true);
		a.findViewById(R.id.img_more).performClick();
		assertEquals("管理选择", ((TextView) a.moreDialog.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(View.GONE, a.moreDialog.findViewById(R.id.txt_02).getVisibility());
		a.moreDialog.findViewById(R.id.txt_01).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定要删除这张照片吗？", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
		confirm.findViewById(R.id.btn_enter).performClick();
		assertTrue(HostRule.waitFor(() -> a.isFinishing()));
		assertEquals("嘿，再创造一张更有趣的吧！", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity_v4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Bob deleting his own right photo keeps the screen open; it reloads and shows Cid's photo
		// next.
		final PhotoDetailActivity_v4 b = open(left, bob, true);
		more(b, R.id.txt_01);
		assertTrue(HostRule.waitFor(() -> "Cid".equals(text(b, R.id.txt_right_name))));
		assertFalse(b.isFinishing());
		// already gone on the server: the failure is told
		final PhotoDetailActivity_v4 c = open(left, cid, true);
		// Bob's right photo is already gone, so index 0 is Cid's own. Hiding it on the server
		// first makes the screen's own delete fail.
		Api.post(host, "half_hidden_right", null, "userid", cid, "delete_rightid", c.photoData.getRight_photo().get(0).getRight_photo_id());
		more(c, R.id.txt_01);
		assertTrue(HostRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("删除失败", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void moreMenuReportsUserAndBlocksPhoto() throws Exception {
		// Dan posted neither photo, so the menu offers to report the right poster on the shown
		// page, here Bob.
		final PhotoDetailActivity_v4 a = open(left, Api.user(host, "Dan", "1"), true);
		a.findViewById(R.id.img_more).performClick();
		assertEquals("举报Bob", ((TextView) a.moreDialog.findViewById(R.id.txt_02)).getText().toString());
		a.moreDialog.findViewById(R.id.txt_02).performClick();
		assertEquals("你确定要举报Bob吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
		assertTrue(HostRule.waitFor(() -> "举报成功，我们会尽快处理".equals(ShadowToast.getTextOfLatestToast())));
		final PhotoDetailActivity_v4 b = open(left, ann, true);
		// Ann, as owner, blocks the right photo on the shown page (Bob's); after a refresh only
		// Cid's remains.
		more(b, R.id.txt_03);
		assertTrue(HostRule.waitFor(() -> "屏蔽成功".equals(ShadowToast.getTextOfLatestToast())));
		HomeTest.pull(b.refreshLayout);
		assertTrue(HostRule.waitFor(() -> "Cid".equals(text(b, R.id.txt_right_name))));
		assertEquals(1, b.photoData.getRight_photo().size());
	}
}
