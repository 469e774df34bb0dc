/*
 * Called by the auto-loading grid's footer to load more of the current tag, using the page counter
 * that TagDetailsJsonCallback last advanced.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.v4.TagDetailsActivity_v4;

public class TagDetailsLoadMoreListener implements GridViewWithAutoLoad.FootViewListener {
    final TagDetailsActivity_v4 activity;

    public TagDetailsLoadMoreListener(TagDetailsActivity_v4 activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.loadDatas(activity.utagId);
    }
}
