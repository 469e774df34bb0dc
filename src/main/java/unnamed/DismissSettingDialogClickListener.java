/*
 * Cancel action of the settings activity's clear dialog: it only dismisses that dialog, leaving
 * the cache and stored settings untouched.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.SettingActivity_v4;

public class DismissSettingDialogClickListener implements View.OnClickListener {
    final SettingActivity_v4 activity;

    public DismissSettingDialogClickListener(SettingActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
    }
}
