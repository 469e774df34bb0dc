/*
 * Completion callback for the chat login started by HuanxinLoginCallback. On success it sets the
 * user's trimmed nickname and creates the activity's MessageReceiver. It then registers that
 * receiver, the ack receiver and the push receiver for the chat manager's new-message, ack and cmd
 * broadcast actions. Finally it marks the chat app as initialised. A failure only prints its
 * message to stderr, and progress is ignored.
 */
package unnamed;

import android.content.IntentFilter;
import android.plus.Log4Trace;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.Utils;

class HuanxinConnectCallback implements EMCallBack {
    final HuanxinLoginCallback owner;

    HuanxinConnectCallback(HuanxinLoginCallback huanxinLoginCallback) {
        owner = huanxinLoginCallback;
    }

    @Override
    public void onSuccess() {
        Log4Trace.show("成功登录环信：" + Utils.get_huanxin_name(owner.activity.context));
        EMChatManager.getInstance()
                .updateCurrentUserNick(HalfApplication.currentUserNick.trim());
        // The receiver must be stored in the activity before registerReceiver below, which reads
        // it back through getMessageReceiver.
        MainActivity_v4.setMessageReceiver(owner.activity, owner.activity.new MessageReceiver());

        IntentFilter messageIntentFilter = new IntentFilter(EMChatManager
                .getInstance().getNewMessageBroadcastAction());
        // All three filters get priority 3; among ordered-broadcast receivers for the same action,
        // higher priorities run first.
        messageIntentFilter.setPriority(3);
        owner.activity.registerReceiver(MainActivity_v4.getMessageReceiver(owner.activity),
                messageIntentFilter);
        IntentFilter ackMessageIntentFilter = new IntentFilter(
                EMChatManager.getInstance()
                        .getAckMessageBroadcastAction());
        ackMessageIntentFilter.setPriority(3);
        owner.activity.registerReceiver(MainActivity_v4.getAckMessageReceiver(owner.activity), ackMessageIntentFilter);
        IntentFilter pushIntentFilter = new IntentFilter(
                EMChatManager.getInstance().getCmdMessageBroadcastAction());
        pushIntentFilter.setPriority(3);
        owner.activity.registerReceiver(MainActivity_v4.getPushReceiver(owner.activity),
                pushIntentFilter);
        EMChat.getInstance().setAppInited();
    }

    @Override
    public void onProgress(int arg0, String arg1) {

    }

    @Override
    public void onError(final int errorCode, final String message) {
        System.err.println("登录失败：" + message);
    }
}
