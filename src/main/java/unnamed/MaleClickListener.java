/*
 * Male option of the gender picker: while the dialog is open, it sets the activity's gender label
 * to "男" and closes the dialog. A null or closed dialog makes the click do nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.UserInformationActivity_v4;

public class MaleClickListener implements View.OnClickListener {
    final UserInformationActivity_v4 activity;
    private final Dialog dialog;

    public MaleClickListener(UserInformationActivity_v4 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            activity.sexText.setText("男");
            dialog.dismiss();
        }
    }
}
