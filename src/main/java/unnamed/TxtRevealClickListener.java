package unnamed;

import android.view.View;

import com.qh.half.activity.camera.InitFilterTxt;

public class TxtRevealClickListener implements View.OnClickListener {
	final InitFilterTxt txt;

	public TxtRevealClickListener(InitFilterTxt txt) {
		this.txt = txt;
	}

	@Override
	public void onClick(View v) {
		// Makes the floating text layout visible, the same as TxtShowClickListener.
		InitFilterTxt.getMoveLayout(txt).setVisibility(View.VISIBLE);
	}
}
