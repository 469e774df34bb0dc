/*
 * Cancels text editing: hides the overlay and edit font layouts, then passes the font text view to
 * SM.goneKeyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 文字取消编辑
 * 
 */
public class FontCancelListener implements View.OnClickListener{
	final CarmerFilterActivity activity;

	public FontCancelListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getOverlayLayout(activity).setVisibility(View.GONE);
		CarmerFilterActivity.getEditFontLayout(activity).setVisibility(View.GONE);
		SM.goneKeyboard(activity.txtInitializer.getTxt_my_font());
	}

}
