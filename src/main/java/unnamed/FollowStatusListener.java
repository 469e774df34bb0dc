/*
 * Listens for the result of a follow request. It prints success when the code is 200 and failure
 * for any other code; the start event does nothing.
 */
package unnamed;

import com.qh.half.utils.LoginDialog;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class FollowStatusListener implements SocializeListeners.MulStatusListener {

	final LoginDialog dialog;
	
	public FollowStatusListener(LoginDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(MultiStatus status, int code, SocializeEntity entity) {
		if (code == 200) {
			System.out.println("关注成功....");
		} else {
			System.out.println("关注失败....");
		}
	}
}
