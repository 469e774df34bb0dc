/*
 * Save button handler: if photo data and its right-photo list are present, it screenshots the
 * detail into a bitmap and opens the activity's save dialog with it; otherwise the click is
 * ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

public class SavePhotoClickListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;

	public SavePhotoClickListener(PhotoDetailActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.photoData != null && activity.photoData.getRight_photo() != null) {
			Bitmap bitmap = PhotoDetailActivity_v4.takeScreenshot(activity, activity.photoData);
			activity.dialogWithSave(bitmap);
		}
	}
}
