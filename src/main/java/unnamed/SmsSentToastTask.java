/*
 * Register-screen task run on the main looper after a code is sent. It toasts a notice, starts
 * codeTimer and sets the get-code background to icon_text2.
 */
package unnamed;

import android.plus.SM;

import com.qh.imin.R;

class SmsSentToastTask implements Runnable {
    final RegisterSmsHandler owner;

    SmsSentToastTask(RegisterSmsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "短信已发出，请注意查收");
        owner.activity.codeTimer.start();
        owner.activity.getCodeText.setBackgroundResource(R.drawable.icon_text2);
    }
}
