/*
 * Posted as a Runnable to redraw the chat list through the activity's adapter. It uses
 * refreshSelectLast rather than the plain refresh that RefreshRunnable calls.
 */
package unnamed;

import com.qh.half.activity.HuanXinChatActivity;

public class SelectLastRunnable implements Runnable {

	final HuanXinChatActivity activity;

	public SelectLastRunnable(HuanXinChatActivity huanXinChatActivity) {
		activity = huanXinChatActivity;
	}

	@Override
	public void run() {

		HuanXinChatActivity.adapter(activity).refreshSelectLast(); // 刷新ListView并且滚动到最后面
	}

}
