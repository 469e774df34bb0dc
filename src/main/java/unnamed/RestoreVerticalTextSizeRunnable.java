/*
 * Sets overturnVerticalText on the given ChoosePicShapeActivity back to its base size; as view
 * code it must run on the main thread.
 */
package unnamed;

import com.qh.half.activity.camera.ChoosePicShapeActivity;

/**
 * 恢复文字大小
 */
public class RestoreVerticalTextSizeRunnable implements Runnable {
	final ChoosePicShapeActivity activity;

	public RestoreVerticalTextSizeRunnable(ChoosePicShapeActivity choosePicShapeActivity) {
		this.activity = choosePicShapeActivity;
	}

	@Override
	public void run() {
		// setTextSize with one argument uses scaled pixels, so this means 16sp.
		activity.overturnVerticalText.setTextSize(16);
	}

}
