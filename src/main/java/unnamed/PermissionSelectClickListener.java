/*
 * Returns the adapter's chosen user to the calling screen and closes the permission activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class PermissionSelectClickListener implements View.OnClickListener {

	final PermissionActivity activity;

	public PermissionSelectClickListener(PermissionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("tosee_type", "2");
		intent.putExtra("tosee_userID", activity.adapter.getTosee_userID());
		intent.putExtra("tosee_userName", activity.adapter.getTosee_userName());
		// The caller receives result code 1 with tosee_type "2" and the user id and name, read
		// from the adapter at click time.
		activity.setResult(1, intent);
		activity.finish();
	}
}
