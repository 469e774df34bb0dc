/*
 * Handles the server reply to a feedback submission. A result of "1" finishes the activity and
 * shows the success string. Any other result, or a transport error through getError, shows the
 * error string. func_id is not read.
 */
package unnamed;

import android.plus.JsonTask;
import android.widget.Toast;

import com.qh.half.activity.v4.SettingFeedBackActivity_v4;
import com.qh.imin.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackJsonCallback implements JsonTask.JsonCallBack {
    final SettingFeedBackActivity_v4 activity;

    public FeedBackJsonCallback(SettingFeedBackActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int func_id, String json) {
        JSONObject object;
        String result;
        try {
            object = new JSONObject(json);
            result = object.optString("result");
            // optString gives an empty string when "result" is missing, so such a reply takes the
            // error branch instead of throwing.
            if ("1".equals(result)) {
                activity.finish();
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.feed_back_success), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.feed_back_erro), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e1) {
            // A reply that is not valid JSON is only printed, with no toast.
            e1.printStackTrace();
        }
    }

    @Override
    public void getError(int errorNo) {
        Toast.makeText(activity,
                activity.getResources().getString(R.string.feed_back_erro), Toast.LENGTH_LONG).show();
    }
}
