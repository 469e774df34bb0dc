/*
 * Broadcast receiver that ignores the intent's contents and asks the main activity to recompute
 * its unread count for any broadcast it receives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.half.activity.v4.MainActivity_v4;

public class MainReloadReceiver extends BroadcastReceiver {
    final MainActivity_v4 activity;

    public MainReloadReceiver(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshUnreadCount();
    }
}
