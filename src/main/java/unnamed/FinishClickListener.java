/*
 * Closes SettingSNSActivity by calling finish on it whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.qh.half.activity.SettingSNSActivity;

public class FinishClickListener implements View.OnClickListener {

	final SettingSNSActivity activity;

	public FinishClickListener(SettingSNSActivity settingSNSActivity) {
		activity = settingSNSActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
