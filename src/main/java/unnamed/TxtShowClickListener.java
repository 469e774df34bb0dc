/*
 * Makes the InitFilterTxt move layout visible on click; TxtHideClickListener sets the same layout
 * back to GONE.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.InitFilterTxt;

public class TxtShowClickListener implements View.OnClickListener {
	final InitFilterTxt txt;

	public TxtShowClickListener(InitFilterTxt txt) {
		this.txt = txt;
	}

	@Override
	public void onClick(View v) {
		InitFilterTxt.getMoveLayout(txt).setVisibility(View.VISIBLE);
	}
}
