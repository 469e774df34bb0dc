/*
 * Click handler that starts SystemMessageActivity from the chat list activity's context field;
 * apart from that activity reference it keeps no state, so one instance can serve several views.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v3.SystemMessageActivity;
import com.qh.half.activity.v4.ChatListActivity_v4;

/**
 * Opens SystemMessageActivity from the chat list (its header and its footer).
 */
public class ChatListClickListener implements View.OnClickListener {
    final ChatListActivity_v4 activity;

    public ChatListClickListener(ChatListActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.context, SystemMessageActivity.class));
    }
}
