/*
 * Handles the registration check reply. With "result" "1" it reads data.is_reg: "1" posts
 * NumberRegisteredToastTask to the main looper, and any other value starts PhoneSetInfoActivity
 * with the activity's phone and password. Other results store "msg" in the activity's toastMessage
 * and post RegisterMessageToastTask to show it.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.half.activity.v3.PhoneRegisterActivity;
import com.qh.half.activity.v3.PhoneSetInfoActivity;

import org.json.JSONObject;

public class PhoneRegisterCallBack implements JsonTask.JsonCallBack {
    final PhoneRegisterActivity activity;

    public PhoneRegisterCallBack(PhoneRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("result").equals("1")) {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject.getString("is_reg").equals("1")) {
                    // Toasts go through a Handler on the activity's main looper, so they appear on
                    // the UI thread whichever thread delivers this callback.
                    new Handler(activity.getMainLooper()).post(new NumberRegisteredToastTask(this));
                } else {
                    Intent intent = new Intent(activity.context, PhoneSetInfoActivity.class);
                    // The extra keys are passed exactly as spelled here, "moblie" included, so the
                    // receiving activity has to read the same strings.
                    intent.putExtra("moblie", activity.phone);
                    intent.putExtra("password", activity.password);
                    activity.startActivity(intent);
                }
            } else {
                // The message is kept in toastMessage because the posted task reads it later on the
                // main thread.
                activity.toastMessage = jsonObject.getString("msg");
                new Handler(activity.getMainLooper()).post(new RegisterMessageToastTask(this));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int reqId) {

    }
}
