/*
 * Builds a chat screen around one EaseMob conversation keyed by the peer id from the intent.
 * onCreate wires the views and listeners, marks received messages read and registers three
 * broadcast receivers, which onDestroy unregisters. Text and voice both end in send, which sets
 * the receipt, sends asynchronously and refreshes the ChatMessageAdapter; the adapter reads the
 * conversation directly. Recording is a start/stop pair driven by the press-to-talk touch events
 * and sharing recorder, voiceFile and recordStart, while micLevelRunnable polls the level between
 * them.
 */
package com.qh.half.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.half.adapter.ChatMessageAdapter;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BlacklistAddTask;
import unnamed.CurrentGroupPrompt;
import unnamed.ExpressionClickListener;
import unnamed.FrameAnimationHandler;
import unnamed.InputBarFocusListener;
import unnamed.InputModeClickListener;
import unnamed.InputTextWatcher;
import unnamed.InputTouchListener;
import unnamed.MessageAckReceiver;
import unnamed.MessageDeliveryReceiver;
import unnamed.RefreshRunnable;
import unnamed.SelectLastRunnable;
import unnamed.YouAreGroupPrompt;

/**
 * The chat with one user (extra "userId", an EaseMob id such as "hx123"): the conversation's
 * messages, marked read as they are shown; text with expressions, or press-to-talk recording with
 * its level shown by the mic image, sent as a voice message when the finger is lifted; the "more"
 * panel puts the user on the black list; the top-right button opens the chat settings.
 */
public class HuanXinChatActivity extends HuanXinBaseActivity implements View.OnClickListener {
	/** The open chat screen, null when none is open. */
	public static HuanXinChatActivity activityInstance;

