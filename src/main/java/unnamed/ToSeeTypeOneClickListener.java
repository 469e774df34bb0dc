/*
 * Returns tosee_type as the string "1" with result code 1 and finishes PermissionActivity;
 * ToSeeTypeZeroClickListener does the same with "0".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.PermissionActivity;

public class ToSeeTypeOneClickListener implements View.OnClickListener{
	final PermissionActivity activity;

	public ToSeeTypeOneClickListener(PermissionActivity permissionActivity) {
		this.activity = permissionActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("tosee_type", "1");
		activity.setResult(1, intent);
		activity.finish();
	}

}
