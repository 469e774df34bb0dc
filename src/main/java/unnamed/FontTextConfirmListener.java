/*
 * Confirms text editing: hides the overlay and edit font layouts, copies the edit field's text
 * into the font text view, and passes that view to SM.goneKeyboard.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.imin.R;

/**
 文字确定编辑
 */
public class FontTextConfirmListener implements View.OnClickListener{
	final CarmerFilterActivity activity;

	public FontTextConfirmListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		CarmerFilterActivity.getOverlayLayout(activity).setVisibility(View.GONE);
		CarmerFilterActivity.getEditFontLayout(activity).setVisibility(View.GONE);
		// Text that is empty after trimming falls back to the goto_edit_font placeholder;
		// otherwise the untrimmed text is used, so " hi " keeps its spaces.
		if (!CarmerFilterActivity.getEditText(activity).getText().toString().trim().equals("")) {
			activity.txtInitializer.getTxt_my_font().setText(CarmerFilterActivity.getEditText(activity).getText().toString());
		} else {
			activity.txtInitializer.getTxt_my_font().setText(activity.getResources().getString(R.string.goto_edit_font));
		}
		SM.goneKeyboard(activity.txtInitializer.getTxt_my_font());
	}

}
