// Stand-in for EaseMob's demo UI code (chatuidemo): the chat list adapter. One row per conversation:
// the other side's name and head (from the newest named message's attributes), the last message, its
// time and the unread count; a row opens the chat with that user.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

	public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.em_row_chat_history, parent, false);
		final EMConversation conversation = getItem(position);
		EMMessage lastMessage = conversation.getLastMessage();
		final String[] nameAndHead = nameAndHead(conversation);

		((TextView) view.findViewById(R.id.em_name)).setText(nameAndHead[0]);
		ImageView avatar = (ImageView) view.findViewById(R.id.em_avatar);
		if (nameAndHead[1].length() == 0) {
			avatar.setImageResource(R.drawable.icon_defalu_head);
		} else {
			new AQuery(view).id(avatar).image(nameAndHead[1], true, true, 0, R.drawable.icon_defalu_head);
		}
		((TextView) view.findViewById(R.id.em_message)).setText(SmileUtils.getSmiledText(getContext(),
				CommonUtils.getMessageDigest(lastMessage, getContext())));
		((TextView) view.findViewById(R.id.em_time)).setText(timeFormat.format(new Date(lastMessage.getMsgTime())));
		TextView unreadText = (TextView) view.findViewById(R.id.em_unread_count);
		int unread = conversation.getUnreadMsgCount();
		unreadText.setText(String.valueOf(unread));
		unreadText.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.goToChat(getContext(), conversation.getUserName(), false, nameAndHead[0], nameAndHead[0],
						nameAndHead[1], "");
			}
		});
		return view;
	}

	/** {name, head url} of the other side, from the newest message that is not anonymous. */
	private static String[] nameAndHead(EMConversation conversation) {
		List<EMMessage> messages = conversation.getAllMessages();
		for (int i = messages.size() - 1; i >= 0; i--) {
			EMMessage message = messages.get(i);
			if (!message.getStringAttribute("anonymous", "").equals("1")) {
				String side = message.direct == EMMessage.Direct.RECEIVE ? "from_" : "to_";
				return new String[] { message.getStringAttribute(side + "username", conversation.getUserName()),
						message.getStringAttribute(side + "headimgurl", "") };
			}
		}
		return new String[] { conversation.getUserName(), "" };
	}
}
