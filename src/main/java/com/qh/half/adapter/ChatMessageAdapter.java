/*
 * Adapts an EMConversation to a ListView without copying it: count and items are read from the
 * conversation's message list on every call, so refresh is only notifyDataSetChanged. Rows come in
 * two view types, received and sent, so recycled views always match their layout. A single
 * MediaPlayer is shared by all voice rows.
 */
package com.qh.half.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.imin.R;

/**
 * The messages of one conversation, received on the left and sent on the right; each shows the
 * head its sender attached (the anonymous one for an anonymous message) and, when sent, whether it
 * was delivered or read. The time shows above a message sent over five minutes after the last. A
 * voice message shows its length and plays on a tap.
 */
public class ChatMessageAdapter extends BaseAdapter {
	private final Context context;
	private final EMConversation conversation;
	private final ListView listView;
	private MediaPlayer player;

	public ChatMessageAdapter(Context context, EMConversation conversation, ListView listView) {
		this.context = context;
		this.conversation = conversation;
		this.listView = listView;
	}

	public void refresh() {
		notifyDataSetChanged();
	}

	public void refreshSelectLast() {
		notifyDataSetChanged();
		listView.setSelection(getCount() - 1);
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public EMMessage getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).direct == EMMessage.Direct.RECEIVE ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage message = getItem(position);
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		// A recycled view is reused as it is; the row type guarantees it was inflated from the
		// same layout.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(received ? R.layout.row_received_message : R.layout.row_sent_message, parent, false);
		}
		// Messages whose "anonymous" attribute is exactly "1" show "anonymous_head" instead of
		// "from_headimgurl"; a missing attribute reads as empty and shows the sender's head.
		boolean anonymous = message.getStringAttribute("anonymous", "").equals("1");
		ImageLoadUtil.show(context, message.getStringAttribute(anonymous ? "anonymous_head" : "from_headimgurl", ""),
				(ImageView) convertView.findViewById(R.id.img_head), 100);
		TextView contentText = (TextView) convertView.findViewById(R.id.txt_content);
		if (message.getType() == EMMessage.Type.VOICE) {
			final VoiceMessageBody voice = (VoiceMessageBody) message.getBody();
			contentText.setText(voice.getLength() + "\"");
			contentText.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					play(voice.getLocalUrl());
				}
			});
		} else {
			// Message types other than voice and text show an empty body.
			String text = message.getType() == EMMessage.Type.TXT ? ((TextMessageBody) message.getBody()).getMessage() : "";
			contentText.setText(SmileUtils.getSmiledText(context, text));
			// Clears any listener left by a voice message that last used this recycled view.
			contentText.setOnClickListener(null);
			contentText.setClickable(false);
		}
		TextView timeText = (TextView) convertView.findViewById(R.id.txt_time);
		// The time shows on the first row, or when more than five minutes have passed since the
		// previous message: messages 360000 ms apart show it, while messages exactly 300000 ms
		// apart do not.
		if (position == 0 || message.getMsgTime() - getItem(position - 1).getMsgTime() > 5 * 60 * 1000) {
			timeText.setText(DateFormat.format("MM-dd kk:mm", message.getMsgTime()));
			timeText.setVisibility(View.VISIBLE);
		} else {
			timeText.setVisibility(View.GONE);
		}
		if (!received) {
			((TextView) convertView.findViewById(R.id.txt_ack)).setText(message.isAcked ? "已读" : message.isDelivered ? "已送达" : "");
		}
		return convertView;
	}

	/** Plays a voice message's file, ending the one that played before. */
	private void play(String path) {
		// Releasing the previous player first means a new tap cuts off whatever was still playing.
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}
}
