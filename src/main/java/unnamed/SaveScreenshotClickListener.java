/*
 * Saves a prepared bitmap as a JPEG under /sdcard/yiban/myCollect/, toasts the folder path, and
 * closes the dialog it came from if that dialog is still showing.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.plus.SM;
import android.plus.ScreenShot;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveScreenshotClickListener implements View.OnClickListener {
    final PhotoDetailActivity_v4 activity;

    private final Bitmap bitmap;
    private final Dialog dialog;

    public SaveScreenshotClickListener(PhotoDetailActivity_v4 activity, Bitmap bitmap, Dialog dialog) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The file name comes from the local time at the moment of the click, so a save at
        // 14:05:09 ends in _140509.jpg; two saves within one second produce the same name.
        ScreenShot.saveBitmapToFile(
                bitmap,
                "/sdcard/yiban/myCollect/IMG_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date()) + ".jpg");
        SM.toast(activity.context, "图片已保存至/sdcard/yiban/myCollect/");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
