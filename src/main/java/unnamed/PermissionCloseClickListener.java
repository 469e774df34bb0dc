/*
 * Finishes PermissionActivity on click without setting a result, unlike the two ToSeeType
 * listeners, which return a tosee_type value.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class PermissionCloseClickListener implements View.OnClickListener{
	final PermissionActivity activity;

	public PermissionCloseClickListener(PermissionActivity permissionActivity) {
		this.activity = permissionActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
