/*
 * Broadcast receiver tied to one chat list activity: any broadcast delivered to it makes that
 * activity call refresh(), whatever the intent carries.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.half.activity.v4.ChatListActivity_v4;

public class ChatRefreshReceiver extends BroadcastReceiver {
    final ChatListActivity_v4 activity;

    public ChatRefreshReceiver(ChatListActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refresh();
    }
}
