/*
 * Tests how incoming chat messages and pushed notices reach the user. The home screen
 * MainActivity_v4 opens the chat session, shows the unread count in its chat badge and posts
 * notifications, whose tickers TickerShadow records. setUp logs Ann in without chat, so home() is
 * what connects the session. Tests then send messages through Chats.receive or fake JPush
 * broadcasts through push. They check the badge, the tickers, the flags read back through SM and
 * the chat list.
 */
package com.qh.half.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.plus.SM;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.v4.ChatListActivity_v4;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NoticeTest.TickerShadow.class)
public class NoticeTest {
	@Rule public HostRule host = new HostRule();
	private String me, bob;
	private MainActivity_v4 main;

	/** Keeps the tickers: the app cancels its notification as soon as it is shown. */
	@Implements(NotificationManager.class)
	public static class TickerShadow extends ShadowNotificationManager {
		/**
		 * Static, so it outlives each test; setUp clears it.
		 */
		static final List<String> tickers = new ArrayList<String>();
		static int icon;

		@Implementation
		protected void notify(String tag, int id, Notification notification) {
			// String.valueOf records a missing ticker as "null" instead of failing.
			tickers.add(String.valueOf(notification.tickerText));
			icon = notification.icon;
			// Calling super keeps Robolectric's own record of the notification as well.
			super.notify(tag, id, notification);
		}
	}

	@Before
	public void setUp() throws Exception {
		Chats.reset();
		TickerShadow.tickers.clear();
		// false: no chat login yet, so home() has to open the session.
		me = Chats.login(host, "Ann", false);
		bob = "hx" + Api.user(host, "Bob", "1");
	}

	/** The home screen as started: it opens the chat session itself. */
	private void home() {
		main = Robolectric.buildActivity(MainActivity_v4.class).setup().get();
		assertTrue(HostRule.waitFor(() -> EMChatManager.getInstance().isConnected()));
	}

	private String badge() {
		// The badge text is "" when nothing is unread, as messageWhileItsChatOpen asserts.
		return ((TextView) main.findViewById(R.id.txt_chat)).getText().toString();
	}

	private ListView chatList() {
		return (ListView) Robolectric.buildActivity(ChatListActivity_v4.class).setup().get().findViewById(R.id.listView);
	}

	/** Messages while their chat is closed: ticker, badge, and the open chat list refreshed. */
	@Test
	public void messageWhileChatClosed() throws Exception {
		home();
		// The list is built before any message arrives, so the later row checks show that it
		// refreshes itself.
		ListView list = chatList();
		Chats.receive(bob, "Bob", "hello [:)]", false);
		assertTrue(HostRule.waitFor(() -> badge().equals("1"))); // one ordered broadcast at a time under Robolectric
		Chats.receive(bob, "Bob", "there?", false);
		assertTrue(HostRule.waitFor(() -> badge().equals("2") && list.getChildCount() == 2));
		// The expression code "[:)]" appears in the ticker as the placeholder [表情].
		assertEquals(Arrays.asList("Bob: hello [表情]", "Bob: there?"), TickerShadow.tickers);
		assertEquals(R.drawable.ic_launcher, TickerShadow.icon);
		assertTrue(SM.spLoadBoolean(host.context, Utils.push_type_chat));
		assertTrue(HostRule.texts(list).containsAll(Arrays.asList("2", "Bob", "there?")));
	}

