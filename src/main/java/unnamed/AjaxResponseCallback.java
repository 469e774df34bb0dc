/*
 * Adapts an AJAX library callback to a JsonTask. The raw result is cast to a String and passed to
 * handleResponse. That method stores any response cookies, logs the request, strips a leading
 * byte-order mark from a 200 body, and calls the task's JsonCallBack with the body or an error. At
 * the end, the task's progress dialog is dismissed if the task asked for one and its host activity
 * is not finishing.
 */
package unnamed;

import android.app.Activity;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

import org.apache.http.cookie.Cookie;

@SuppressWarnings("rawtypes")
public class AjaxResponseCallback extends AjaxCallback {

	final JsonTask task;
	/**
	 * Only chooses which request method is logged; nothing here builds or sends the request.
	 */
	private final boolean isPost;

	/**
	 * isPost是否为POST方式 - 请求方式POST还是GET
	 */
	public AjaxResponseCallback(JsonTask task, boolean isPost) {
		this.task = task;
		this.isPost = isPost;
	}

	@Override
	public void callback(String url, Object object, AjaxStatus status) {
		// The cast assumes this callback was registered for String results; any other result type
		// throws ClassCastException.
		String response = (String) object;
		this.handleResponse(url, response, status);
	}

	public void handleResponse(String url, String response, AjaxStatus status) {
		if (status.getCookies().isEmpty() == false) {
			List<Cookie> cookies = status.getCookies();
			if (cookies.size() > 0) {
				StringBuffer cookieStr = new StringBuffer();
				for (Cookie cookie : cookies) {
					// Each cookie adds a leading space plus name=value;, so two cookies give "
					// a=1; b=2;" and the substring(1) below drops only that first space.
					cookieStr.append(" " + cookie.getName() + "=" + cookie.getValue() + ";");
				}
				SM.spSaveString(task.context, "Cookie", (cookieStr.toString().length() > 1) ? cookieStr.toString().substring(1) : cookieStr.toString());
			}
		}

		Log4Trace.i("Request URL:");
		Log4Trace.d(task.url);
		if (isPost == false) {// GET方式
			Log4Trace.i("Request Method:GET");
		} else {// POST方式
			Log4Trace.i("Request Method:POST");
		}
		Log4Trace.d(String.valueOf(task.params));
		Log4Trace.i("Cookies:");
		// 会话凭据不写入日志
		Log4Trace.d("***");

		// Any code other than 200, including other 2xx codes, takes the getError path.
		if (status.getCode() == 200) {
			if (response != null && response.startsWith("\uFEFF")) {
				response = response.substring(1);
			}
			Log4Trace.i("Response:");
			Log4Trace.d(response);
			if (task.callBack != null) {
				task.callBack.getJsonCallBack(task.taskId, response);
			}
		} else {
			Log4Trace.show("Error:" + status.getCode());
			if (task.callBack != null) {
				task.callBack.getError(task.taskId);
			}
		}
		Log4Trace.v("... ...");
		Log4Trace.v(" ");
		// The cast requires task.context to be an Activity, and the isFinishing check avoids
		// dismissing a dialog on a closing screen.
		if (task.showDialog && task.progressDialog != null && task.progressDialog.isShowing() && task.context != null
				&& !((Activity) task.context).isFinishing()) {
			try {
				task.progressDialog.dismiss();
			} catch (Exception ex) {
				Log4Trace.show(ex);
			}
		}
	}
}
