/*
 * Receives a location fix, stores it on the activity when non-null, stops the location client, and
 * writes "province,city" into the address text view.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.qh.half.HalfApplication;
import com.qh.half.activity.v4.PublishPhotoActivity_4;

public class LocationUpdateListener implements HalfApplication.LocationListener {
	final PublishPhotoActivity_4 activity;

	public LocationUpdateListener(PublishPhotoActivity_4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		if (location != null) {
			activity.location = location;
		}
		PublishPhotoActivity_4.getLocationClient(activity).stop();

		// A null fix keeps any location stored earlier; the method returns early only when none
		// was ever stored.
		if (activity.location == null)
			return;

		// String.valueOf renders a missing part as the text null, e.g. "null,null" when both are
		// absent.
		String addressText = String.valueOf(activity.location.getProvince()) + ","
				+ String.valueOf(activity.location.getCity());
		PublishPhotoActivity_4.getAddressText(activity).setText(addressText);
	}
}
