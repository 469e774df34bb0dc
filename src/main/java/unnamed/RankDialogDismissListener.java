/*
 * Closes the ranking dialog built by RankListCallback when its positive button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

class RankDialogDismissListener implements DialogInterface.OnClickListener {

	final RankListCallback callback;

	RankDialogDismissListener(RankListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
