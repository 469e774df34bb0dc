package unnamed;

import android.plus.SM;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qh.half.utils.Utils;
import com.qh.imin.R;

class HideBlackRunnable implements Runnable {
    final BlackHideTimerTask owner;

    HideBlackRunnable(BlackHideTimerTask blackHideTimerTask) {
        owner = blackHideTimerTask;
    }

    @Override
    public void run() {
        owner.activity.img_black.setVisibility(View.GONE);
        Animation Anmation = AnimationUtils.loadAnimation(
                owner.activity.context2, R.anim.gone);
        owner.activity.img_black.startAnimation(Anmation);

        // 显示首次使用帮助
        new Thread();
        try {
            Thread.sleep(1 * 1000);
            if (!SM.spLoadBoolean(
                    owner.activity.context2,
                    "is_show_help_01")) {
                Utils.dialogHelp(owner.activity.context2, 1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
