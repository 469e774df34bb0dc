package unnamed;

import android.plus.SM;

/**
 * Toasts toastMessage as it is at run time, not as it was when posted.
 */
class ResetCodeMessageToastTask implements Runnable {
    final ResetCodeCallBack owner;

    ResetCodeMessageToastTask(ResetCodeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, owner.activity.toastMessage);
    }
}
