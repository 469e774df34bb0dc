/*
 * Serves as the JsonTask callback for the score request sent by GameJsBridge.submitScore.
 */
package unnamed;

import android.plus.JsonTask;

class ScoreSubmitCallback implements JsonTask.JsonCallBack {
	final GameJsBridge bridge;

	ScoreSubmitCallback(GameJsBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public void getJsonCallBack(int status, String response) {

	}

	@Override
	public void getError(int status) {
	}

}
