/*
 * Returns tosee_type as the string "0" with result code 1 and finishes PermissionActivity;
 * ToSeeTypeOneClickListener does the same with "1".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class ToSeeTypeZeroClickListener implements View.OnClickListener{
	final PermissionActivity activity;

	public ToSeeTypeZeroClickListener(PermissionActivity permissionActivity) {
		this.activity = permissionActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("tosee_type", "0");
		activity.setResult(1, intent);
		activity.finish();
	}

}
