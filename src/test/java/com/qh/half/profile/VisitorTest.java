/*
 * Tests the visitor list. It is opened from the "more" cell of the profile grid, loads visitors a
 * page at a time, reloads on pull-to-refresh and opens a visitor's profile when a row is tapped.
 * Visits are seeded through UserCenterTest's helpers. pull imitates a finished pull gesture, and
 * name reads the username from a row view built by the adapter.
 */
package com.qh.half.profile;

import static com.qh.half.HostRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.activity.v4.VisitorActivity_v4;
import com.qh.imin.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
	@Rule public HostRule host = new HostRule();

	/** What the pull gesture does once the spinner is let go. */
	private static void pull(VisitorActivity_v4 v) throws Exception {
		// Lets delayed main-thread work run first, so that no load still in progress overlaps the
		// refresh.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// SwipeRefreshLayout has no getter for its listener, so the private mListener field is
		// read by reflection.
		Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
		f.setAccessible(true);
		// The spinner is turned on before onRefresh, as the widget does, so the test can later see
		// the activity turn it off.
		v.refreshLayout.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) f.get(v.refreshLayout)).onRefresh();
	}

	private static String name(VisitorActivity_v4 v, int row) {
		// Builds a fresh row view instead of reading one from the list.
		return ((TextView) v.adapter.getView(row, null, v.listView).findViewById(R.id.tv_username_search)).getText().toString();
	}

	@Test
	public void visitorsOpenFromTheProfileGridLoadByPageRefreshAndOpenTheirProfiles() throws Exception {
		String me = Api.user(host, "Ann", "0");
		// V1 to V22 visit in that order, so V22 is the newest visitor.
		for (int i = 1; i <= 22; i++) UserCenterTest.visit(host, Api.user(host, "V" + i, "1"), me);
		Api.logIn(host, me, "Ann");
		UserCenterActivity_v4 center = UserCenterTest.open(host, me);
		GridView grid = (GridView) center.findViewById(R.id.gridview);
		// The grid stops at 16 cells even with 22 visitors. Cell 15 is the "more" cell and shows
		// the full count.
		assertEquals(16, grid.getAdapter().getCount());
		View more = grid.getAdapter().getView(15, null, grid);
		assertEquals("22", ((TextView) more.findViewById(R.id.txt_mine_came_gridview_num)).getText().toString());
		more.performClick();
		VisitorActivity_v4 v = Robolectric.buildActivity(VisitorActivity_v4.class, shadowOf(center).getNextStartedActivity()).setup().get();
		// The first page holds 20 rows, newest first.
		assertTrue(waitFor(() -> v.adapter.getCount() == 20));
		assertEquals("V22", name(v, 0));
		// Selecting the last loaded row, 19, triggers the next page. It holds the remaining 2,
		// which makes 22, and the loading footer is then removed.
		v.listView.setSelection(19);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(waitFor(() -> v.adapter.getCount() == 22));
		assertEquals("V1", name(v, 21));
		assertEquals(0, v.listView.getFooterViewsCount());

		// A visit made after the list loaded shows up only on refresh. The refresh reloads only
		// the first page, so the count drops back to 20 with Late at the top.
		String late = Api.user(host, "Late", "0");
		UserCenterTest.visit(host, late, me);
		v.listView.setSelection(0);
		pull(v);
		assertTrue(waitFor(() -> v.adapter.getCount() == 20 && !v.refreshLayout.isRefreshing()));
		assertEquals("Late", name(v, 0));
		v.adapter.getView(0, null, v.listView).performClick();
		assertEquals(late, shadowOf(v).getNextStartedActivity().getStringExtra("ucenter_id"));
	}

	@Test
	public void aRefusedListStopsTheSpinnerAndShowsNoFooter() throws Exception {
		// This id was never created on the stub server, so the list request is refused.
		Api.logIn(host, "9999", "");
		VisitorActivity_v4 v = Robolectric.buildActivity(VisitorActivity_v4.class).setup().get();
		pull(v);
		assertTrue(waitFor(() -> !v.refreshLayout.isRefreshing()));
		assertEquals(0, v.adapter.getCount());
		assertEquals(0, v.listView.getFooterViewsCount());
		// The refusal leaves the screen open and empty.
		assertFalse(v.isFinishing());
	}
}
