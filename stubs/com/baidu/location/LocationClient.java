// Stand-in for the Baidu location SDK's LocationClient: each start hands its listeners one fix, read from baidu/location.properties, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Properties;

public class LocationClient {
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * The option is ignored in this stub, so location mode, coordinate type and address lookup
	 * change nothing; the real client applies them to its fixes.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void start() {
		started = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (!started) return;
				BDLocation location = readFix();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	private static BDLocation readFix() {
		Properties p = new Properties();
		try {
			InputStreamReader reader = new InputStreamReader(
					LocationClient.class.getResourceAsStream("/baidu/location.properties"), "UTF-8");
			p.load(reader);
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(p.getProperty("latitude"));
		location.longitude = Double.parseDouble(p.getProperty("longitude"));
		location.province = p.getProperty("province");
		location.city = p.getProperty("city");
		location.cityCode = p.getProperty("city_code");
		location.district = p.getProperty("district");
		location.address = p.getProperty("address");
		return location;
	}
}
