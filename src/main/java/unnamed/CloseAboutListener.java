/*
 * Click handler that closes the held activity by calling its finish method on every click.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.v4.SettingAboutActivity_v4;

public class CloseAboutListener implements View.OnClickListener {
	final SettingAboutActivity_v4 activity;

	/** 点击左上角的关闭 */
	public CloseAboutListener(SettingAboutActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
