/*
 * Forwards seek bar progress to the activity's filterAdjuster and then asks the GPU image view to
 * render again, so the change shows at once.
 */
package unnamed;

import android.widget.SeekBar;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 滤镜弹出筛选
 */
public class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final CarmerFilterActivity activity;

	public FilterSeekBarListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only values strictly between 25 and 75 are applied; for example, 50 is forwarded, while
		// 25 or 80 is ignored and the last setting stays.
		if(progress>25&&progress<75){
			activity.filterAdjuster.adjust(progress);
			CarmerFilterActivity.getGpuImageView(activity).requestRender();
		}
	}

}
