package unnamed;

import android.plus.SM;

/**
 * Shows whatever toastMessage holds when this runs, so a later write replaces it.
 */
class RegisterMessageToastTask implements Runnable {
    final PhoneRegisterCallBack owner;

    RegisterMessageToastTask(PhoneRegisterCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, owner.activity.toastMessage);
    }
}
