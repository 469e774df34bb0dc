/*
 * Cancel handler for a dialog shown from SettingActivity_v4; the dialog is fixed at construction,
 * so each dialog needs its own listener instance, and a second click on a closed dialog does
 * nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.SettingActivity_v4;

/**
 * Click handler that closes the given dialog. The activity reference is stored but not read here.
 */
public class ExitCancelListener implements View.OnClickListener {
    final SettingActivity_v4 activity;
    private final Dialog dialog;

    public ExitCancelListener(SettingActivity_v4 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Skip dismiss when the dialog is absent or already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
