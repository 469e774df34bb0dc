package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;

/** 关闭对话框 */
public class CloseDialogListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;
	private final Dialog dialog;

	public CloseDialogListener(PhotoDetailActivity_v4 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Dismissing does nothing when the dialog is null or already closed.
	 */
	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
