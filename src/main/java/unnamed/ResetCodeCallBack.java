/*
 * JSON callback for the reset-code screen. It parses the server's reply and branches on "result".
 * Any parse failure or missing key is only logged, so the screen stays open with no message.
 */
package unnamed;

import android.os.Handler;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v3.PhoneResetCodeActivity;

import org.json.JSONObject;

public class ResetCodeCallBack implements JsonTask.JsonCallBack {
    final PhoneResetCodeActivity activity;

    public ResetCodeCallBack(PhoneResetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // On success the server's "msg" is toasted directly and the screen closes. On failure
            // the message goes through toastMessage and a posted task.
            if (jsonObject.getString("result").equals("1")) {
                SM.toast(activity.context, jsonObject.getString("msg"));
                activity.finish();
            } else {
                activity.toastMessage = jsonObject.getString("msg");
                // Because toastMessage is a field on the activity, the text outlives this method
                // until the main looper runs the posted task.
                new Handler(activity.getMainLooper()).post(new ResetCodeMessageToastTask(this));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int reqId) {

    }
}
