/*
 * Footer callback for the auto-loading grid: reaching the footer makes the picture search activity
 * call loadDatas().
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;

import com.qh.half.activity.v3.SearchPicActivity;

public class SearchPicFootViewListener implements GridViewWithAutoLoad.FootViewListener {
    final SearchPicActivity activity;

    public SearchPicFootViewListener(SearchPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.loadDatas();
    }
}
