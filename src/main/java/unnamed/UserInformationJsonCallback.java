/*
 * Handles a server reply for the user information screen. On result "1" it hides the keyboard
 * through the head image view, shows a success toast and finishes the activity. Otherwise it shows
 * the server's "msg"; getError does nothing.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.activity.v4.UserInformationActivity_v4;

import org.json.JSONObject;

public class UserInformationJsonCallback implements JsonTask.JsonCallBack {
    final UserInformationActivity_v4 activity;

    public UserInformationJsonCallback(UserInformationActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optString gives an empty string for a missing "result", which goes to the else
            // branch. There a missing "msg" makes getString throw, and that is only logged.
            String result = object.optString("result");
            if ("1".equals(result)) {
                SM.goneKeyboard(activity.headImage);
                SM.toast(activity.context, "修改成功");
                activity.finish();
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
