/*
 * Runs on the Timer thread while the activity's img_black view is visible, and posts
 * HideBlackRunnable to the main looper, because views may only be changed from the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.qh.half.activity.v4.MainActivity_v4;

import java.util.TimerTask;

public class BlackHideTimerTask extends TimerTask {
    final MainActivity_v4 activity;

    public BlackHideTimerTask(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.img_black.getVisibility() == View.VISIBLE) {
            new Handler(activity.getMainLooper()).post(new HideBlackRunnable(this));
        }
    }
}
