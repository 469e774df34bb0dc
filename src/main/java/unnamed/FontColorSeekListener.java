/*
 * Maps seek bar progress to a text colour: the progress indexes the colors array of colour
 * resource ids, and the resolved colour is set on the font text view.
 */
package unnamed;

import android.widget.SeekBar;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 文字颜色筛选
 * 
 */
public class FontColorSeekListener implements SeekBar.OnSeekBarChangeListener {
	final CarmerFilterActivity activity;
	private final int[] colors;

	public FontColorSeekListener(CarmerFilterActivity carmerFilterActivity,
			int[] colors) {
		this.activity = carmerFilterActivity;
		this.colors = colors;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Progress 12 and above is ignored, so colors needs at least 12 entries; for example,
		// progress 3 uses colors[3].
		if (progress < 12) {
			activity.txtInitializer.getTxt_my_font().setTextColor(
					activity.getResources().getColor(colors[progress]));
		}
	}

}
