/*
 * Confirms leaving the filter screen: it dismisses the dialog, stores true under "FINISH2" through
 * SM.spSaveBoolean, then finishes the activity.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.half.activity.camera.CarmerFilterActivity;

/**
 * 结束弹出框确认事件
 * 
 */
public class FinishDialogConfirmListener implements View.OnClickListener {
	final CarmerFilterActivity activity;

	public FinishDialogConfirmListener(CarmerFilterActivity carmerFilterActivity) {
		this.activity = carmerFilterActivity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed first so it is not left attached to a finishing activity.
		activity.alertDialog.dismiss();
		SM.spSaveBoolean(activity, "FINISH2", true);
		activity.finish();
	}

}
