/*
 * Swipe-to-refresh handler that reloads nothing. It only posts StopRefreshTask to hide the spinner
 * 1500 ms later, on the looper of the thread calling onRefresh.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v3.SearchBuildMarkActivity;

public class SearchBuildMarkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SearchBuildMarkActivity activity;

    public SearchBuildMarkRefreshListener(SearchBuildMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new StopRefreshTask(this), 1500);
    }
}
