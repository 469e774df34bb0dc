/*
 * Bitmap load callback for ChoosePicShapeActivity. After the base class runs, it reads the picture
 * file's rotation through SM.getRota, logs the path, front flag, rotation and sizes before and
 * after, fits the main image with Utils.fitScreen, and attaches an OnTouchListener4AdjustImg to
 * it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.plus.Log4Trace;
import android.plus.SM;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.qh.half.activity.camera.ChoosePicShapeActivity;
import com.qh.half.activity.camera.OnTouchListener4AdjustImg;
import com.qh.half.utils.Utils;

import java.io.File;

/**
 * 装载图片回调
 *
 */
public class PicLoadCallback extends BitmapAjaxCallback{
	final ChoosePicShapeActivity activity;

	public PicLoadCallback(ChoosePicShapeActivity choosePicShapeActivity) {
		this.activity = choosePicShapeActivity;
	}

	@Override
	protected void callback(String url, ImageView iv, Bitmap bm,
			AjaxStatus status) {
		// The base class callback runs even for a failed load, before the null check.
		super.callback(url, iv, bm, status);
		// A failed load leaves nothing to fit or adjust.
		if (bm == null) {
			return;
		}
		// Rotation is read from the file at picPath rather than the bitmap, and is passed to
		// fitScreen together with the decoded width, height and isFront.
		int rota=SM.getRota(new File(activity.picPath));
		Log4Trace.show("图片文件的路径："+activity.picPath+"\n是否前置拍摄："+activity.isFront+"\n图片角度："+String.valueOf(rota)+"\n（处理前）宽："+activity.picWidth+" ; 高："+activity.picHeight+"\n（处理后）宽："+bm.getWidth()+" ; 高："+bm.getHeight());
		Utils.fitScreen(activity.context, ChoosePicShapeActivity.getMainImage(activity), bm.getWidth(),bm.getHeight(), rota, activity.isFront);
		// The touch listener is attached only after a bitmap has loaded, so a failed load leaves
		// the image without one.
		ChoosePicShapeActivity.getMainImage(activity).setOnTouchListener(
				new OnTouchListener4AdjustImg(ChoosePicShapeActivity.getMainImage(activity)));
	}
}
