/*
 * Receives ordered broadcasts that report a sent message as read. It finds the conversation named
 * by the from extra, sets isAcked on the message with the msgid extra, and redraws the chat list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.HuanXinChatActivity;

// 消息ACK接收方
public class MessageAckReceiver extends BroadcastReceiver {

	final HuanXinChatActivity activity;

	public MessageAckReceiver(HuanXinChatActivity chatActivity) {
		activity = chatActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Consumes the ordered broadcast, so receivers with lower priority do not get it.
		abortBroadcast();
		String msgid = intent.getStringExtra("msgid"); // 消息id
		String from = intent.getStringExtra("from"); // 发送消息的人

		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(from);
		if (conversation != null) {
			// 把Message Ack状态更新成已读
			EMMessage msg = conversation.getMessage(msgid);
			if (msg != null) {
				msg.isAcked = true;
			}
		}
		// Runs even when no conversation or message matched; an unknown id then only causes a
		// redraw.
		HuanXinChatActivity.adapter(activity).notifyDataSetChanged();
	}
}
