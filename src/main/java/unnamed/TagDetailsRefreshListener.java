/*
 * On pull-to-refresh, resets the adapter to page 1 before reloading, so TagDetailsJsonCallback
 * replaces the grid's data instead of appending to it.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v4.TagDetailsActivity_v4;

public class TagDetailsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TagDetailsActivity_v4 activity;

    public TagDetailsRefreshListener(TagDetailsActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setPage(1);
        activity.loadDatas(activity.utagId);
    }
}
