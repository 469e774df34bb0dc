/*
 * Refreshes the chat message list by calling refresh on HuanXinChatActivity's adapter. Because it
 * is a Runnable, it can be posted to run later.
 */
package unnamed;

import com.qh.half.activity.HuanXinChatActivity;

public class RefreshRunnable implements Runnable {

	final HuanXinChatActivity activity;

	public RefreshRunnable(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;
	}

	@Override
	public void run() {

		// 刷新ListView
		HuanXinChatActivity.adapter(activity).refresh();
	}

}
