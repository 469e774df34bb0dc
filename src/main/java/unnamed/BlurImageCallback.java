/*
 * Shows a downloaded image file in a GPU-rendered view with a Gaussian blur, cropped to fill the
 * view. When the file is null, it only logs the url and status. callback simply hands its
 * arguments to showBlurredImage.
 */
package unnamed;

import android.content.Context;
import android.plus.Log4Trace;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.qh.half.utils.Utils;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class BlurImageCallback extends AjaxCallback<File> {

	private final Context context;
	private final GPUImageView view;
	
	public BlurImageCallback(Context context, GPUImageView view) {
		super();
		this.context = context;
		this.view = view;
	}
	
	@Override
	public void callback(String url, File file, AjaxStatus status) {
		showBlurredImage(url, file, status);
	}

	public void showBlurredImage(String url, File file, AjaxStatus status) {

		if(file != null) {
			
			Utils.checkHalfPath(context);
			
			// Release the image the view held before, so the new file replaces it.
			view.getGPUImage().deleteImage();
			view.setScaleType(GPUImage.ScaleType.CENTER_CROP);
			view.setImage(file);
			// Blur size 10. The filter is applied after the image, and a render is requested last
			// so the new frame is drawn.
			view.setFilter(new GPUImageGaussianBlurFilter(10.0f));
			view.requestRender();
			
		} else Log4Trace.show("下载失败：" + url + ";" + status);
	}
}
