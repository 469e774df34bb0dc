package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthRetryAction {

	final OAuthActivity activity;
	
	public OAuthRetryAction(OAuthActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Delegates entirely to b() on OAuthActivity.g(activity)'s result.
	 */
	public void onRetry(){
		OAuthActivity.g(activity).b();
	}
}
