/*
 * Opens the user-center screen for the owner of the right photo on the current page, unless that
 * owner is the logged-in user.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.activity.v4.UserCenterActivity_v4;
import com.qh.half.utils.Utils;

public class OpenRightUserCenterListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;

	/** 跳转至右侧用户中心 */
	public OpenRightUserCenterListener(PhotoDetailActivity_v4 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// There is no "no_value" case here, and the lookup throws if right_photo is null or the
		// page index is out of range.
		if (!Utils.get_user_id(activity.context).equals(
				activity.photoData.right_photo.get(activity.photoData.getPage()).right_photo_user_id)) {// 登录用户和右侧不相同
			activity.context.startActivity(new Intent(activity.context, UserCenterActivity_v4.class).putExtra(
					"ucenter_id", activity.photoData.right_photo.get(activity.photoData.getPage()).right_photo_user_id));// 跳转到右侧用户中心
		}
	}
}
