/*
 * Holds the dialog passed at construction; the same listener can be set on several views, and any
 * of them closes that dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on click. A null dialog or one that is not showing is ignored.
 */
public class DismissMessageDialogListener implements View.OnClickListener {

	private final Dialog dialog;
	
	public DismissMessageDialogListener(Dialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
        }
	}
}
