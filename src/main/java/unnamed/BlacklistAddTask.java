/*
 * Adds one user to the chat SDK's blacklist away from the UI thread, then posts the outcome back
 * to HuanXinChatActivity's UI thread. There a notifier dismisses the progress dialog and shows a
 * toast.
 */
package unnamed;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.qh.half.activity.HuanXinChatActivity;

public class BlacklistAddTask implements Runnable {
	/**
	 * Package-private so that both notifiers can reach the activity through task.activity.
	 */
	final HuanXinChatActivity activity;
	private final String username;
	private final ProgressDialog progressDialog;

	public BlacklistAddTask(HuanXinChatActivity huanXinChatActivity, String username, ProgressDialog progressDialog) {
		this.activity = huanXinChatActivity;
		this.username = username;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {

		try {
			// 调用sdk的将用户加入到黑名单方法
			EMContactManager.getInstance().addUserToBlackList(username, false);
			// Posted only if addUserToBlackList returned without throwing. An EaseMobException
			// skips this line and posts the failure notifier instead.
			activity.runOnUiThread(new BlacklistSuccessNotifier(this,
					progressDialog));
		} catch (EaseMobException e) {
			e.printStackTrace();
			activity.runOnUiThread(new BlacklistFailureNotifier(this,
					progressDialog));
		}

	}

}
