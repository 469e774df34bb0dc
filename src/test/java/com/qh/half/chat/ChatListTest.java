/*
 * Checks the conversation list screen against the in-process chat service. Each test resets and
 * logs in through Chats, seeds messages with Chats.receive, builds ChatListActivity_v4 and reads
 * its rows as one flat text list through HostRule.texts. withoutTimes strips the time entries
 * before that list is compared. A click on a row is checked through the intent Robolectric records
 * as the activity started next.
 */
package com.qh.half.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.plus.SM;
import android.widget.ListView;

import com.easemob.chat.EMChatManager;
import com.qh.half.HostRule;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.activity.v4.ChatListActivity_v4;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
	@Rule public HostRule host = new HostRule();

	@Before
	public void setUp() throws Exception {
		// reset must run before login because the chat manager keeps its conversations, login and
		// blacklist from earlier tests in the same process.
		Chats.reset();
		// true also logs Ann into the chat session, so Chats.receive has a current user to address
		// its messages to.
		Chats.login(host, "Ann", true);
	}

	/** Named conversations newest first with their unread counts, anonymous and empty ones left out; a row opens its chat. */
	@Test
	public void listsConversationsAndOpensOne() throws Exception {
		// The order of receiving sets recency: Cat's message comes last, so Cat's row is first.
		// Bob gets two messages, so his unread count is 2. Dan's message is anonymous and is
		// expected to produce no row.
		Chats.receive("hxb", "Bob", "hello", false);
		Chats.receive("hxb", "Bob", "[:)] again", false);
		Chats.receive("hxd", "Dan", "who am I", true);
		Chats.receive("hxc", "Cat", "meow", false);
		// Asking for an unknown id creates an empty conversation "hxe", which the list has to
		// leave out.
		EMChatManager.getInstance().getConversation("hxe");
		ChatListActivity_v4 activity = Robolectric.buildActivity(ChatListActivity_v4.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Three rows: Cat, Bob and the system row. Dan and hxe add none.
		HostRule.waitFor(() -> list.getChildCount() == 3);
		// Each row reads unread count, name, last text. The system row is last because no notice
		// is waiting.
		assertEquals(Arrays.asList("1", "Cat", "meow", "2", "Bob", "[:)] again", "系统消息"), withoutTimes(HostRule.texts(list)));

		// Index 1 is Bob's row, second after Cat's.
		list.getChildAt(1).performClick();
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(HuanXinChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("hxb", chat.getStringExtra("userId"));
		assertEquals("Bob", chat.getStringExtra(Utils.title_chat));
	}

	/** A waiting notice puts the system row on top; it opens the system messages. */
	@Test
	public void noticeRowOnTopOpensSystemMessages() throws Exception {
		Chats.receive("hxb", "Bob", "hello", false);
		// Setting the push_type_41 flag is what moves the system row above the conversations.
		SM.spSaveBoolean(host.context, Utils.push_type_41, true);
		ChatListActivity_v4 activity = Robolectric.buildActivity(ChatListActivity_v4.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView);
		HostRule.waitFor(() -> list.getChildCount() == 2);
		assertEquals(Arrays.asList("系统消息", "1", "Bob", "hello"), withoutTimes(HostRule.texts(list)));

		list.getChildAt(0).performClick();
		assertEquals(SystemMessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	private static java.util.List<String> withoutTimes(java.util.List<String> texts) {
		// Drops entries of the form two digits, dash, two digits, space, hh:mm (e.g. "03-07
		// 14:05"), since they depend on when the test ran. removeIf edits the given list in place,
		// and that same list is returned.
		texts.removeIf(t -> t.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		return texts;
	}
}
