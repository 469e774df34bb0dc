/*
 * Receives the outcome of a Umeng social follow request for SettingSNSActivity and prints a
 * success or failure message to standard output.
 */
package unnamed;

import com.qh.half.activity.SettingSNSActivity;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class FollowResultListener implements SocializeListeners.MulStatusListener{
	final SettingSNSActivity activity;

	public FollowResultListener(SettingSNSActivity settingSNSActivity) {
		this.activity = settingSNSActivity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(MultiStatus multiStatus, int stCode,
			SocializeEntity entity) {
		
		// Only status code 200 counts as success; every other code prints the failure message, and
		// onStart does nothing.
		if (stCode == 200) {
			System.out.println("关注成功....");
		} else {
			System.out.println("关注失败....");
		}
	}

}
