/*
 * Handles chat command broadcasts. It aborts the ordered broadcast so lower-priority receivers do
 * not get it, reads the EMMessage extra, and takes the custom action from its CmdMessageBody. The
 * action is only logged, with no further handling.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.imin.R;

public class PassthroughReceiver extends BroadcastReceiver {
    final MainActivity_v4 activity;

    public PassthroughReceiver(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.abortBroadcast();
        Log4Trace.show("收到透传消息");
        String messageId = intent.getStringExtra("msgid");
        EMMessage message = intent.getParcelableExtra("message");
        // The cast assumes a command message; any other body type throws ClassCastException.
        CmdMessageBody cmdMsgBody = (CmdMessageBody) message
                .getBody();
        final String action = cmdMsgBody.action;// 获取自定义action

        Log4Trace.show(String.format("透传消息：action:%s,message:%s",action,message.toString()));

        Log4Trace.show(activity.getResources().getString(R.string.receive_the_passthrough)+action);

    }
}
