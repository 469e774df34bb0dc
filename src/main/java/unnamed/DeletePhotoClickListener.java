/*
 * Builds and sends the delete request for the photo on the detail screen. The left branch sends
 * the left photo id as reportid to one endpoint. The right branch sends the current page's right
 * photo id as delete_rightid to another. The reply goes to a DeletePhotoCallback given the same
 * side flag, photo data and dialog.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.view.View;

import com.qh.half.activity.v4.PhotoDetailActivity_v4;
import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.ApiSite;
import com.qh.half.utils.Utils;

import java.util.HashMap;

public class DeletePhotoClickListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;
	private final Dialog dialog;
	private final boolean isLeft;
	private final PhotoDetailLeftData photoData;

	public DeletePhotoClickListener(PhotoDetailActivity_v4 activity, boolean isLeft, PhotoDetailLeftData photoData,
			Dialog dialog) {
		this.activity = activity;
		this.isLeft = isLeft;
		this.photoData = photoData;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(activity.context));
		String url;

		if (isLeft) {// 删除左侧
			url = ApiSite.half_hidden_left;// 删除左侧url
			params.put("reportid", photoData.getLeft_photo_id());
		} else {// 删除右侧
			url = ApiSite.half_hidden_right;// 删除右侧
			// Throws if right_photo is null or the page index is outside the list.
			params.put("delete_rightid", photoData.right_photo.get(photoData.getPage()).right_photo_id);
		}
		// The endpoint path is appended to the root URL read from the context.
		url = Utils.get_url_root_v4(activity.context) + url;
		new JsonTask(activity.context, url, new DeletePhotoCallback(this, dialog, isLeft, photoData),
				1).asyncJson(params, true);
	}
}