	/**
	 * Peer id from the "userId" extra; it keys the conversation, becomes the receipt of every sent
	 * message, filters incoming broadcasts and prefixes voice file names, so it must be present.
	 */
	private String toChatUsername;
	private EMConversation conversation;
	private ChatMessageAdapter messageAdapter;
	private ListView listView;
	private EditText messageEdit;
	private View moreButton, sendButton, pressToSpeakButton, textInputLayout, keyboardModeButton, faceCheckedButton,
			expressionContainer, inputBarLayout, morePanel, recordingContainer;
	private ImageView micImage;
	private Drawable[] micDrawables;
	/**
	 * Receives the chosen mic frame index from micLevelRunnable as the message's what value.
	 */
	private final Handler micHandler = new FrameAnimationHandler(this);
	/**
	 * Non-null only between a successful startRecording and the next stopRecording; stopRecording
	 * treats null as nothing to stop.
	 */
	private MediaRecorder recorder;
	private File voiceFile;
	/**
	 * Taken from elapsedRealtime, so the voice length is unaffected by wall-clock changes.
	 */
	private long recordStart;
	/**
	 * Registered at the end of onCreate and unregistered in onDestroy; the two must stay paired
	 * for all three.
	 */
	private BroadcastReceiver newMessageReceiver, ackReceiver, deliveryReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huanxin_chat);
		activityInstance = this;
		toChatUsername = getIntent().getStringExtra("userId");
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(Utils.title_chat));

		listView = (ListView) findViewById(R.id.listView);
		messageEdit = (EditText) findViewById(R.id.et_sendmessage);
		moreButton = findViewById(R.id.btn_more);
		sendButton = findViewById(R.id.btn_send);
		pressToSpeakButton = findViewById(R.id.btn_press_to_speak);
		textInputLayout = findViewById(R.id.layout_text_input);
		keyboardModeButton = findViewById(R.id.btn_set_mode_keyboard);
		faceCheckedButton = findViewById(R.id.iv_emoticons_checked);
		expressionContainer = findViewById(R.id.ll_face_container);
		inputBarLayout = findViewById(R.id.edittext_layout);
		morePanel = findViewById(R.id.layout_more_panel);
		recordingContainer = findViewById(R.id.recording_container);
		micImage = (ImageView) findViewById(R.id.mic_image);
		// Four level frames; micLevelRunnable derives its index from this array's length, so
		// adding frames changes the scale with no other edit.
		micDrawables = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04) };

		// These ids all dispatch to onClick below; the keyboard-mode button gets its own listener
		// instead.
		int[] clickIds = { R.id.txt_back, R.id.img_chat_setting, R.id.btn_set_mode_voice, R.id.iv_emoticons_normal,
				R.id.iv_emoticons_checked, R.id.btn_more, R.id.btn_send, R.id.txt_blacklist };
		for (int id : clickIds) {
			findViewById(id).setOnClickListener(this);
		}
		keyboardModeButton.setOnClickListener(new InputModeClickListener(this));
		messageEdit.setOnFocusChangeListener(new InputBarFocusListener(this));
		messageEdit.setOnTouchListener(new InputTouchListener(this));
		messageEdit.addTextChangedListener(new InputTextWatcher(this));
		// Returning true claims the whole gesture so UP and CANCEL arrive here; lifting the finger
		// sends the voice message, while a cancelled touch stops and discards it.
		pressToSpeakButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					startRecording();
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					stopRecording(event.getAction() == MotionEvent.ACTION_UP);
				}
				return true;
			}
		});

		List<String> expressions = new ArrayList<String>();
		// Probes SmileUtils by reflection for public fields ee_1, ee_2 and so on, stopping at the
		// first missing one: if ee_1 to ee_3 exist but not ee_4, the grid gets those three, so a
		// gap in the numbering hides every later expression.
		for (int i = 1;; i++) {
			try {
				SmileUtils.class.getField("ee_" + i);
			} catch (NoSuchFieldException e) {
				break;
			}
			expressions.add("ee_" + i);
		}
		// Appended after the scan, so the delete key is always the last grid cell.
		expressions.add("delete_expression");
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 0, expressions);
		GridView expressionGrid = (GridView) findViewById(R.id.grid_expression);
		expressionGrid.setAdapter(expressionAdapter);
		expressionGrid.setOnItemClickListener(new ExpressionClickListener(this, expressionAdapter));

		// Unread messages are marked before the list is first drawn, and refreshSelectLast then
		// scrolls to the newest message.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		markRead();
		messageAdapter = new ChatMessageAdapter(this, conversation, listView);
		listView.setAdapter(messageAdapter);
		messageAdapter.refreshSelectLast();

		newMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only this peer's messages are consumed: the broadcast is aborted so receivers of
				// lower priority never see it, then the messages are marked read and the list
				// scrolls to the end on the UI thread; messages from other senders pass on.
				if (toChatUsername.equals(intent.getStringExtra("from"))) {
					abortBroadcast();
					markRead();
					runOnUiThread(new SelectLastRunnable(HuanXinChatActivity.this));
				}
			}
		};
		ackReceiver = new MessageAckReceiver(this);
		deliveryReceiver = new MessageDeliveryReceiver(this);
		// Priority 2 for new messages and 5 for the acks; the abortBroadcast above only withholds
		// a new message from receivers ranked below 2.
		register(newMessageReceiver, EMChatManager.getInstance().getNewMessageBroadcastAction(), 2);
		register(ackReceiver, EMChatManager.getInstance().getAckMessageBroadcastAction(), 5);
		register(deliveryReceiver, EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction(), 5);
	}

	private void register(BroadcastReceiver receiver, String action, int priority) {
		IntentFilter filter = new IntentFilter(action);
		filter.setPriority(priority);
		registerReceiver(receiver, filter);
	}

	/** Acknowledges the unread received messages, which marks them read. */
	private void markRead() {
		// Iterates a copy, so the loop does not walk the conversation's own list while
		// acknowledgements are sent; only received, unread messages are acknowledged.
		for (EMMessage message : new ArrayList<EMMessage>(conversation.getAllMessages())) {
			if (message.direct == EMMessage.Direct.RECEIVE && message.isUnread()) {
				EMChatManager.getInstance().ackMessageRead(toChatUsername, message.getMsgId());
			}
		}
		// The unread count is reset even when no message needed an acknowledgement.
		conversation.resetUnreadMsgCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws rows so that messages and ack states that changed while the screen was hidden
		// appear; it does not scroll.
		messageAdapter.refresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Discards any recording still in progress without sending it; when none runs, it only
		// resets the press-to-talk views.
		stopRecording(false);
		unregisterReceiver(newMessageReceiver);
		unregisterReceiver(ackReceiver);
		unregisterReceiver(deliveryReceiver);
		// Cleared only if it still points here, so destroying an older instance never erases a
		// newer screen's reference.
		if (activityInstance == this) {
			activityInstance = null;
		}
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		case R.id.img_chat_setting:
			startActivity(new Intent(this, HuanXinChatSettingActivity.class).putExtra("userId", toChatUsername));
			break;
		case R.id.btn_set_mode_voice:
			// Voice mode: the keyboard, text field and both panels are hidden, and the
			// keyboard-mode button shows so that its own listener can switch back.
			SM.goneKeyboard(messageEdit);
			textInputLayout.setVisibility(View.GONE);
			pressToSpeakButton.setVisibility(View.VISIBLE);
			keyboardModeButton.setVisibility(View.VISIBLE);
			faceCheckedButton.setVisibility(View.GONE);
			expressionContainer.setVisibility(View.GONE);
			morePanel.setVisibility(View.GONE);
			break;
		case R.id.iv_emoticons_normal:
			SM.goneKeyboard(messageEdit);
			morePanel.setVisibility(View.GONE);
			expressionContainer.setVisibility(View.VISIBLE);
			faceCheckedButton.setVisibility(View.VISIBLE);
			break;
		case R.id.iv_emoticons_checked:
			expressionContainer.setVisibility(View.GONE);
			faceCheckedButton.setVisibility(View.GONE);
			break;
		case R.id.btn_more:
			SM.goneKeyboard(messageEdit);
			expressionContainer.setVisibility(View.GONE);
			faceCheckedButton.setVisibility(View.GONE);
			// Toggles the more panel, always closing the expression panel first so that at most
			// one panel is open.
			morePanel.setVisibility(morePanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			break;
		case R.id.btn_send:
			sendText(messageEdit.getText().toString());
			break;
		case R.id.txt_blacklist:
			morePanel.setVisibility(View.GONE);
			// The dialog can't be dismissed by an outside touch and is handed to BlacklistAddTask,
			// which runs on a new thread so the UI thread is not blocked.
			ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在移入黑名单...");
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			new Thread(new BlacklistAddTask(this, toChatUsername, progressDialog)).start();
			break;
		}
	}

	private void sendText(String content) {
		// Only an empty string is ignored; text made only of spaces is still sent.
		if (content.length() == 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.addBody(new TextMessageBody(content));
		messageEdit.setText("");
		send(message);
	}

	private void send(EMMessage message) {
		// Every outgoing message, text or voice, passes here: the receipt is this chat's peer, and
		// Utils.huanxin_send_add_params is applied before sending.
		message.setReceipt(toChatUsername);
		Utils.huanxin_send_add_params(this, message);
		// The callbacks may arrive off the UI thread, so success and failure both post a refresh
		// through runOnUiThread and the row is redrawn with its new state.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			public void onSuccess() {
				runOnUiThread(new RefreshRunnable(HuanXinChatActivity.this));
			}

			public void onError(int code, String error) {
				runOnUiThread(new RefreshRunnable(HuanXinChatActivity.this));
			}

			public void onProgress(int progress, String status) {
			}
		});
		// Redraws and scrolls at once, so the message appears before the send completes.
		messageAdapter.refreshSelectLast();
	}

	/** Hands the recorder's sound level to the mic image (one frame per quarter of the range). */
	private final Runnable micLevelRunnable = new Runnable() {
		public void run() {
			// getMaxAmplitude spans 0 to 32767, so multiplying by 4 and dividing by 32768 yields 0
			// to 3: an amplitude of 20000 gives 80000 / 32768 = 2, the third frame, and min keeps
			// the index inside the array.
			micHandler.sendEmptyMessage(Math.min(recorder.getMaxAmplitude() * micDrawables.length / 32768, micDrawables.length - 1));
			// Reposts itself every 200 ms until stopRecording removes it.
			micHandler.postDelayed(this, 200);
		}
	};

	private void startRecording() {
		pressToSpeakButton.setPressed(true);
		recordingContainer.setVisibility(View.VISIBLE);
		// Names the file after the peer and the current milliseconds: peer "hx123" at 1000 ms
		// gives hx1231000.amr.
		voiceFile = new File("/sdcard/yiban/voice/", toChatUsername + System.currentTimeMillis() + ".amr");
		voiceFile.getParentFile().mkdirs();
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			Log4Trace.show(e);
			recorder.release();
			recorder = null;
			return;
		}
		recordStart = SystemClock.elapsedRealtime();
		micHandler.post(micLevelRunnable);
	}

	/** Ends the recording; when send, it goes to the other user as a voice message with its length in seconds. */
	private void stopRecording(boolean send) {
		// Polling stops before the recorder is released, so micLevelRunnable never reads a
		// released or null recorder.
		micHandler.removeCallbacks(micLevelRunnable);
		pressToSpeakButton.setPressed(false);
		recordingContainer.setVisibility(View.INVISIBLE);
		if (recorder == null) {
			return;
		}
		try {
			// stop throws when no valid audio was captured, as after a very short press; the voice
			// message is then dropped.
			recorder.stop();
		} catch (RuntimeException e) {
			Log4Trace.show(e);
			send = false;
		}
		recorder.release();
		recorder = null;
		if (send) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			// Length in whole seconds, truncated: 2900 ms gives 2, and a press shorter than one
			// second gives 0.
			message.addBody(new VoiceMessageBody(voiceFile, (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000)));
			send(message);
		}
	}

	/** Hides the other panels before the text is typed. */
	public static void prepareTextInput(HuanXinChatActivity a) {
		a.morePanel.setVisibility(View.GONE);
		a.inputBarLayout.setBackgroundResource(R.drawable.input_bar_bg_active);
	}

	/**
	 * These static accessors let the listener and handler classes built in onCreate reach the
	 * private views; each returns the field as onCreate set it.
	 */
	public static View more(HuanXinChatActivity a) {
		return a.moreButton;
	}

	public static View sendButton(HuanXinChatActivity a) {
		return a.sendButton;
	}

	public static View buttonPressToSpeak(HuanXinChatActivity a) {
		return a.pressToSpeakButton;
	}

	public static View textInputArea(HuanXinChatActivity a) {
		return a.textInputLayout;
	}

	public static View text_mode(HuanXinChatActivity a) {
		return a.keyboardModeButton;
	}

	public static View face_mode(HuanXinChatActivity a) {
		return a.faceCheckedButton;
	}

	public static View expressionLayout(HuanXinChatActivity a) {
		return a.expressionContainer;
	}

	public static View inputBar(HuanXinChatActivity a) {
		return a.inputBarLayout;
	}

	public static View moreLayout(HuanXinChatActivity a) {
		return a.morePanel;
	}

	public static EditText inputET(HuanXinChatActivity a) {
		return a.messageEdit;
	}

	public static ImageView voiceIconView(HuanXinChatActivity a) {
		return a.micImage;
	}

	public static Drawable[] micImages(HuanXinChatActivity a) {
		return a.micDrawables;
	}

	public static ChatMessageAdapter adapter(HuanXinChatActivity a) {
		return a.messageAdapter;
	}

	/**
	 * Tells a group chat that its group is gone (destroyed, or the user removed from it) and closes
	 * the chat.
	 */
	public static class ChatGroupHelper {
		private final Activity activity;

		public ChatGroupHelper(Activity activity) {
			this.activity = activity;
		}

		public static Activity activity(ChatGroupHelper helper) {
			return helper.activity;
		}

		public void onGroupGone(boolean destroyed) {
			// The prompt is queued on the UI thread but finish is called at once on the calling
			// thread, so the prompt runs while the activity is already finishing.
			activity.runOnUiThread(destroyed ? new CurrentGroupPrompt(this) : new YouAreGroupPrompt(this));
			activity.finish();
		}
	}
}
