/*
 * Handles the reply to an update check by reading version, title, context and url from the JSON
 * and passing them to UpdateManager, along with a download folder on external storage. A missing
 * key makes getString throw, which is only logged; network errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.UpdateManager;

import com.qh.half.activity.v4.MainActivity_v4;

import org.json.JSONObject;

public class AppUpdateCallback implements JsonTask.JsonCallBack {
    final MainActivity_v4 activity;

    public AppUpdateCallback(MainActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int what, String json) {
        try {
            JSONObject json_ = new JSONObject(json);
            new UpdateManager(activity.context, json_.getString("version"), json_.getString("title"), json_.getString("context"), json_.getString("url"), "/sdcard/yiban/apk/");
        } catch (Exception ex) {
            Log4Trace.show(ex);
        }
    }

    @Override
    public void getError(int what) {

    }
}
