/*
 * Mirrors the edit field into the font text view as the user types and updates a length counter;
 * only onTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.qh.half.activity.camera.CarmerFilterActivity;
import com.qh.imin.R;

/**
 * 滤镜字体文字编辑看着器
 */
public class FontTextWatcher implements TextWatcher{
	final CarmerFilterActivity activity;

	public FontTextWatcher(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty field shows the goto_edit_font placeholder; unlike the confirm listener, text
		// made only of spaces is shown as typed.
		if (s.length() == 0) {
			activity.txtInitializer.getTxt_my_font().setText(activity.getResources().getString(R.string.goto_edit_font));
		} else {
			activity.txtInitializer.getTxt_my_font().setText(s);
		}
		// The counter shows the raw length over 10, so "abc" gives "3/10"; the 10 is display text
		// and is not enforced here.
		CarmerFilterActivity.getFontLengthText(activity).setText(String.valueOf(s.length()) + "/10");

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
