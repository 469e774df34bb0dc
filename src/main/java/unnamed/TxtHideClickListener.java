/*
 * Hides the InitFilterTxt move layout on click by setting it to GONE; TxtShowClickListener makes
 * it visible again.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.InitFilterTxt;

public class TxtHideClickListener implements View.OnClickListener {
	final InitFilterTxt txt;

	public TxtHideClickListener(InitFilterTxt txt) {
		this.txt = txt;
	}

	@Override
	public void onClick(View v) {
		InitFilterTxt.getMoveLayout(txt).setVisibility(View.GONE);
	}
}
