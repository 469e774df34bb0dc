/*
 * Tests the system message screen, whose entries the server creates when another user answers one
 * of Ann's photos. answer() has a new user post a right photo onto Ann's left photo and returns
 * its URL, which the entry's link must point to. The screen loads pages of ten, adds the next page
 * when the list is scrolled to its end, and reloads from the first page on a pull.
 */
package com.qh.half.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.plus.SM;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {
	@Rule public HostRule host = new HostRule();

	/** A user answering my photo leaves me a system message linking his name to his photo. */
	private String answer(String leftId, String name) throws Exception {
		// Each call creates a new user, so every answer comes from someone different.
		return Api.right(host, Api.user(host, name, "1"), leftId, "").getString("right_photo_url");
	}

	/** Opening clears the notice; the messages with their links, the next page at the bottom, a pull refreshes. */
	@Test
	public void listsPagesAndRefreshes() throws Exception {
		Chats.login(host, "Ann", false);
		String left = Api.left(host, Utils.get_user_id(host.context), "猫", "");
		// Ten answers in all, so the first page is exactly full.
		for (int i = 0; i < 9; i++) answer(left, "U" + i);
		String url = answer(left, "Kit[2"); // a name that is no regular expression
		// The flag is set so the test can see that opening the screen clears it.
		SM.spSaveBoolean(host.context, Utils.push_type_41, true);

		SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		// Cleared during setup, before any list data has arrived.
		assertFalse(SM.spLoadBoolean(host.context, Utils.push_type_41));
		ListView list = (ListView) activity.findViewById(R.id.listViewWithAutoLoad);
		// First page: the ten answers.
		assertTrue(HostRule.waitFor(() -> activity.adapter.getCount() == 10 && list.getChildCount() > 0));
		TextView first = (TextView) list.getChildAt(0).findViewById(R.id.txt_systemmsg_content);
		// Newest first, so the last answer, from Kit[2, is on top.
		assertTrue(first.getText().toString().startsWith("Kit[2 拼了你在「猫」的照片"));
		URLSpan[] links = ((Spanned) first.getText()).getSpans(0, first.length(), URLSpan.class);
		// Exactly one link, pointing at the answering photo's URL.
		assertEquals(1, links.length);
		assertEquals(url, links[0].getURL());

		// Five scrolls of a full list height reach the end and trigger the next page.
		for (int i = 0; i < 5; i++) list.scrollListBy(list.getHeight());
		// The second page holds only one entry, and the footer goes once there is nothing more to
		// load.
		assertTrue(HostRule.waitFor(() -> activity.adapter.getCount() == 11 && list.getFooterViewsCount() == 0));
		// The eleventh entry is the welcome message, which is older than any answer.
		assertEquals("欢迎来到一半，拍下你的一半，等待另一半吧！", activity.adapter.getDatas().get(10).getContent());

		answer(left, "U10");
		// mListener is private; calling onRefresh directly has the same effect as a pull.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
		// U10's answer is now newest and on top.
		assertTrue(HostRule.waitFor(() -> activity.adapter.getDatas().get(0).getContent().startsWith("U10 ")));
		// A refresh replaces the list with the first page of ten instead of appending to it.
		assertEquals(10, activity.adapter.getCount());
	}

	/** Logged out, the list is asked for no user and stays empty. */
	@Test
	public void loggedOutShowsNone() throws Exception {
		SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
		// The page counter reaching 2 shows one load has finished. Refreshing must have stopped
		// too.
		assertTrue(HostRule.waitFor(() -> !activity.refreshLayout.isRefreshing() && activity.adapter.getPage() == 2));
		assertEquals(0, activity.adapter.getCount());
	}
}
