/*
 * Receives a location fix and stops the location client on every callback. When a location is
 * known, it saves longitude, latitude, city code and city name as strings in preferences, then
 * reloads navigation data without forcing (false).
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v4.MainActivity_v4;

public class MainLocationListener implements HalfApplication.LocationListener {
    final MainActivity_v4 activity;

    public MainLocationListener(MainActivity_v4 activity){
        this.activity = activity;
    }

    @Override
    public void locationCallBack(BDLocation location) {
        // A null fix keeps the earlier activity.location, so the saves and reload below may reuse
        // an older position.
        if(location!=null)
            activity.location = location;
        MainActivity_v4.getLocationClient(activity).stop();
        if (activity.location != null) {
            SM.spSaveString(activity.context, "user_longitude", String.valueOf(activity.location.getLongitude()));
            SM.spSaveString(activity.context, "user_latitude", String.valueOf(activity.location.getLatitude()));
            SM.spSaveString(activity.context, "user_city_id", String.valueOf(activity.location.getCityCode()));
            SM.spSaveString(activity.context, "user_city_name", String.valueOf(activity.location.getCity()));
            activity.navLoadData(false);
        }
    }
}
