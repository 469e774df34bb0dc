/*
 * Dismisses the CarmerFilterActivity's alertDialog on click and leaves the activity itself open.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

public class DialogDismissListener implements View.OnClickListener {
	final CarmerFilterActivity activity;

	public DialogDismissListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		activity.alertDialog.dismiss();
	}
}
