/*
 * Covers the screens the camera leads to for picking a picture or a person: the device album by
 * folder, a paged web picture search, the mention list, the list of who may answer, and place
 * search on a 32-bit build. fromCamera builds the camera screen from a tag screen's intent,
 * presses one of its buttons and returns the intent that was started. confirmed presses OK in the
 * picker's dialog and follows the camera screen it starts until that screen hands over to the
 * shape screen. Users, halves and follows are created on the test host through Api before the
 * screen under test is built.
 */
package com.qh.half.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.MatrixCursor;
import android.plus.SM;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.widget.*;

import com.qh.half.HalfApplication;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.camera.*;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v3.*;
import com.qh.half.home.HomeTest;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.*;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	@Rule public HostRule host = new HostRule();

	/** The camera screen as a tag screen enters it, then one of its buttons. */
	private Intent fromCamera(int button) {
		Activity tags = Robolectric.buildActivity(Activity.class).setup().get();
		Utils.takePhoto(tags, "自拍");
		// The plain activity only launches the camera; its recorded intent carries the extras that
		// takePhoto set.
		Camera2Activity camera = Robolectric.buildActivity(Camera2Activity.class, shadowOf(tags).getNextStartedActivity()).setup().get();
		camera.findViewById(button).performClick();
		// The button finishes the camera screen, and the picker is built from the intent it
		// started.
		assertTrue(camera.isFinishing());
		return shadowOf(camera).getNextStartedActivity();
	}

	/** The chosen picture confirmed: the picker finishes, the camera screen it starts goes on with the picture. */
	private Intent confirmed(Activity picker) {
		ShadowDialog.getLatestDialog().findViewById(R.id.txt_ok).performClick();
		assertTrue(picker.isFinishing());
		// The picker starts the camera screen again, which passes the picture on to the shape
		// screen and finishes by itself.
		Camera2Activity a = Robolectric.buildActivity(Camera2Activity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
		assertTrue(HostRule.waitFor(() -> a.isFinishing()));
		Intent shape = shadowOf(a).getNextStartedActivity();
		assertEquals(ChoosePicShapeActivity.class.getName(), shape.getComponent().getClassName());
		return shape;
	}

	@Test
	public void picksFromDeviceAlbumByFolder() throws Exception {
		String[] paths = {"/sdcard/DCIM/Camera/a.jpg", "/sdcard/Pictures/Screens/b.jpg", "/sdcard/DCIM/Camera/c.jpg"};
		MatrixCursor images = new MatrixCursor(new String[]{Media.DATA, Media.DATE_ADDED, Media._ID});
		MatrixCursor more = new MatrixCursor(new String[]{Media.DATA, Media.DATE_ADDED, Media._ID});
		for (int i = 0; i < paths.length; i++) {
			Api.write(paths[i], Api.jpeg(40, 30));
			// The rows get DATE_ADDED 100, 99 and 98 for a, b and c. images holds only a and b
			// while more holds all three, so the change notification can be seen to replace the
			// list.
			if (i < 2) images.addRow(new Object[]{paths[i], 100 - i, i + 1});
			more.addRow(new Object[]{paths[i], 100 - i, i + 1});
		}
		Api.media(images);
		AlbumLoadActivity album = Robolectric.buildActivity(AlbumLoadActivity.class, fromCamera(R.id.tv_album)).setup().get();
		GridView grid = (GridView) album.findViewById(R.id.gridView);
		assertTrue(HostRule.waitFor(() -> grid.getAdapter().getCount() == 2));
		// a picture is added while the screen is open: the new list replaces the one before
		Api.media(more);
		host.context.getContentResolver().notifyChange(Media.EXTERNAL_CONTENT_URI, null);
		assertTrue(HostRule.waitFor(() -> grid.getAdapter().getCount() == 3));
		album.findViewById(R.id.layout_select_dir).performClick();
		ListView dirs = (ListView) album.findViewById(R.id.listView_dirs);
		// There are two folders, because a and c share DCIM/Camera; the Camera folder comes first.
		assertEquals(2, dirs.getAdapter().getCount());
		dirs.getAdapter().getView(0, null, dirs).performClick();
		assertEquals("Camera", ((TextView) album.findViewById(R.id.text_title)).getText().toString());
		assertEquals(2, grid.getAdapter().getCount());
		// Item 1 of the Camera folder is c.jpg, the older of its two pictures by DATE_ADDED.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals("/sdcard/DCIM/Camera/c.jpg", confirmed(album).getStringExtra("path_pic"));
	}

	@Test
	public void searchesPicturesPagedAndDownloadsTheChosenOne() throws Exception {
		SearchPicActivity search = Robolectric.buildActivity(SearchPicActivity.class, fromCamera(R.id.tv_search)).setup().get();
		GridView grid = (GridView) search.findViewById(R.id.gridView);
		search.findViewById(R.id.txt_search).performClick();
		// Searching with an empty key loads nothing, and the grid stays empty.
		assertEquals(0, grid.getAdapter().getCount());
		((TextView) search.findViewById(R.id.edit_key)).setText("r");
		search.findViewById(R.id.txt_search).performClick();
		// "r" finds 5: page 1 shows 4, the grid's end loads page 2, then page 3 has no more
		assertTrue(HostRule.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(5, grid.getAdapter().getCount());
		grid.getAdapter().getView(4, null, grid).performClick();
		// The chosen result is downloaded to pic_search.jpg and that path is passed on; the file
		// must not be empty.
		assertEquals("/sdcard/yiban/images/pic_search.jpg", confirmed(search).getStringExtra("path_pic"));
		assertTrue(new File("/sdcard/yiban/images/pic_search.jpg").length() > 0);
	}

	@Test
	public void aSearchWithoutResultsEmptiesTheGrid() throws Exception {
		SearchPicActivity search = Robolectric.buildActivity(SearchPicActivity.class, fromCamera(R.id.tv_search)).setup().get();
		GridView grid = (GridView) search.findViewById(R.id.gridView);
		((TextView) search.findViewById(R.id.edit_key)).setText("r");
		search.findViewById(R.id.txt_search).performClick();
		assertTrue(HostRule.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()))); // all pages in
		assertEquals(5, grid.getAdapter().getCount());
		((TextView) search.findViewById(R.id.edit_key)).setText("没有这种图");
		search.findViewById(R.id.txt_search).performClick();
		// A keyword with no results clears the five earlier items instead of keeping them.
		assertTrue(HostRule.waitFor(() -> grid.getAdapter().getCount() == 0));
	}

	/** me answers a left half of owner's, and so follows owner. */
	private void follow(String me, String owner) throws Exception {
		// The calls are nested so the left half exists before the answer refers to it.
		Api.right(host, me, Api.left(host, owner, "自拍", ""), "");
	}

	private static void tapRow(ListView list, int row) {
		// Taps the row's choose icon, not the row itself.
		list.getAdapter().getView(row, null, list).findViewById(R.id.img_choose).performClick();
	}

	@Test
	public void mentionsUpToFiveFoundUsers() throws Exception {
		String[] ids = new String[21];
		// There are 21 matching users, so the search needs a second page of 20; one more user does
		// not match.
		for (int i = 0; i < ids.length; i++) ids[i] = Api.user(host, "小明" + i, "");
		Api.user(host, "小红", "");
		AtActivity at = Robolectric.buildActivity(AtActivity.class, new Intent(host.context, AtActivity.class).putExtra("at_sum", 3)).setup().get();
		ListView list = (ListView) at.findViewById(R.id.listViewWithAutoLoad_sf);
		((TextView) at.findViewById(R.id.edit_search)).setText("小明");
		at.findViewById(R.id.txt_serach).performClick();
		// 20 a page: the list's end brings the 21st
		assertTrue(HostRule.waitFor(() -> list.getAdapter().getCount() == 21));
		tapRow(list, 0);
		tapRow(list, 1);
		tapRow(list, 2); // 3 already mentioned + 2 chosen: no more
		assertEquals("最多@五个人", ShadowToast.getTextOfLatestToast());
		tapRow(list, 0); // chosen again: let go
		at.findViewById(R.id.txt_ok).performClick();
		// After row 0 is let go only row 1 is still chosen, so the result gives at_sum 1 and that
		// user's id and name, with result code 3.
		assertEquals(3, shadowOf(at).getResultCode());
		Intent result = shadowOf(at).getResultIntent();
		assertEquals(1, result.getIntExtra("at_sum", -1));
		assertEquals(ids[1], result.getStringExtra("notice_userid"));
		assertEquals("小明1", result.getStringExtra("notice_userName"));
	}

	@Test
	public void mentionListOpensWithFollowedUsersUntilSearched() throws Exception {
		String me = Api.logIn(host, Api.user(host, "我", ""), "我");
		follow(me, Api.user(host, "阿甲", ""));
		follow(me, Api.user(host, "阿乙", ""));
		Api.user(host, "小明", "");
		AtActivity at = Robolectric.buildActivity(AtActivity.class, new Intent(host.context, AtActivity.class).putExtra("at_sum", 0)).setup().get();
		ListView list = (ListView) at.findViewById(R.id.listViewWithAutoLoad_sf);
		// Before any search the list holds the followed users.
		assertTrue(HostRule.waitFor(() -> HostRule.texts(list).containsAll(Arrays.asList("阿甲", "阿乙"))));
		((TextView) at.findViewById(R.id.edit_search)).setText("小明");
		HostRule.finger(at, at.findViewById(R.id.txt_serach), 0, 0);
		// A search replaces the followed users with the matches.
		assertTrue(HostRule.waitFor(() -> HostRule.texts(list).contains("小明") && !HostRule.texts(list).contains("阿甲")));
		// a refresh after the keyword changed to one that finds nobody
		((TextView) at.findViewById(R.id.edit_search)).setText("没有这个人");
		HomeTest.pull(at.refreshLayout);
		// A pull to refresh uses the edited keyword, so the earlier match goes away.
		assertTrue(HostRule.waitFor(() -> !HostRule.texts(list).contains("小明")));
	}

	/** A row first bound to a user with a picture, then reused for one without, shows the default head. */
	private static void reusedRowShowsDefaultHead(BaseAdapter adapter, ListView list) {
		View row = adapter.getView(0, null, list);
		// with is the position of the user who has a picture, found from the name shown on row 0.
		int with = ((TextView) row.findViewById(R.id.tv_username_search)).getText().toString().equals("阿甲") ? 0 : 1;
		adapter.getView(with, row, list);
		ImageView head = (ImageView) row.findViewById(R.id.img_userhead_serch);
		// The wait is for a head that is not the default, so the check below proves the default
		// came back rather than being there all along.
		assertTrue(HostRule.waitFor(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.icon_defalu_head));
		// The same row is reused for the other user; its head must be reset, not left showing the
		// previous picture.
		adapter.getView(1 - with, row, list);
		assertEquals(R.drawable.icon_defalu_head, shadowOf(head.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aReusedRowShowsNoOtherUsersPicture() throws Exception {
		String me = Api.logIn(host, Api.user(host, "我", ""), "我"), a = Api.user(host, "阿甲", "");
		// Uploads red.png as the first user's head picture.
		Api.post(host, ApiSite.half_up_userdata_android, Api.res("red.png"), "id", a, "name", "阿甲");
		follow(me, a);
		// signed in through QQ without a picture
		follow(me, Api.post(host, ApiSite.half_login_v3, null, "at", "qq", "snsID", "qq-b", "name", "阿乙").getString("userid"));
		AtActivity at = Robolectric.buildActivity(AtActivity.class, new Intent(host.context, AtActivity.class).putExtra("at_sum", 0)).setup().get();
		assertTrue(HostRule.waitFor(() -> at.adapter.getCount() == 2));
		// The same reuse check runs on the mention adapter and on the answer-permission adapter.
		reusedRowShowsDefaultHead(at.adapter, (ListView) at.findViewById(R.id.listViewWithAutoLoad_sf));
		PermissionActivity who = Robolectric.buildActivity(PermissionActivity.class).setup().get();
		assertTrue(HostRule.waitFor(() -> who.adapter.getCount() == 2));
		reusedRowShowsDefaultHead(who.adapter, (ListView) who.findViewById(R.id.listViewWithAutoLoad_ff));
	}

	@Test
	public void choosesWhoMayAnswerAmongFollowedUsers() throws Exception {
		String me = Api.logIn(host, Api.user(host, "我", ""), "我");
		String a = Api.user(host, "阿甲", ""), b = Api.user(host, "阿乙", "");
		Api.user(host, "阿丙", "");
		follow(me, a);
		follow(me, b);
		PermissionActivity who = Robolectric.buildActivity(PermissionActivity.class).setup().get();
		ListView list = (ListView) who.findViewById(R.id.listViewWithAutoLoad_ff);
		assertTrue(HostRule.waitFor(() -> list.getAdapter().getCount() == 2));
		tapRow(list, 0);
		tapRow(list, 1);
		who.findViewById(R.id.txt_ok).performClick();
		assertEquals(1, shadowOf(who).getResultCode());
		Intent result = shadowOf(who).getResultIntent();
		// With two followed users chosen, tosee_type is 2 and the ids and names are joined by
		// commas in list order.
		assertEquals("2", result.getStringExtra("tosee_type"));
		assertEquals(a + "," + b, result.getStringExtra("tosee_userID"));
		assertEquals("阿甲,阿乙", result.getStringExtra("tosee_userName"));
		PermissionActivity all = Robolectric.buildActivity(PermissionActivity.class).setup().get();
		all.findViewById(R.id.my_focus).performClick();
		// my_focus gives tosee_type 1 without any user being picked.
		assertEquals("1", shadowOf(all).getResultIntent().getStringExtra("tosee_type"));
	}

	/** The app on a 32-bit device, where it uses Baidu location and search. */
	public static class On32Bit extends HalfApplication {
		@Override
		public void onCreate() {
			// Set before super.onCreate, so the application's setup already sees no 64-bit ABIs.
			ShadowBuild.setSupported64BitAbis(new String[0]);
			super.onCreate();
		}
	}

	@Test
	@Config(application = On32Bit.class)
	public void leftBeforeTheFixTheScreenStillFindsPlacesNearby() {
		ActivityController<SearchBuildMarkActivity> c = Robolectric.buildActivity(SearchBuildMarkActivity.class).create().start().resume();
		c.pause().resume().visible(); // e.g. to the city list and back before the first fix came
		// The nearby list must still get an adapter even though the screen was paused and resumed
		// before the fix.
		assertTrue(HostRule.waitFor(() -> c.get().listView02.getAdapter() != null));
	}

	@Test
	@Config(application = On32Bit.class)
	public void findsPlacesNearbyAndInAnotherCity() {
		ActivityController<SearchBuildMarkActivity> c = Robolectric.buildActivity(SearchBuildMarkActivity.class).setup();
		SearchBuildMarkActivity marks = c.get();
		// nearby: the schools, then the cafés around the fix
		assertTrue(HostRule.waitFor(() -> marks.listView02.getAdapter() != null));
		// The city shown is the one from the location fix.
		assertEquals("广州市", marks.cityText.getText().toString());
		assertTrue(marks.listView02.getAdapter().getCount() >= 4);
		marks.findViewById(R.id.txt_serach).performClick();
		// An empty keyword is refused with a toast.
		assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
		marks.findViewById(R.id.txt_city).performClick();
		LetterWithRegionListActivity cities = Robolectric.buildActivity(LetterWithRegionListActivity.class,
				shadowOf(marks).getNextStartedActivity()).setup().get();
		((TextView) cities.findViewById(R.id.edit_search_key)).setText("北京");
		// Typing in the city list filters it down to one entry.
		assertEquals(1, cities.listView.getAdapter().getCount());
		cities.listView.getAdapter().getView(0, null, cities.listView).performClick();
		assertTrue(cities.isFinishing());
		c.pause().resume();
		// The chosen city reaches the place screen only after pause and resume.
		assertEquals("北京", marks.cityText.getText().toString());
		marks.searchEdit.setText("咖啡");
		marks.findViewById(R.id.txt_serach).performClick();
		assertTrue(HostRule.waitFor(() -> marks.tipsText02.getText().toString().equals("“咖啡”的搜索结果")));
		assertEquals(1, marks.listView02.getAdapter().getCount());
		marks.listView02.getAdapter().getView(0, null, marks.listView02).performClick();
		assertTrue(marks.isFinishing());
		// The chosen place is stored as a string under buildMarkSelectedData.
		assertTrue(SM.spLoadString(marks, "buildMarkSelectedData").contains("三里屯咖啡馆"));
	}
}
