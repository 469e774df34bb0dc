/*
 * Click handler that dismisses the activity's dialog field and leaves the activity open; the field
 * must be non-null when clicked.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.PublishPhotoActivity_4;

public class DismissDialogListener implements View.OnClickListener {
	final PublishPhotoActivity_4 activity;

	public DismissDialogListener(PublishPhotoActivity_4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.dialog.dismiss();
	}
}
