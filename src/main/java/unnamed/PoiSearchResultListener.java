/*
 * Receives POI search results for the build-mark search screen. Usable results become
 * SearchBuildMarkData rows appended to the activity's searchResults list. Then, if isSearching
 * reports true, the list is shown under a heading; otherwise searchNext() continues the search
 * chain. Empty or missing results toast only in searching mode, so the chain moves past them
 * silently.
 */
package unnamed;

import android.plus.SM;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.qh.half.activity.v3.SearchBuildMarkActivity;
import com.qh.half.adapter.SearchBuildMarkAdapter;
import com.qh.half.model.SearchBuildMarkData;

public class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final SearchBuildMarkActivity activity;

    public PoiSearchResultListener(SearchBuildMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null || result.getAllPoi() == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                || (result.getAllPoi() == null || result.getAllPoi().size() == 0)) {
            if (SearchBuildMarkActivity.isSearching(activity)) {
                SM.toast(activity.context, "此关键字无搜索结果");
            }
        } else {
            SM.goneKeyboard(activity.searchEdit);
            for (PoiInfo info : result.getAllPoi()) {
                if (info == null) continue;
                SearchBuildMarkData data = new SearchBuildMarkData();
                data.setId(info.uid);
                data.setName(info.name);
                data.setLongitude(String.valueOf(info.location.longitude));
                data.setLatitude(String.valueOf(info.location.latitude));
                // Distance from the activity's latLng is truncated by the int cast before being
                // stored as text, so 152.8 becomes "152".
                data.setDistance(String.valueOf((int) DistanceUtil.getDistance(activity.latLng, info.location)));
                data.setCity(info.city);
                // Rows are appended to the existing list, so results build up across successive
                // searchNext() rounds until the list is replaced.
                activity.searchResults.add(data);
            }
        }
        if (SearchBuildMarkActivity.isSearching(activity)) {
            activity.tipsText02.setText("“" + String.valueOf(activity.searchEdit.getText()).trim() + "”的搜索结果");
            // A new adapter is built over the whole accumulated list each time a result arrives in
            // searching mode.
            activity.listView02.setAdapter(new SearchBuildMarkAdapter(activity.context, activity.searchResults));
        } else {
            activity.searchNext();
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // 被POI搜索详情查询事件调用的回调函数
    }
}
