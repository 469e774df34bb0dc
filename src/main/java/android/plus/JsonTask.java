package android.plus;

import android.app.ProgressDialog;
import android.content.Context;

import com.androidquery.AQuery;

import java.util.Map;

import unnamed.AjaxResponseCallback;

/**
 * A server request through AQuery: the params go as a form POST (multipart when a value is a File),
 * a null map as a GET; the answer goes to the callback with the task id, through AjaxResponseCallback.
 */
public class JsonTask {

	public interface JsonCallBack {
		void getJsonCallBack(int what, String json);

		void getError(int what);
	}

	public Context context;
	public String url;
	public Map<String, Object> params;
	public JsonCallBack callBack;
	public int taskId;
	public boolean showDialog;
	public ProgressDialog progressDialog;
	private String loadingMessage = "正在加载...";

	public JsonTask(Context context, String url, JsonCallBack callBack, int taskId) {
		this(context, url, callBack, taskId, false);
	}

	public JsonTask(Context context, String url, JsonCallBack callBack, int taskId, boolean showDialog) {
		this.context = context;
		this.url = url;
		this.callBack = callBack;
		this.taskId = taskId;
		this.showDialog = showDialog;
	}

	public JsonTask(Context context, String url, JsonCallBack callBack, int taskId, String loadingMessage) {
		this(context, url, callBack, taskId, true);
		this.loadingMessage = loadingMessage;
	}

	@SuppressWarnings("unchecked")
	public void asyncJson(Map<String, Object> params, boolean isPost) {
		this.params = params;
		if (showDialog) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(loadingMessage);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		AjaxResponseCallback cb = new AjaxResponseCallback(this, isPost);
		// The "url_host" setting, where set, points every request's host at another server
		String host = SM.spLoadString(context, "url_host");
		cb.url(host.equals("no_value") ? url : url.replaceFirst("^https?://[^/]+/", host));
		cb.type(String.class);
		if (isPost && params != null) {
			cb.params(params);
		}
		String cookie = SM.spLoadString(context, "Cookie");
		if (!cookie.equals("no_value")) {
			cb.header("Cookie", cookie);
		}
		new AQuery(context).ajax(cb);
	}
}
