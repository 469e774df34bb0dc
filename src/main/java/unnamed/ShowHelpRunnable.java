/*
 * Shows the first-use help dialog, but only while the "is_show_help_01" setting reads false.
 */
package unnamed;

import android.plus.SM;

import com.qh.half.activity.v4.MainActivity_v4;
import com.qh.half.utils.Utils;

class ShowHelpRunnable implements Runnable {

	final MainActivity_v4 activity;

	ShowHelpRunnable(MainActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 显示首次使用帮助
		if (!SM.spLoadBoolean(activity.context, "is_show_help_01")) {
			Utils.dialogHelp(activity.context, 1);
		}
	}
}
