/*
 * JSON callback that ignores the response body: any reply makes the main activity call
 * getHuanXinData(), while errors are dropped.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.half.activity.v4.MainActivity_v4;

public class MainHuanXinCallBack implements JsonTask.JsonCallBack {
    final MainActivity_v4 activity;

    public MainHuanXinCallBack(MainActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        activity.getHuanXinData();
    }

    @Override
    public void getError(int reqId) {

    }
}
