/*
 * Closes the feedback screen, first hiding the soft keyboard through the back button's view so the
 * keyboard does not outlive the activity.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v4.SettingFeedBackActivity_v4;

public class FeedBackCloseClickListener implements View.OnClickListener {
    final SettingFeedBackActivity_v4 activity;

    public FeedBackCloseClickListener(SettingFeedBackActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SM.goneKeyboard(activity.backButton);
        activity.finish();
    }
}
