/*
 * Umeng social client listener for SettingSNSActivity that, when its operation completes, prints a
 * message and sets the given TextView to the no_sns string.
 */
package unnamed;

import android.widget.TextView;

import com.qh.half.activity.SettingSNSActivity;
import com.qh.imin.R;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class NoSnsAuthListener implements SocializeListeners.SocializeClientListener{
	final SettingSNSActivity activity;
	private final TextView textView;
	
	public NoSnsAuthListener(SettingSNSActivity settingSNSActivity,
			TextView textView) {
		this.activity = settingSNSActivity;
		this.textView = textView;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(int resultDataType, SocializeEntity resutlInfo) {
		System.out.println("没有授权----------");
		textView.setText(activity.getResources().getString(R.string.no_sns));
	}

}
