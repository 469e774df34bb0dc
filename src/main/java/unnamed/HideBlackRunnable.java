/*
 * Main-thread step posted by BlackHideTimerTask. It hides the img_black overlay, plays the gone
 * animation on it, and then schedules ShowHelpRunnable on the same looper 1 * 1000 milliseconds
 * later, so the help appears one second after the overlay goes.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.qh.imin.R;

class HideBlackRunnable implements Runnable {
    final BlackHideTimerTask owner;

    HideBlackRunnable(BlackHideTimerTask blackHideTimerTask) {
        owner = blackHideTimerTask;
    }

    @Override
    public void run() {
        owner.activity.img_black.setVisibility(View.GONE);
        owner.activity.img_black.startAnimation(AnimationUtils.loadAnimation(
                owner.activity.context, R.anim.gone));

        // 显示首次使用帮助, a second later, without holding up the screen meanwhile
        new Handler(owner.activity.getMainLooper()).postDelayed(new ShowHelpRunnable(owner.activity), 1 * 1000);
    }
}
