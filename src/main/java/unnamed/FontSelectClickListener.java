/*
 * Applies a downloaded font on click: the clicked view's tag must hold a font file path, which
 * Typeface.createFromFile loads.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.imin.R;

/**
 * 字体选择点击事件
 */
public class FontSelectClickListener implements View.OnClickListener{
	final CarmerFilterActivity activity;

	public FontSelectClickListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		activity.txtInitializer.getTxt_my_font().setTypeface(Typeface.createFromFile((String) v.getTag()));
		// Every downloaded font view is reset to the off background first, so the clicked one
		// alone ends with the on background.
		for (View view : activity.downloadedFontViews) {
			view.setBackgroundResource(R.drawable.shape_txt_font_off);
		}
		v.setBackgroundResource(R.drawable.shape_txt_font_on);
	}

}
