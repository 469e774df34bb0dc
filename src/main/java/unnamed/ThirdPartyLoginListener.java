/*
 * Turns a user profile received from a third-party platform into a login request to the server. On
 * status 200 with data, it closes the login dialog, then fills a form map with the login type,
 * pass key and profile fields. It posts that map asynchronously, and LoginResponseCallback handles
 * the reply through this listener's dialog field. Any other status is only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.half.utils.ApiSite;
import com.qh.half.utils.LoginDialog;
import com.qh.half.utils.Utils;
import com.qh.imin.R;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLoginListener implements SocializeListeners.UMDataListener {

	final LoginDialog dialog;
	
	public ThirdPartyLoginListener(LoginDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onStart() {
		SM.toast(dialog.context, dialog.context.getResources().getString(
				R.string.begin_get_message));
	}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status == 200 && info != null) {

			if (dialog.dialog != null && dialog.dialog.isShowing())
				dialog.dialog.dismiss();

			Log4Trace.show("第三方登录：" + info.toString());

			HashMap map = new HashMap();

			map.put("at", LoginDialog.getLoginType(dialog));
			map.put("pass_key", ApiSite.pass_key);

			// Field names differ by platform. "wx" supplies headimgurl, nickname, unionid and
			// openid, and its sex value is passed on unchanged.
			if (LoginDialog.getLoginType(dialog).equals("wx")) {

				map.put("head", info.get("headimgurl"));
				map.put("name", info.get("nickname"));
				map.put("snsID", info.get("unionid"));
				map.put("token", info.get("openid"));
				map.put("sex", info.get("sex"));

			} else {

				map.put("head", info.get("profile_image_url"));
				map.put("name", info.get("screen_name"));
				map.put("snsID", info.get("uid"));
				map.put("token", info.get("access_token"));

				// Gender 男 becomes "1" and 女 becomes "0". Any other text is sent as is, and a
				// missing gender sends an empty string.
				if (info.get("gender") != null) {
					String sex = info.get("gender").toString();
					if (sex.equals("男"))
						sex = "1";
					if (sex.equals("女"))
						sex = "0";
					map.put("sex", sex);
				} else
					map.put("sex", "");
			}

			map.put("user_type", "1");

			new JsonTask(
					dialog.context,
					Utils.get_url_root_v4(dialog.context)
							+ ApiSite.half_login_v3,
					new LoginResponseCallback(this),
					1).asyncJson(map, true);

		} else
			Log4Trace.show("第三方登录授权失败：" + status);
	}
}
