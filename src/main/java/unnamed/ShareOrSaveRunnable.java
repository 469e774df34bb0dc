/*
 * Writes a snapshot of the shape view to a fixed JPEG path and dismisses the dialog. It then calls
 * either the share step or the save-to-album step, depending on which view id was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.plus.ScreenShot;

import com.qh.half.activity.v4.PublishPhotoActivity_4;
import com.qh.half.utils.HalfShapeView;
import com.qh.imin.R;

public class ShareOrSaveRunnable implements Runnable {
	final PublishPhotoActivity_4 activity;
	private final HalfShapeView view;
	private final Dialog dialog;
	private final int shareTarget;

	/**
	 * view - 图片视图 dialog - 视图所在的对话框 shareTarget - 被点击的view的id，即分享或保存的目标ID
	 */
	public ShareOrSaveRunnable(PublishPhotoActivity_4 activity, HalfShapeView view, Dialog dialog, int shareTarget) {
		this.activity = activity;
		this.view = view;
		this.dialog = dialog;
		this.shareTarget = shareTarget;
	}

	@Override
	public void run() {
		// The snapshot is taken before dismiss, so the view is captured while its dialog is still
		// open.
		ScreenShot.saveBitmapToFile(new ScreenShot().takeViewShot(view), "/sdcard/yiban/images/pic_share_or_save.jpg");
		dialog.dismiss();
		// Any other shareTarget still writes the file and closes the dialog but calls neither
		// step.
		switch (shareTarget) {
		case R.id.img_sina:
			PublishPhotoActivity_4.callShareToSina(activity);
			break;
		case R.id.save_album:
			PublishPhotoActivity_4.callSaveImageToAlbum(activity);
			break;
		}
	}

}
