/*
 * Opens the user-center screen for the left photo's owner, passing that owner's id as the
 * ucenter_id extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.utils.Utils;

public class OpenLeftUserCenterListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;

	/** 跳转至左侧用户中心 */
	public OpenLeftUserCenterListener(PhotoDetailActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// With no logged-in user (id "no_value") the screen always opens. A logged-in user is
		// taken there only when the owner is someone else, so tapping one's own photo does
		// nothing.
		if (Utils.get_user_id(activity.context).equals("no_value")) {
			activity.context.startActivity(new Intent(activity.context, UserCenterActivity_v4.class).putExtra(
					"ucenter_id", activity.photoData.left_photo_user_id));
		} else if (!activity.photoData.left_photo_user_id.equals(Utils.get_user_id(activity.context))) {
			activity.context.startActivity(new Intent(activity.context, UserCenterActivity_v4.class).putExtra(
					"ucenter_id", activity.photoData.left_photo_user_id));
		}
	}
}
