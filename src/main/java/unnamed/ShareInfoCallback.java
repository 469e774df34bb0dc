/*
 * Caches share text from a server reply by reading title and sharetxt from the JSON and storing
 * them in preferences under the same keys.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v4.MainActivity_v4;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInfoCallback implements JsonTask.JsonCallBack {
    final MainActivity_v4 activity;

    public ShareInfoCallback(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int requestcode, String json) {
        try {
            JSONObject jInfo = new JSONObject(json);
            // Both reads happen before either save, so a missing key throws JSONException and
            // nothing is stored.
            String shareTitle = jInfo.getString("title")  ;
            String shareTxt = jInfo.getString("sharetxt");
            SM.spSaveString(activity.context, "title", shareTitle);
            SM.spSaveString(activity.context, "sharetxt", shareTxt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getError(int requestcode) {

    }
}
