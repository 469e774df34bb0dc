/*
 * Shows an indeterminate, non-cancelable progress dialog on the main looper and stores it on the
 * settings activity, where ClearCacheTask later dismisses it.
 */
package unnamed;

import android.app.ProgressDialog;

import com.qh.half.activity.v4.SettingActivity_v4;

class ShowCacheProgressRunnable implements Runnable {
    final ClearCacheTask task;

    ShowCacheProgressRunnable(ClearCacheTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        SettingActivity_v4.setProgressDialog(task.listener.activity, ProgressDialog.show(task.listener.activity.context, null, "正在清理", true, false));
    }
}
