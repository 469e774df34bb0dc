/*
 * JSON callback for the sex choice screen. It parses the server reply and, when "result" is "1",
 * fills the two count labels from data.mm and data.gg; any other result toasts the server's "msg".
 * Parse errors and missing keys are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v4.ChooseSexActivity_v4;

import org.json.JSONObject;

public class ChooseSexCallBack implements JsonTask.JsonCallBack {
    final ChooseSexActivity_v4 activity;

    public ChooseSexCallBack(ChooseSexActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("result").equals("1")) {
                // Counts are taken as strings and shown verbatim before the fixed suffix, so a
                // reply of "12" displays as 12 followed by the label text.
                activity.girlNumView.setText(jsonObject.getJSONObject("data").getString("mm") + "名用户选择了女性");
                activity.boyNumView.setText(jsonObject.getJSONObject("data").getString("gg") + "名用户选择了男性");
            } else {
                SM.toast(activity.context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int reqId) {

    }
}
