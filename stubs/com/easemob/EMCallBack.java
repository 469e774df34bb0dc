// Stand-in for the EaseMob chat SDK: the callback of login, logout and sendMessage.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
