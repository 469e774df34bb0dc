/*
 * Drives the one-to-one chat screen HuanXinChatActivity, with Ann talking to Bob. setUp resets the
 * chat service, logs Ann in and creates Bob on the server. open() starts the screen with the
 * intent Utils.goToChatIntent builds. Tests feed incoming messages through Chats.receive, act on
 * views, and then check both the views and the EMConversation held by the chat manager. For the
 * settings, the tests also ask the server directly through kept. Results that arrive later are
 * awaited with HostRule.waitFor.
 */
package com.qh.half.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.qh.half.Api;
import com.qh.half.HostRule;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.HuanXinChatSettingActivity;
import com.qh.half.activity.v4.ChatListActivity_v4;
import com.qh.half.activity.v4.TagDetailsActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.model.UtagData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	@Rule public HostRule host = new HostRule();
	/**
	 * Bob's chat id is "hx" followed by his server user id. substring(2) turns it back into the
	 * server id wherever the API wants that.
	 */
	private String bob;

	@Before
	public void setUp() throws Exception {
		Chats.reset();
		Chats.login(host, "Ann", true);
		// Bob exists only on the server and never logs into chat; his messages are made by
		// Chats.receive.
		bob = "hx" + Api.user(host, "Bob", "1");
	}

	private HuanXinChatActivity open() {
		return Robolectric.buildActivity(HuanXinChatActivity.class, Utils.goToChatIntent(host.context, bob, false, "Bob", "Bob", "", "")).setup().get();
	}

	/** The conversation shown and marked read; text with expressions (delete takes a whole one) sent with the users' names. */
	@Test
	public void showsMarksReadAndSendsExpressions() throws Exception {
		Chats.receive(bob, "Bob", "hello", false);
		Chats.receive(bob, "Bob", "how are you", false);
		HuanXinChatActivity chat = open();
		ListView list = (ListView) chat.findViewById(R.id.listView);
		// Two rows, one per received message.
		HostRule.waitFor(() -> list.getChildCount() == 2);
		assertTrue(HostRule.texts(chat.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Bob", "hello", "how are you")));
		EMConversation conversation = EMChatManager.getInstance().getConversation(bob);
		// Opening the chat has marked both received messages read.
		assertEquals(0, conversation.getUnreadMsgCount());

		chat.findViewById(R.id.iv_emoticons_normal).performClick();
		GridView grid = (GridView) chat.findViewById(R.id.grid_expression);
		EditText input = (EditText) chat.findViewById(R.id.et_sendmessage);
		// Positions 0 and 1 insert "[:)]" and "[:D]" around the typed "hi", as the next assertion
		// shows.
		grid.performItemClick(null, 0, 0);
		input.append("hi");
		grid.performItemClick(null, 1, 1);
		assertEquals("[:)]hi[:D]", input.getText().toString());
		// The last grid position acts as delete. The first press removes the whole "[:D]" token,
		// and the second removes only the plain "i", leaving "[:)]h".
		grid.performItemClick(null, grid.getCount() - 1, 0);
		grid.performItemClick(null, grid.getCount() - 1, 0);
		assertEquals("[:)]h", input.getText().toString());

		assertEquals(View.VISIBLE, chat.findViewById(R.id.btn_send).getVisibility());
		chat.findViewById(R.id.btn_send).performClick();
		// A successful send clears the input.
		assertEquals("", input.getText().toString());
		EMMessage sent = conversation.getLastMessage();
		assertEquals("[:)]h", ((TextMessageBody) sent.getBody()).getMessage());
		// The sent message carries both users' display names as attributes, read back with "" as
		// the default.
		assertEquals("Ann", sent.getStringAttribute(Utils.from_username, ""));
		assertEquals("Bob", sent.getStringAttribute(Utils.to_username, ""));
		// The sent message adds a third row to the two received ones.
		assertTrue(HostRule.waitFor(() -> list.getChildCount() == 3));
	}

	/** Empty text is not sent; press-to-talk records while held and sends a voice message that plays on a tap; back to the keyboard. */
	@Test
	public void emptyTextAndVoiceMessage() throws Exception {
		HuanXinChatActivity chat = open();
		chat.findViewById(R.id.btn_send).performClick();
		// Sending with an empty input adds no message to the conversation.
		assertEquals(0, EMChatManager.getInstance().getConversation(bob).getMsgCount());

		chat.findViewById(R.id.btn_set_mode_voice).performClick();
		View talk = chat.findViewById(R.id.btn_press_to_speak);
		assertEquals(View.VISIBLE, talk.getVisibility());
		assertEquals(View.GONE, chat.findViewById(R.id.layout_text_input).getVisibility());
		// Pressing down on the talk button starts recording and shows the recording container.
		HostRule.touch(chat, talk, MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, chat.findViewById(R.id.recording_container).getVisibility());
		// The 3 seconds advanced here on the main looper are what the voice body reports as its
		// length, and what the row shows as 3".
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		HostRule.touch(chat, talk, MotionEvent.ACTION_UP);
		// Releasing hides the container as INVISIBLE, not GONE, and sends the voice message.
		assertEquals(View.INVISIBLE, chat.findViewById(R.id.recording_container).getVisibility());
		EMMessage sent = EMChatManager.getInstance().getConversation(bob).getLastMessage();
		VoiceMessageBody voice = (VoiceMessageBody) sent.getBody();
		assertEquals(3, voice.getLength());
		ListView list = (ListView) chat.findViewById(R.id.listView);
		assertTrue(HostRule.waitFor(() -> list.getChildCount() == 1));
		TextView row = (TextView) list.getChildAt(0).findViewById(R.id.txt_content);
		assertEquals("3\"", row.getText().toString());
		// the device's player has the recorded file
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getLocalUrl()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Records every player the app creates, so the one started by the tap can be checked.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		HostRule.finger(chat, row, 0, 0);
		assertTrue(players.get(0).isPlaying());
		// A freshly built chat list shows the voice placeholder as the conversation's last text.
		ListView chats = (ListView) Robolectric.buildActivity(ChatListActivity_v4.class).setup().get().findViewById(R.id.listView);
		assertTrue(HostRule.waitFor(() -> HostRule.texts(chats).contains("[语音]")));

		// Switching back to the keyboard hides the talk button and restores the text input.
		chat.findViewById(R.id.btn_set_mode_keyboard).performClick();
		assertEquals(View.GONE, talk.getVisibility());
		assertEquals(View.VISIBLE, chat.findViewById(R.id.layout_text_input).getVisibility());
	}

	/** The other user on the black list: his later messages no longer arrive. */
	@Test
	public void blacklistStopsHisMessages() throws Exception {
		// The first message makes the count 1. After blacklisting, a second receive must leave it
		// at 1.
		Chats.receive(bob, "Bob", "hello", false);
		HuanXinChatActivity chat = open();
		chat.findViewById(R.id.btn_more).performClick();
		chat.findViewById(R.id.txt_blacklist).performClick();
		// The success toast is awaited so the blacklist is in place before the next message is
		// sent.
		assertTrue(HostRule.waitFor(() -> chat.getString(R.string.Move_into_blacklist_success).equals(ShadowToast.getTextOfLatestToast())));
		Chats.receive(bob, "Bob", "are you there", false);
		assertEquals(1, EMChatManager.getInstance().getConversation(bob).getMsgCount());
	}

	/** The chat settings: mute and hide photo, each kept by the server and shown again on reopening. */
	@Test
	public void settingsKeptByServer() throws Exception {
		Chats.receive(bob, "Bob", "hello", false);
		HuanXinChatActivity chat = open();
		chat.findViewById(R.id.img_chat_setting).performClick();
		// The settings screen is built from the intent the chat screen started, so it gets the
		// same extras.
		Intent intent = shadowOf(chat).getNextStartedActivity();
		ActivityController<HuanXinChatSettingActivity> c = Robolectric.buildActivity(HuanXinChatSettingActivity.class, intent).setup();
		HuanXinChatSettingActivity settings = c.get();
		assertEquals("Bob", ((TextView) settings.findViewById(R.id.title)).getText().toString());
		CheckBox mute = (CheckBox) settings.findViewById(R.id.checkBox_01), photo = (CheckBox) settings.findViewById(R.id.checkBox_02);
		// Both settings start off for a new pair of users.
		assertFalse(mute.isChecked() || photo.isChecked());
		long asked = System.currentTimeMillis() + 1000; // the screen's own "get" is answered first, as a person would see
		HostRule.waitFor(() -> System.currentTimeMillis() > asked);
		mute.performClick();
		photo.performClick();
		// kept asks the server itself, so this waits until both clicks have been saved there and
		// not only on screen.
		assertTrue(HostRule.waitFor(() -> kept("half_nonotice") && kept("half_nophoto")));
		// his photos are left out of my tag pages while hidden
		Api.left(host, Utils.get_user_id(host.context), "美食", "我的");
		Api.left(host, bob.substring(2), "美食", "Bob的");
		assertEquals(Arrays.asList("我的"), tagNotes());
		// The first settings screen is torn down so the reopened one shows the state loaded from
		// the server.
		c.pause().stop().destroy();

		settings = Robolectric.buildActivity(HuanXinChatSettingActivity.class, intent).setup().get();
		CheckBox mute2 = (CheckBox) settings.findViewById(R.id.checkBox_01), photo2 = (CheckBox) settings.findViewById(R.id.checkBox_02);
		// The boxes become checked only once the server's answer arrives.
		assertTrue(HostRule.waitFor(() -> mute2.isChecked() && photo2.isChecked()));
		photo2.performClick();
		mute2.performClick();
		assertTrue(HostRule.waitFor(() -> !kept("half_nonotice") && !kept("half_nophoto")));
		// Both notes show again, Bob's first because his photo was left after Ann's.
		assertEquals(Arrays.asList("Bob的", "我的"), tagNotes());
	}

	/** The notes of the photos that my page of the tag 美食 shows. */
	private List<String> tagNotes() {
		UtagData tag = new UtagData();
		// Tag id "2" and name 美食 are what the tag page loads. An empty "q" sends no search text.
		tag.utag_id = "2";
		tag.name = "美食";
		TagDetailsActivity_v4 a = Robolectric.buildActivity(TagDetailsActivity_v4.class,
				new Intent(host.context, TagDetailsActivity_v4.class).putExtra("utag_data", tag).putExtra("q", "")).setup().get();
		// Waits for the first page of photos before reading the adapter's data.
		assertTrue(HostRule.waitFor(() -> a.adapter.getCount() > 0));
		List<String> notes = new ArrayList<String>();
		for (PhotoDetailLeftData photo : a.adapter.getDatas()) notes.add(photo.getLeft_photo_notes());
		return notes;
	}

	private boolean kept(String name) {
		try {
			// Asks the server with act "get" for setting name between Ann and Bob, and returns
			// true when the result is "1". Checked exceptions are wrapped so the method can be
			// called inside waitFor's lambdas.
			return Api.post(host, name, null, "user_id", Utils.get_user_id(host.context), "forbid_id", bob.substring(2), "act", "get")
					.getString("result").equals("1");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
