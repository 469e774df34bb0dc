/*
 * SMS SDK event handler for the register screen. A completed code request posts SmsSentToastTask.
 * A code submission calls loadData() on success, or posts SmsCodeErrorToastTask for any other
 * result.
 */
package unnamed;

import android.os.Handler;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.half.activity.v3.PhoneRegisterActivity;

public class RegisterSmsHandler extends EventHandler {
    final PhoneRegisterActivity activity;

    public RegisterSmsHandler(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
            new Handler(activity.getMainLooper()).post(new SmsSentToastTask(this));
        }
        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
            if (result == SMSSDK.RESULT_COMPLETE) {
                // loadData() runs directly on whichever thread delivers afterEvent, unlike the
                // toasts, which are posted to the main looper.
                activity.loadData();
            } else {
                new Handler(activity.getMainLooper()).post(new SmsCodeErrorToastTask(this));
            }
        }
    }
}
