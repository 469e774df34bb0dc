/*
 * Swipe-to-refresh handler for the photo detail screen that reloads the screen's data through
 * loadDatas on every pull.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class PhotoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PhotoDetailActivity_v4 activity;

    public PhotoRefreshListener(PhotoDetailActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadDatas();
    }
}
