/*
 * Response handler for single-list account changes: a result other than "1" shows the server's
 * "msg" as a toast, while success and transport errors stay silent.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.adapter.v4.SingleListViewAdapter_v4;

import org.json.JSONObject;

public  class ToastResultCallBack implements JsonTask.JsonCallBack{
   final SingleListViewAdapter_v4 adapter;

    public ToastResultCallBack(SingleListViewAdapter_v4 singleListViewAdapter_v4) {
        this.adapter = singleListViewAdapter_v4;
    }

    public void getError(int flag) {
    }

    public void getJsonCallBack(int flag, String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.getString("result").equals("1")) {
                SM.toast(adapter.context, object.getString("msg"));
                return;
            }
        } catch (Exception e) {
            // Bad JSON or a missing "result" or "msg" key is logged in full instead of shown.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }

    }

}
