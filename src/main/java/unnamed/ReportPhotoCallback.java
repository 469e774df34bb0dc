/*
 * Handles the reply to a report request. On result "1" it dismisses the dialog with the success
 * text, and on other results it uses the failure text. Malformed JSON prints its stack trace, and
 * request errors are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.plus.JsonTask;
import android.plus.SM;

import org.json.JSONException;
import org.json.JSONObject;

class ReportPhotoCallback implements JsonTask.JsonCallBack {
	final ReportPhotoClickListener parent;
	private final Dialog dialog;
	
	ReportPhotoCallback(ReportPhotoClickListener parent,
			Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void getJsonCallBack(int id, String result) {
		try {
			JSONObject jsonobject = new JSONObject(result);
			if ("1".equals(jsonobject.optString("result"))) {
				// The success text is nested inside this check, so it is skipped when the dialog
				// is null or already hidden.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					SM.toast(parent.activity.context, "屏蔽成功");
				}
			}  else{
				SM.toast(parent.activity.context, "屏蔽失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void getError(int id) {
	}
}
