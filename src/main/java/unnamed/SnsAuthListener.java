/*
 * Follows a social-platform authorization started from SettingSNSActivity. When it completes, the
 * activity refreshes the authorization status it shows. When it fails or is cancelled, the control
 * for that platform is unchecked.
 */
package unnamed;

import android.os.Bundle;

import com.qh.half.activity.SettingSNSActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class SnsAuthListener implements SocializeListeners.UMAuthListener {

	final SettingSNSActivity activity;

	public SnsAuthListener(SettingSNSActivity settingSNSActivity) {
		super();
		activity = settingSNSActivity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {

	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {

		System.out.println("授权完成");
		// Reads the status again through the activity alone; the platform that completed is not
		// passed on.
		SettingSNSActivity.refreshAuthStatus(activity);

	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		// Error and cancel take the same path, so both leave the platform unchecked.
		SettingSNSActivity.uncheckMedia(activity, platform);
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		SettingSNSActivity.uncheckMedia(activity, platform);
	}

}
