/*
 * check gets a response code from LicenseServer for this package and public key, saves it
 * encrypted under "response", then hands it to the policy. destroy drops the cache, so check must
 * not follow it.
 */
package nl.veltabex.core;

import android.content.Context;

public class LicenseChecker {
	private final Context context;
	private PreferenceObfuscator cache;
	private final String publicKey;

	public LicenseChecker(Context context, PreferenceObfuscator cache, String publicKey) {
		this.context = context;
		this.cache = cache;
		this.publicKey = publicKey;
	}

	public void check(Policy policy) {
		int response = LicenseServer.check(context.getPackageName(), publicKey);
		cache.putString("response", Integer.toString(response));
		policy.processServerResponse(response);
	}

	public void destroy() {
		cache = null;
	}
}
