/*
 * Handles the server's reply to a third-party login. When result is "1", it saves the user id,
 * name, avatar and sex-edit flag to preferences, then runs the login dialog's callback. Otherwise
 * it toasts the server's msg.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseCallback implements JsonTask.JsonCallBack {
	
	final ThirdPartyLoginListener listener;
	
	LoginResponseCallback(ThirdPartyLoginListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void getJsonCallBack(int what, String content) {
		try {
			JSONObject jobj = new JSONObject(content);
			if (jobj.getString("result").equals("1")) {

				SM.spSaveString(this.listener.dialog.context, "user_id",
						jobj.getString("userid"));
				SM.spSaveString(this.listener.dialog.context, "user_name",
						jobj.getString("username"));
				SM.spSaveString(this.listener.dialog.context, "user_head",
						jobj.getString("avatar_large"));
				SM.spSaveString(this.listener.dialog.context, "user_is_sex",
						jobj.getString("is_edit_sex"));

				// The callback is optional; the user values are saved either way.
				if (this.listener.dialog.callback != null)
					this.listener.dialog.callback.callback();				

			} else
				SM.toast(this.listener.dialog.context, jobj.getString("msg"));
		} catch (JSONException e) {
			// A missing key stops processing at that point. Values saved before it stay saved, and
			// the callback does not run.
			Log4Trace.show(e);
		}
	}

	@Override
	public void getError(int what) {
	}
}
