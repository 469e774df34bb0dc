/*
 * Confirm action of the clear-cache dialog: it closes the activity's shared dialog, then starts a
 * new ClearCacheTask that reaches the activity through this listener.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.SettingActivity_v4;

public class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity_v4 activity;

    public ClearCacheClickListener(SettingActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearDialog.dismiss();
        new ClearCacheTask(this).execute();
    }
}
