/*
 * Receives the outcome of sending a chat message and only logs whether sending succeeded or
 * failed; progress reports are ignored.
 */
package unnamed;

import android.plus.Log4Trace;

import com.easemob.EMCallBack;

class ChatSendCallback implements EMCallBack {
	final PublishResultCallback parent;

	ChatSendCallback(PublishResultCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onError(int arg0, String arg1) {
		Log4Trace.show("发送聊天消息：失败啊！！！");
	}

	@Override
	public void onProgress(int arg0, String arg1) {
	}

	@Override
	public void onSuccess() {
		Log4Trace.show("发送聊天消息：成功");
	}
}
