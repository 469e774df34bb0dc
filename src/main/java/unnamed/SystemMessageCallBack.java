/*
 * JSON callback for the system message list. Replies go whole to
 * SystemMessageActivity.handleResponse, and an error only stops the refresh spinner so it does not
 * keep spinning.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v3.SystemMessageActivity;

public class SystemMessageCallBack implements JsonTask.JsonCallBack {
    final SystemMessageActivity activity;

    public SystemMessageCallBack(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        SystemMessageActivity.handleResponse(activity, json);
    }

    @Override
    public void getError(int reqId) {
        activity.refreshLayout.setRefreshing(false);
    }
}
