/*
 * Handles a server reply for the hobby screen. A result of "1" triggers nothing here, and any
 * other result shows the server's "msg". Parse failures, such as a missing "result" or "msg", are
 * only logged, and getError ignores transport errors.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v4.UserHobbyActivity_v4;

import org.json.JSONObject;

public class UserHobbyJsonCallback implements JsonTask.JsonCallBack {
    final UserHobbyActivity_v4 activity;

    public UserHobbyJsonCallback(UserHobbyActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
            } else {
                SM.toast(activity.context, object.getString("msg"));
            }

        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int errorNo) {
    }
}
