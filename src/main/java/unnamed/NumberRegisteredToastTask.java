/*
 * Runnable posted to the main looper that toasts the fixed "number already registered" message
 * through the owner's activity context.
 */
package unnamed;

import android.plus.SM;

class NumberRegisteredToastTask implements Runnable {
    final PhoneRegisterCallBack owner;

    NumberRegisteredToastTask(PhoneRegisterCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "此号码已经被注册");
    }
}
