/*
 * JSON callback for the same screen that acts only on failure. A reply whose "result" is not "1"
 * toasts its "msg", and a success reply changes nothing. Unparseable JSON or a missing key is
 * logged through Log4Trace, and nothing is shown to the user.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v4.ChooseSexActivity_v4;

import org.json.JSONObject;

public class ChooseSexFailCallBack implements JsonTask.JsonCallBack {
    final ChooseSexActivity_v4 activity;

    public ChooseSexFailCallBack(ChooseSexActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (!jsonObject.getString("result").equals("1")) {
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