	/** Messages that came before the chat login count once it is in, over 99 as 99+; an anonymous message is told under its anonymous name and not counted. */
	@Test
	public void waitingMessagesBadgeCapAndAnonymous() throws Exception {
		// 100 messages are sent before the home screen runs. The recipient is passed explicitly
		// because no chat user is logged in yet.
		for (int i = 0; i < 100; i++) Chats.receive(bob, "Bob", me, "m" + i, false);
		home();
		// 100 unread messages show as "99+", and every one of the 100 messages gets its own
		// ticker.
		assertTrue(HostRule.waitFor(() -> badge().equals("99+") && TickerShadow.tickers.size() == 100));
		assertTrue(SM.spLoadBoolean(host.context, Utils.push_type_chat));
		// The flag and the tickers are cleared, so the anonymous message's effects are seen on
		// their own.
		SM.spSaveBoolean(host.context, Utils.push_type_chat, false);
		TickerShadow.tickers.clear();
		String dan = Api.user(host, "Dan", "1");
		Chats.receive("hx" + dan, "Dan", "guess who", true);
		assertTrue(HostRule.waitFor(() -> badge().equals("99+")));
		// The ticker names the sender by the alias, not by Dan.
		assertEquals(Arrays.asList("路人: guess who"), TickerShadow.tickers);
		// The anonymous message sets the no-name flag and stores Dan's server id, but leaves the
		// named chat flag off.
		assertTrue(SM.spLoadBoolean(host.context, Utils.push_type_chat_no_name));
		assertEquals(dan, SM.spLoadString(host.context, Utils.push_type_chat_no_name_userid));
		assertFalse(SM.spLoadBoolean(host.context, Utils.push_type_chat));
	}

	/** A message to the open chat shows there, read, untold; another user's is told. */
	@Test
	public void messageWhileItsChatOpen() throws Exception {
		home();
		// Bob's chat is open, built with the home screen as its context.
		HuanXinChatActivity chat = Robolectric.buildActivity(HuanXinChatActivity.class, Utils.goToChatIntent(main, bob, false, "Bob", "Bob", "", "")).setup().get();
		ListView messages = (ListView) chat.findViewById(R.id.listView);
		Chats.receive(bob, "Bob", "hello", false);
		assertTrue(HostRule.waitFor(() -> messages.getChildCount() == 1));
		// A message for the open chat is read at once and leaves the badge empty.
		assertEquals(0, EMChatManager.getInstance().getConversation(bob).getUnreadMsgCount());
		assertEquals("", badge());

		// A message from a different user is still counted and told while Bob's chat is open.
		Chats.receive("hx" + Api.user(host, "Cat", "1"), "Cat", "meow", false);
		assertTrue(HostRule.waitFor(() -> badge().equals("1")));
		assertEquals(Arrays.asList("Cat: meow"), TickerShadow.tickers);
	}

	private void push(String extra) {
		// Sends the JPush message-received broadcast with the JSON extra, as the push library
		// would.
		host.context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
	}

	/** Pushed notices set their type's flag; the system notice shows on the badge and on top of the chat list. */
	@Test
	public void pushedNotice() throws Exception {
		home();
		ListView list = chatList();
		// Type 41 sets push_type_41 and type 7 sets push_type_praise, as the last assertion
		// checks.
		push("{\"type\":\"41\"}");
		push("{\"type\":\"7\"}");
		// Waits for the badge, for the list to fill, and for the system row to appear as the
		// list's single header.
		assertTrue(HostRule.waitFor(() -> badge().equals("1") && !HostRule.texts(list).isEmpty() && list.getHeaderViewsCount() == 1));
		// Only the system row shows, since there are no conversations.
		assertEquals(Arrays.asList("系统消息"), HostRule.texts(list));
		assertTrue(SM.spLoadBoolean(host.context, Utils.push_type_41) && SM.spLoadBoolean(host.context, Utils.push_type_praise));
	}

	/** A notice of unknown type or with no readable extra changes nothing. */
	@Test
	public void unknownNoticeIgnored() throws Exception {
		home();
		push("{\"type\":\"99\"}");
		push("not json");
		HostRule.waitFor(() -> true);
		// Neither an unknown type nor an extra that is not JSON sets the badge or a flag.
		assertEquals("", badge());
		assertFalse(SM.spLoadBoolean(host.context, Utils.push_type_41));
	}
}
