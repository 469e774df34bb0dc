/*
 * Runs on the main looper once a code is reported sent. It toasts a notice, starts the activity's
 * codeTimer and sets the get-code text background to icon_text2.
 */
package unnamed;

import android.plus.SM;

import com.qh.imin.R;

class ResetCodeSmsSentToastTask implements Runnable {
    final ResetCodeSmsHandler owner;

    ResetCodeSmsSentToastTask(ResetCodeSmsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "短信已发出，请注意查收");
        owner.activity.codeTimer.start();
        owner.activity.getCodeText.setBackgroundResource(R.drawable.icon_text2);
    }
}
