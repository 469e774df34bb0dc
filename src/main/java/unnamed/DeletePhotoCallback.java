/*
 * Handles the server reply to a photo delete. On result "1" it dismisses the dialog and reloads
 * the activity's data. For a right photo it then removes that entry locally; for a left photo it
 * broadcasts a list update and finishes the activity. Other results show a tip dialog, malformed
 * JSON prints a stack trace, and request errors are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.plus.SM;

import com.qh.half.model.PhotoDetailLeftData;
import com.qh.half.utils.Utils;
import com.qh.imin.R;

import org.json.JSONException;
import org.json.JSONObject;

class DeletePhotoCallback implements JsonTask.JsonCallBack {
	final DeletePhotoClickListener parent;
	private final Dialog dialog;
	private final boolean isLeft;
	private final PhotoDetailLeftData photoData;

	DeletePhotoCallback(DeletePhotoClickListener parent, Dialog dialog, boolean isLeft, PhotoDetailLeftData photoData) {
		this.parent = parent;
		this.dialog = dialog;
		this.isLeft = isLeft;
		this.photoData = photoData;
	}

	@Override
	public void getJsonCallBack(int id, String json) {
		try {
			JSONObject jsonobject = new JSONObject(json);
			if ("1".equals(jsonobject.optString("result"))) {
				SM.toast(parent.activity.context, "嘿，再创造一张更有趣的吧！");
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				parent.activity.loadDatas();
				if (!isLeft) {
					// Removes by the current page index, so the page must still point at the
					// deleted photo; the adapter is then told its list changed.
					photoData.getRight_photo().remove(photoData.getPage());
					parent.activity.photoAdapter.notifyDataSetChanged();
					return;
				}
				Utils.sendBroadcast_update_listview(parent.activity.context, 2, photoData.getLeft_photo_id(), null);
				parent.activity.finish();
				return;
			}
			SM.dialog(parent.activity.context, parent.activity.context.getResources().getString(R.string.list_tips_del_03));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int id) {
	}
}
