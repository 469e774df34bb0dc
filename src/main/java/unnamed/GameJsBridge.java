/*
 * Exposes two methods to the game page's JavaScript. submitScore sends the user id and score
 * through JsonTask, and ScoreSubmitCallback receives the reply. openShare creates a UMShare.
 */
package unnamed;

import android.plus.JsonTask;
import android.webkit.JavascriptInterface;

import com.qh.half.activity.GameActivity;
import com.qh.half.share.UMShare;
import com.qh.half.utils.Utils;

public class GameJsBridge {

	final GameActivity activity;

	public GameJsBridge(GameActivity activity) {
		this.activity = activity;
	}
	

	@JavascriptInterface  
	public void submitScore(int score) {
		// The score goes into the query as its decimal string; for example, 250 becomes score=250.
		String url =  "http://203.0.113.10:81/game/half_game.php?name=" + Utils.get_user_id(activity.context) + "&score=" +String.valueOf(score) ;
		new JsonTask(activity.context,url,new ScoreSubmitCallback(this), 0, false).asyncJson(null, true);  
	}
	
	@JavascriptInterface  
	public void openShare() {
		new UMShare();
		
	}
}
