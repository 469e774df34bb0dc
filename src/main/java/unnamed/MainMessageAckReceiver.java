/*
 * Ordered-broadcast receiver built with a MainActivity_v4: it stops the broadcast, finds the
 * conversation and message from the msgid and from extras, and sets isAcked on the message unless
 * the open chat screen is a one-to-one chat with that sender. A missing conversation or message
 * leaves nothing changed.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.HuanXinChatActivity;
import com.qh.half.activity.v4.MainActivity_v4;

public class MainMessageAckReceiver extends BroadcastReceiver {
    final MainActivity_v4 activity;

    public MainMessageAckReceiver(MainActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Aborting keeps this ordered broadcast from reaching receivers of lower priority.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        // 发送方
        String from = intent.getStringExtra("from");

        // The conversation is looked up by the sender's name.
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null) {
            // 把message设为已读
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {
                // With no chat screen open, the message is marked acked at once.
                if (HuanXinChatActivity.activityInstance == null) {
                    msg.isAcked = true;
                } else {
                    // With a chat screen open, one-to-one messages from the user being chatted
                    // with stay unacked here. Group messages and other senders are acked.
                    if (msg.getChatType() != EMMessage.ChatType.Chat
                            || !from.equals(HuanXinChatActivity.activityInstance.getToChatUsername())) {
                        // Example: while chatting with user A, a Chat-type message from A stays
                        // unacked, but one from user B or a group message from A is acked.
                        msg.isAcked = true;
                    }
                }
            }
        }
    }
}
