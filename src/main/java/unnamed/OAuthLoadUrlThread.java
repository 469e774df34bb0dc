package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthLoadUrlThread extends Thread {

	final OAuthActivity activity;
	
	public OAuthLoadUrlThread(OAuthActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// Appends OAuthActivity.f(activity) to the fixed authorize URL, then passes it to loadUrl.
		String requestUrl = "https://graph.renren.com/oauth/v2/wap/authorize?"
				+ OAuthActivity.f(activity);
		OAuthActivity.b(activity).loadUrl(requestUrl);
	}

}
