/*
 * Returns the adapter's chosen user names and ids to the calling screen as result code 3, then
 * finishes AtActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.camera.AtActivity;

public class AtConfirmClickListener implements View.OnClickListener{
	final AtActivity activity;

	public AtConfirmClickListener(AtActivity atActivity) {
		this.activity = atActivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		intent.putExtra("notice_userName", activity.adapter.getNotice_user_name());
		// A blank id string is tested first because splitting "" still yields one element; so
		// blank gives 0 and "a,b" gives 2.
		intent.putExtra("at_sum", activity.adapter.getNotice_userid().trim().equals("")?0:activity.adapter.getNotice_userid().split(",").length);
		intent.putExtra("notice_userid", activity.adapter.getNotice_userid());
		activity.setResult(3, intent);
		activity.finish();
	}

}
