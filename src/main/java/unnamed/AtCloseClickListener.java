/*
 * Closes the AtActivity screen on click, first passing the activity's search button to
 * SM.goneKeyboard and then finishing the activity.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

public class AtCloseClickListener implements View.OnClickListener{
	final AtActivity activity;

	public AtCloseClickListener(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void onClick(View v) {
		SM.goneKeyboard(AtActivity.getSearchButton(activity));
		activity.finish();
	}

}
