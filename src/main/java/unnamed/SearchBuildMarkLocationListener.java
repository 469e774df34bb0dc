/*
 * Location callback for the build-mark search screen. It keeps the latest non-null fix and stops
 * the location client on every callback. When a fix exists, it sets the city label and latLng,
 * starts a fresh searchResults list, sets search type 0 and begins the chained search with
 * searchNext().
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v3.SearchBuildMarkActivity;

import java.util.ArrayList;

public class SearchBuildMarkLocationListener implements HalfApplication.LocationListener {
    final SearchBuildMarkActivity activity;

    public SearchBuildMarkLocationListener(SearchBuildMarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void locationCallBack(BDLocation location) {
        if (location != null) {
            activity.location = location;
        }
        SearchBuildMarkActivity.getLocationClient(activity).stop();
        if (activity.location != null) {// 有定位数据
            SM.toast(activity.context, "正在搜索附近地点，请稍后...");
            activity.cityText.setText(activity.location.getCity());
            activity.latLng = new LatLng(activity.location.getLatitude(), activity.location.getLongitude());
            activity.searchResults = new ArrayList<>();
            SearchBuildMarkActivity.setSearchType(activity, 0);
            activity.searchNext();
        }
    }
}
