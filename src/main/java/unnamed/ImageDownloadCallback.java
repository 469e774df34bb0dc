/*
 * Finishes an image download for the camera screen. On HTTP 200 it moves on with the fixed path of
 * the downloaded search picture, and on any other status it shows a failure toast.
 */
package unnamed;

import android.plus.SM;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qh.half.activity.camera2.Camera2Activity;

import java.io.File;

public class ImageDownloadCallback extends AjaxCallback<File> {

	final Camera2Activity activity;

	public ImageDownloadCallback(Camera2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, File file, AjaxStatus status) {
		handleCallback(url, file, status);
	}

	public void handleCallback(String url, File file, AjaxStatus status) {
		super.callback(url, file, status);
		// Both outcomes store "no_value" under search_result in shared preferences, whatever the
		// status.
		if (status.getCode() == 200) {
			SM.spSaveString(activity.context, "search_result", "no_value");
			activity.gotoNext("/sdcard/yiban/images/pic_search.jpg");
		} else {
			SM.toast(activity.context, "图片下载失败，请再试一次");
			SM.spSaveString(activity.context, "search_result", "no_value");
		}
	}
}
