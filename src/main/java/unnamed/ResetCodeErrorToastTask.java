/*
 * Main-looper runnable that toasts the fixed wrong-code message when a submitted verification code
 * is rejected.
 */
package unnamed;

import android.plus.SM;

class ResetCodeErrorToastTask implements Runnable {
    final ResetCodeSmsHandler owner;

    ResetCodeErrorToastTask(ResetCodeSmsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "验证码错误");
    }
}
