/*
 * Runnable that resets the size of ChoosePicShapeActivity's overturnHorizontalText; it touches a
 * view, so it must run on the UI thread.
 */
package unnamed;

import com.qh.half.activity.camera.ChoosePicShapeActivity;

/**
 *	恢复文字大小
 */
public class RestoreHorizontalTextSizeRunnable implements Runnable {
	final ChoosePicShapeActivity activity;

	public RestoreHorizontalTextSizeRunnable(ChoosePicShapeActivity choosePicShapeActivity) {
		this.activity = choosePicShapeActivity;
	}

	@Override
	public void run() {
		// setTextSize with one argument uses scaled pixels, so this means 16sp.
		activity.overturnHorizontalText.setTextSize(16);
	}
}
