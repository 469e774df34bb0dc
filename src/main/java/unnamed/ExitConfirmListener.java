/*
 * Confirm-button handler: when the given dialog is showing, it calls the activity's exit and then
 * dismisses the dialog; otherwise the click does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.SettingActivity_v4;

public class ExitConfirmListener implements View.OnClickListener {
	final SettingActivity_v4 activity;
	private final Dialog dialog;

	/** 确认退出 */
	public ExitConfirmListener(SettingActivity_v4 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			activity.exit();
			dialog.dismiss();
		}
	}
}
