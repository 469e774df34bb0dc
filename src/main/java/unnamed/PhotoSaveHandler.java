/*
 * Save callback from the detail pager adapter. When photo data and its right-photo list exist, it
 * screenshots the detail into a bitmap and passes it to the activity's save dialog; otherwise
 * nothing happens.
 */
package unnamed;

import android.graphics.Bitmap;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.adapter.v4.PhotoDetailViewPagerAdapter_v4;

public class PhotoSaveHandler implements PhotoDetailViewPagerAdapter_v4.SavePhotoListener {
	final PhotoDetailActivity_v4 activity;

	public PhotoSaveHandler(PhotoDetailActivity_v4 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback() {
		if (activity.photoData != null && activity.photoData.getRight_photo() != null) {
			Bitmap bitmap = PhotoDetailActivity_v4.takeScreenshot(activity, activity.photoData);// 截屏返回bitmap
			activity.dialogWithSave(bitmap);
		}
	}
}
