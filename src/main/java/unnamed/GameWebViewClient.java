/*
 * Keeps every link the game page follows inside the same WebView, and turns JavaScript on before
 * each load.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qh.half.activity.GameActivity;

public class GameWebViewClient extends WebViewClient {

	final GameActivity activity;

	public GameWebViewClient(GameActivity gameActivity) {
		activity = gameActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.getSettings().setJavaScriptEnabled(true);
		view.loadUrl(url);
		// Returning true tells WebView that this method handled the URL itself.
		return true;
	}
}
