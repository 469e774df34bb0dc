/*
 * JSON callback for picture search. Replies go to SearchPicActivity.handleResult with the flag
 * true, and a request error only toasts a timeout message asking the user to try again.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.activity.v3.SearchPicActivity;

public class SearchPicCallBack implements JsonTask.JsonCallBack {
    final SearchPicActivity activity;

    public SearchPicCallBack(SearchPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int reqId, String json) {
        SearchPicActivity.handleResult(activity, json, true);
    }

    @Override
    public void getError(int reqId) {
        SM.toast(activity.context, "搜索超时，请再试一次");
    }
}
