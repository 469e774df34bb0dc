/*
 * Main-looper runnable that toasts the fixed wrong-code message after a failed code submission on
 * the register screen.
 */
package unnamed;

import android.plus.SM;

class SmsCodeErrorToastTask implements Runnable {
    final RegisterSmsHandler owner;

    SmsCodeErrorToastTask(RegisterSmsHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "验证码错误");
    }
}
