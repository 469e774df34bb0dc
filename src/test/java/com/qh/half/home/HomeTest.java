/*
 * Tests the home screen MainActivity_v4 against the server at host.server. The screen shows tag
 * tabs paired with pager pages, each page's photo grid with load-more and pull-to-refresh, and an
 * error image that retries on a tap. It also has the splash and one-time help dialogs, the version
 * check, the side drawer and the camera button. start() builds the screen, records it in started
 * and waits for the tabs. page() finds a view on the current page among those the pager keeps
 * alive.
 */
package com.qh.half.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.plus.GridViewWithAutoLoad;
import android.plus.SM;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.activity.v4.ChatListActivity_v4;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.activity.v4.SettingActivity_v4;
import com.qh.half.activity.v4.TagDetailsActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.adapter.v4.MainViewPagerAdapater_v4;
import com.qh.half.camera.PickersTest;
import com.qh.half.model.UtagData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	@Rule public HostRule host = new HostRule();

	private final List<MainActivity_v4> started = new ArrayList<MainActivity_v4>();

	/** The splash timer of a screen outlives its test: hide the splash so it does not post into the next test. */
	@After
	public void hideSplash() {
		for (MainActivity_v4 a : started) a.img_black.setVisibility(View.GONE);
	}

	private MainActivity_v4 start() {
		final MainActivity_v4 a = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		started.add(a);
		// The tabs come from the server, so a screen only counts as started once they are there.
		assertTrue(HostRule.waitFor(() -> a.navLayout.getChildCount() > 0));
		return a;
	}

	/** The current tag's photo grid, or a view of the "more" page (the pager keeps neighbouring pages too). */
	static View page(MainActivity_v4 a, int id) {
		// A kept page whose more-layout is visible is the more page, and the view counts only if
		// it is visible. Any other kept page is a grid page, and it matches only when its grid
		// uses the adapter for the current item. null is returned when no kept page matches.
		MainViewPagerAdapater_v4 adapter = (MainViewPagerAdapater_v4) a.viewPager.getAdapter();
		for (int i = 0; i < a.viewPager.getChildCount(); i++) {
			View p = a.viewPager.getChildAt(i);
			if (p.findViewById(R.id.layout_more).getVisibility() == View.VISIBLE ? p.findViewById(id).getVisibility() == View.VISIBLE
					: ((GridViewWithAutoLoad) p.findViewById(R.id.gridView)).getAdapter() == adapter.gridAdapters.get(a.viewPager.getCurrentItem())) return p.findViewById(id);
		}
		return null;
	}

	/** Lets answers that would come arrive for a while. */
	private static void idle(long ms) {
		// Waits on wall-clock time, so answers from the server threads can come in.
		final long end = System.currentTimeMillis() + ms;
		HostRule.waitFor(() -> System.currentTimeMillis() > end);
	}

	public static void pull(SwipeRefreshLayout layout) throws Exception {
		// mListener is private; calling onRefresh directly acts like a pull.
		Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
	}

	@Test
	public void tabsAndPagesStayTogetherAndMorePageSearchesTags() throws Exception {
		String ann = Api.user(host, "Ann", "1");
		Api.left(host, ann, "旅行", "山");
		Api.left(host, ann, "旅行", "海");
		final MainActivity_v4 a = start();
		// The server's tags in order, followed by the more tab.
		assertEquals("[旅行, 自拍, 美食, 萌宠, 街拍, 手绘, 更多]", HostRule.texts(a.navLayout).toString());
		assertTrue(HostRule.waitFor(() -> HostRule.texts(page(a, R.id.gridView)).contains("山")));
		// Each photo gives user, time, note. The regex folds away the time entries, e.g. ", 03-07
		// 14:05," becomes ",", and 海 comes first because it is newer.
		assertEquals("[Ann, 海, Ann, 山]", HostRule.texts(page(a, R.id.gridView)).toString().replaceAll(", [-0-9: ]+,", ","));
		// Tapping tab 2 moves the pager to page 2 and turns only that tab's text white.
		a.tagLayouts.get(2).performClick();
		assertEquals(2, a.viewPager.getCurrentItem());
		assertEquals(Color.WHITE, a.tagTexts.get(2).getCurrentTextColor());
		assertFalse(Color.WHITE == a.tagTexts.get(0).getCurrentTextColor());
		// Item 6 is the more page, where the camera button is hidden.
		a.viewPager.setCurrentItem(6);
		assertEquals(Color.WHITE, a.tagTexts.get(6).getCurrentTextColor());
		assertEquals(View.GONE, a.cameraImage.getVisibility());
		final ListView list = (ListView) page(a, R.id.list_tag);
		assertTrue(HostRule.waitFor(() -> HostRule.texts(list).contains("手绘")));
		// Each tag row gives the name and then the photo count: 旅行 has Ann's 2 photos.
		assertEquals("[旅行, 2, 自拍]", HostRule.texts(list).subList(0, 3).toString());
		((EditText) page(a, R.id.edit_content)).setText("美");
		page(a, R.id.txt_search).performClick();
		// Searching "美" leaves only 美食.
		assertTrue(HostRule.waitFor(() -> HostRule.texts(list).toString().equals("[美食]")));
		list.getChildAt(0).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(TagDetailsActivity_v4.class.getName(), next.getComponent().getClassName());
		assertEquals("美食", ((UtagData) next.getSerializableExtra("utag_data")).getName());
		// The search text goes on to the tag page as "q".
		assertEquals("美", next.getStringExtra("q"));
		// a search no tag matches keeps the list and says so
		((EditText) page(a, R.id.edit_content)).setText("无此标签");
		page(a, R.id.txt_search).performClick();
		assertTrue(HostRule.waitFor(() -> "没有相关标签".equals(ShadowToast.getTextOfLatestToast())));
		// After a failed search the previous results stay.
		assertEquals("[美食]", HostRule.texts(list).toString());
	}

	@Test
	public void gridLoadsMoreAndPullRefreshes() throws Exception {
		String ann = Api.user(host, "Ann", "1");
		// Twelve photos in one tag: ten on the first page, newest "猫12" on top.
		for (int i = 1; i <= 12; i++) Api.left(host, ann, "萌宠", "猫" + i);
		final MainActivity_v4 a = start();
		final MainViewPagerAdapater_v4 adapter = (MainViewPagerAdapater_v4) a.viewPager.getAdapter();
		assertTrue(HostRule.waitFor(() -> adapter.gridAdapters.get(0).getCount() == 10));
		assertEquals("猫12", adapter.gridAdapters.get(0).getDatas().get(0).getLeft_photo_notes());
		GridViewWithAutoLoad grid = (GridViewWithAutoLoad) page(a, R.id.gridView);
		// Selecting position 9, the last loaded, makes the grid load the next page, bringing the
		// count to 12.
		grid.setSelection(9);
		assertTrue(HostRule.waitFor(() -> adapter.gridAdapters.get(0).getCount() == 12));
		Api.left(host, ann, "萌宠", "新猫");
		// The pull reloads the first page, with the newest photo "新猫" on top.
		pull((SwipeRefreshLayout) page(a, R.id.halfSwipeRefreshLayout));
		assertTrue(HostRule.waitFor(() -> adapter.gridAdapters.get(0).getDatas().get(0).getLeft_photo_notes().equals("新猫")));
	}

	@Test
	public void errorImageUntilDataComesThenTapRetries() {
		// Both roots point away from the test server, so the first load gets no data and the error
		// image shows.
		SM.spSaveString(host.context, Utils.url_root, "http://127.0.0.1:9/");
		SM.spSaveString(host.context, "url_host", "http://127.0.0.1:9/");
		final MainActivity_v4 a = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		started.add(a);
		idle(1000);
		assertEquals(View.VISIBLE, a.errorImage.getVisibility());
		assertEquals(View.GONE, a.viewPager.getVisibility());
		// With the roots restored, a tap on the error image retries and the pager appears.
		SM.spSaveString(host.context, Utils.url_root, host.server.root());
		SM.spSaveString(host.context, "url_host", host.server.root());
		a.errorImage.performClick();
		assertTrue(HostRule.waitFor(() -> a.viewPager.getVisibility() == View.VISIBLE));
		assertEquals(View.GONE, a.errorImage.getVisibility());
		// Six tags plus the more tab.
		assertEquals(7, a.tagLayouts.size());
	}

	@Test
	@Config(application = PickersTest.On32Bit.class)
	public void leftBeforeTheFixTheHomeStillLoads() {
		// Built step by step instead of with setup, so the screen can be paused and resumed before
		// its data arrives.
		ActivityController<MainActivity_v4> c = Robolectric.buildActivity(MainActivity_v4.class).create().start().resume();
		started.add(c.get());
		c.pause().resume().visible(); // away and back before the first fix came
		// The tabs still load after the pause and resume.
		assertTrue(HostRule.waitFor(() -> c.get().navLayout.getChildCount() > 0));
	}

	@Test
	public void splashHidesAndHelpDialogsChainOnce() {
		final MainActivity_v4 a = start();
		assertEquals(View.VISIBLE, a.img_black.getVisibility());
		// the splash hides without holding up the screen, and the help comes a second later
		assertTrue(HostRule.waitFor(() -> a.img_black.getVisibility() == View.GONE));
		// Hiding the splash brings no dialog yet.
		assertNull(ShadowDialog.getLatestDialog());
		// One more second on the main looper brings the first help dialog.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Dialog help1 = ShadowDialog.getLatestDialog();
		assertTrue(help1.isShowing());
		assertEquals(View.VISIBLE, help1.findViewById(R.id.img_01).getVisibility());
		// A tap anywhere on the first help closes it and opens the second.
		help1.findViewById(R.id.layout_root).performClick();
		Dialog help2 = ShadowDialog.getLatestDialog();
		assertFalse(help1.isShowing());
		assertTrue(help2.isShowing());
		assertEquals(View.VISIBLE, help2.findViewById(R.id.img_02).getVisibility());
		help2.findViewById(R.id.layout_root).performClick();
		assertFalse(help2.isShowing());
		// Both help flags are saved once both dialogs have been seen.
		assertTrue(SM.spLoadBoolean(a, "is_show_help_01") && SM.spLoadBoolean(a, "is_show_help_02"));
		// remembered: the next start hides its splash without help
		final MainActivity_v4 b = start();
		assertTrue(HostRule.waitFor(() -> b.img_black.getVisibility() == View.GONE));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// The latest dialog is still the old help2, so this start showed no help.
		assertTrue(ShadowDialog.getLatestDialog() == help2);
	}

	@Test
	public void updateDialogOnlyWhenServerIsNewerAndShareTextSaved() {
		final MainActivity_v4 a = start();
		// The share text and title from the server are saved at start.
		assertTrue(HostRule.waitFor(() -> SM.spLoadString(a, "sharetxt").startsWith("最近用过最好的社交app")));
		assertEquals("来拼另一半", SM.spLoadString(a, "title"));
		idle(1000);
		// No update dialog, since the installed version is not older than the server's.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Lowering the installed version name to 0.9 makes the server's 1.0 newer.
		shadowOf(a.getPackageManager()).getInternalMutablePackageInfo(a.getPackageName()).versionName = "0.9";
		start();
		assertTrue(HostRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals("一半 1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// 立即更新 downloads the apk and hands it to the installer
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final ShadowApplication app = shadowOf((Application) host.context);
		// The installer is started from the application, not from the activity, so the wait is on
		// the application's started intents.
		assertTrue(HostRule.waitFor(() -> app.peekNextStartedActivity() != null));
		Intent install = app.getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The downloaded apk file exists and is not empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}

	/** Lets the drawer's slide run: time passes and each frame scrolls it on. */
	private static void settle(DrawerLayout drawer) {
		// Twenty steps of 50 ms give the slide one second; computeScroll moves the drawer on at
		// each step.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	@Test
	public void drawerRowsAndHead() throws Exception {
		final MainActivity_v4 a = start();
		final DrawerLayout drawer = (DrawerLayout) a.findViewById(R.id.drawerLayout_root);
		final View content = a.findViewById(R.id.drawerLayout);
		a.findViewById(R.id.img_sidebar).performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(content));
		// The index row closes the drawer.
		a.findViewById(R.id.layout_index).performClick();
		settle(drawer);
		assertFalse(drawer.isDrawerVisible(content));
		a.findViewById(R.id.layout_chat).performClick();
		assertEquals(ChatListActivity_v4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.layout_setting).performClick();
		assertEquals(SettingActivity_v4.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.findViewById(R.id.layout_share).performClick();
		assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		a.findViewById(R.id.img_head).performClick();
		// With no user id saved, a tap on the head opens the login dialog.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txt_phone_login) != null);
		String ann = Api.user(host, "Ann", "1");
		// Saving a user id counts as logged in, so the head now opens that user's center.
		SM.spSaveString(a, Utils.user_id, ann);
		a.findViewById(R.id.img_head).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(UserCenterActivity_v4.class.getName(), next.getComponent().getClassName());
		assertEquals(ann, next.getStringExtra("ucenter_id"));
	}

	@Test
	public void cameraStartsLeftPhotoInCurrentTagAndDoubleBackExits() throws Exception {
		final MainActivity_v4 a = start();
		a.cameraImage.performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.txt_phone_login) != null);
		// Logged out, the camera opens the login dialog and starts no activity.
		assertNull(shadowOf(a).getNextStartedActivity());
		SM.spSaveString(a, Utils.user_id, Api.user(host, "Ann", "1"));
		a.tagLayouts.get(3).performClick();
		a.cameraImage.performClick();
		assertEquals(Camera2Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// The camera saves the selected tab's tag name for the photo about to be taken.
		assertEquals(a.tags.get(3).getName(), SM.spLoadString(a, Utils.utag_name));
		a.onBackPressed();
		// The first back press only shows the toast, and a second one finishes the screen.
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
