package unnamed;

import com.renn.rennsdk.oauth.OAuthActivity;

public class OAuthRefreshAction {

	final OAuthActivity activity;
	
	public OAuthRefreshAction(OAuthActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Delegates entirely to a() on OAuthActivity.g(activity)'s result.
	 */
	public void onRefresh(){
		OAuthActivity.g(activity).a();
	}
}
