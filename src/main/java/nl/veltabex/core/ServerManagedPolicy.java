/*
 * Tells the callback the app is allowed only when the response equals LICENSED; every other code,
 * NOT_LICENSED included, counts as denied.
 */
package nl.veltabex.core;

import android.content.Context;

public class ServerManagedPolicy implements Policy {
	private final LicenseCheckerCallback callback;

	public ServerManagedPolicy(Context context, LicenseCheckerCallback callback) {
		this.callback = callback;
	}

	@Override
	public void processServerResponse(int response) {
		callback.licenseChecked(response == LICENSED);
	}
}
