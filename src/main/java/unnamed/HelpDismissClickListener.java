/*
 * Closes the settings help dialog and records under "is_show_help_03" that the guide was seen.
 */
package unnamed;

import android.app.Dialog;
import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v4.SettingActivity_v4;

public class HelpDismissClickListener implements View.OnClickListener {
    final SettingActivity_v4 activity;
    private final Dialog dialog;

    public HelpDismissClickListener(SettingActivity_v4 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The flag below is saved even when the dialog is null or already closed, so any tap marks
        // the guide as shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // 记录指引已显示过
        SM.spSaveBoolean(activity.context, "is_show_help_03", true);
    }
}
