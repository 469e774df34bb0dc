/*
 * Runs on the UI thread after BlacklistAddTask's SDK call succeeds. It closes the progress dialog
 * and shows a short success toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qh.imin.R;

class BlacklistSuccessNotifier implements Runnable {

	final BlacklistAddTask task;
	private final ProgressDialog progressDialog;

	BlacklistSuccessNotifier(BlacklistAddTask blacklistAddTask, ProgressDialog progressDialog) {
		this.task = blacklistAddTask;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		progressDialog.dismiss();
		// Uses the application context, which it reaches through the task's activity.
		Toast.makeText(task.activity.getApplicationContext(),
				R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT)
				.show();
	}

}
