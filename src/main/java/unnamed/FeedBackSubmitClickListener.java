/*
 * Submit button of the feedback screen: hides the soft keyboard through the back button's view,
 * then calls the activity's submitMessage.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.v4.SettingFeedBackActivity_v4;

public class FeedBackSubmitClickListener implements View.OnClickListener {
    final SettingFeedBackActivity_v4 activity;

    public FeedBackSubmitClickListener(SettingFeedBackActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏软键盘
        SM.goneKeyboard(activity.backButton);
        activity.submitMessage();
    }
}
