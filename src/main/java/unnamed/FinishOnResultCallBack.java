/*
 * Response handler for an account change sent from the region list: a "result" of "1" finishes the
 * activity behind the adapter's context, and any other result shows the server's "msg" as a toast.
 */
package unnamed;

import android.app.Activity;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.adapter.v4.SortRegionAdapter_v4;

import org.json.JSONObject;

public class FinishOnResultCallBack implements JsonTask.JsonCallBack {

    final SortRegionAdapter_v4 adapter;

    public FinishOnResultCallBack(SortRegionAdapter_v4 sortRegionAdapter_v4) {
        this.adapter= sortRegionAdapter_v4;
    }

    /**
     * Transport errors are ignored; there is neither a finish nor a toast.
     */
    public void getError(int what) {
    }

    public void getJsonCallBack(int what, String json) {

        try {
            JSONObject object = new JSONObject(json);
            if (object.getString("result").equals("1")) {
                ((Activity) SortRegionAdapter_v4.getContext(adapter)).finish();
                return;
            }
            SM.toast(SortRegionAdapter_v4.getContext(adapter), object.getString("msg"));
            return;
        } catch (Exception e) {
            // Parse failures, a missing key or any other exception are logged with full details
            // instead of reaching the caller.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }
}
