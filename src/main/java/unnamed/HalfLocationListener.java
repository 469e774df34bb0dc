/*
 * app.locationListener is read at each fix, so replacing it redirects later fixes and setting it
 * to null drops them.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.qh.half.HalfApplication;

/**
 * Hands each Baidu fix to the screen that set HalfApplication.locationListener.
 */
public class HalfLocationListener implements BDLocationListener {
	final HalfApplication app;

	public HalfLocationListener(HalfApplication app) {
		this.app = app;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (app.locationListener != null) {
			app.locationListener.locationCallBack(location);
		}
	}
}
