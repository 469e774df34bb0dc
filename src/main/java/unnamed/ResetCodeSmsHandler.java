/*
 * SMS SDK event handler for the reset-code screen. A completed code request posts
 * ResetCodeSmsSentToastTask. A code submission calls loadData() on success, or posts
 * ResetCodeErrorToastTask otherwise.
 */
package unnamed;

import android.os.Handler;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.half.activity.v3.PhoneResetCodeActivity;

public class ResetCodeSmsHandler extends EventHandler {
    final PhoneResetCodeActivity activity;

    public ResetCodeSmsHandler(PhoneResetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
            new Handler(activity.getMainLooper()).post(new ResetCodeSmsSentToastTask(this));
        }
        // Other events, and a code request that did not complete, fall through both checks and do
        // nothing.
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                activity.loadData();
            } else {
                new Handler(activity.getMainLooper()).post(new ResetCodeErrorToastTask(this));
            }
        }
    }
}
