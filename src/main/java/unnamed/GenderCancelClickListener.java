/*
 * Cancel option of the gender picker: it closes the dialog if the dialog is non-null and showing,
 * leaving the gender label unchanged. The activity field is stored but not read.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.UserInformationActivity_v4;

public class GenderCancelClickListener implements View.OnClickListener {
    final UserInformationActivity_v4 activity;
    private final Dialog dialog;

    public GenderCancelClickListener(UserInformationActivity_v4 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
