package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.renn.rennsdk.RennError;
import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.RennResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理返回消息
 * 
 */
public class RennResponseHandler extends Handler {

	final RennExecutor executor;
	
	public RennResponseHandler(RennExecutor executor) {
		super();
		this.executor = executor;
	}

	/**
	 * 处理请求异常、200以及其他错误码消息
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Bundle data = msg.getData();
		// A statusCode of -1 comes from a request exception in RennRequestThread, with the
		// exception message as the body.
		int statusCode = data.getInt("statusCode");
		String body = data.getString("body");
		try {
			if (-1 == statusCode) { // 处理请求异常
				if (RennExecutor.a(this.executor) != null) {
					RennExecutor.a(this.executor).onFailed("error", body);
				}
			} else {
				// Other bodies must parse as JSON, and non-200 bodies need an "error" object. A
				// parse failure reaches onFailed("error", message). RennExecutor.a's result is
				// used only when it is not null.
				JSONObject bodyObject = new JSONObject(body);
				if (200 == statusCode) {
					if (RennExecutor.a(this.executor) != null) {
						RennExecutor.a(this.executor).onSuccess(
								new RennResponse(bodyObject));
					}

				} else {
					JSONObject error = (JSONObject) bodyObject.get("error");
					String code = error.getString("code");
					Object message = error.get("message");
					if (RennExecutor.a(this.executor) != null) {
						RennError err = new RennError(
								code == null ? null : code.toString(),
								message == null ? null : message.toString());
						RennExecutor.a(this.executor).onFailed(err.getCode(),
								err.getMessage());
					}
				}
			}

		} catch (JSONException e) {
			if (RennExecutor.a(this.executor) != null) {
				RennExecutor.a(this.executor).onFailed("error", e.getMessage());
			}
		}
	}
}
