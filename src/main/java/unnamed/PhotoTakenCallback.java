/*
 * Writes the JPEG bytes from a camera shot to a fixed file and passes that file's absolute path on
 * to the camera screen's next step.
 */
package unnamed;

import android.hardware.Camera;
import android.plus.SM;

import com.qh.half.activity.camera2.Camera2Activity;
import com.qh.half.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoTakenCallback implements Camera.PictureCallback {

	final Camera2Activity activity;

	public PhotoTakenCallback(Camera2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Camera2Activity.getCamera(activity).stopPreview();
		Utils.checkHalfPath(activity.context);
		String path = "/sdcard/yiban/images/pic_take_photo.jpg";
		File pictureFile = new File(path);
		try {
			// With null data or a failed write, only a toast or a stack trace results, and
			// gotoNext still runs with the same path.
			if (data != null) {
				FileOutputStream fos = new FileOutputStream(pictureFile);
				try {
					fos.write(data);
				} finally {
					// The stream is closed in finally, so it is closed even when write throws.
					fos.close();
				}
			} else {
				SM.toast(activity.context, "抱歉，图片拍摄失败");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		path = pictureFile.getAbsolutePath();
		activity.gotoNext(path);
	}
}
