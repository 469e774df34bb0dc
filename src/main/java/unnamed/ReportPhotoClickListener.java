/*
 * Sends a report for the right photo on the current page, with the pass key, the logged-in user id
 * and reportTarget "1". The request goes to the report endpoint under the context's root URL, and
 * the reply goes to a ReportPhotoCallback holding the same dialog.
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

public class ReportPhotoClickListener implements View.OnClickListener {
	final PhotoDetailActivity_v4 activity;
	private final PhotoDetailLeftData photoData;
	private final Dialog dialog;

	/** 举报照片-确认监听器 */
	public ReportPhotoClickListener(PhotoDetailActivity_v4 activity, PhotoDetailLeftData photoData, Dialog dialog) {
		this.activity = activity;
		this.photoData = photoData;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("userid", Utils.get_user_id(activity.context));
		// Reads the current page of the right-photo list, so the list must be non-null and the
		// page index in range.
		params.put("reportid", photoData.getRight_photo().get(photoData.getPage()).getRight_photo_id());
		params.put("reportTarget", "1");
		String url = Utils.get_url_root_v4(activity.context) + ApiSite.half_report_right;
		new JsonTask(activity.context, url, new ReportPhotoCallback(this, dialog), 1).asyncJson(params, true);
	}
}
