/*
 * The default verifier is looked up on each call, so one installed later with
 * setDefaultHostnameVerifier is used from then on.
 */
package unnamed;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Defers every check to HttpsURLConnection's default hostname verifier.
 */
public class DefaultHostnameVerifier implements HostnameVerifier {

	@Override
	public boolean verify(final String hostname, final SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname,
				session);
	}

}
