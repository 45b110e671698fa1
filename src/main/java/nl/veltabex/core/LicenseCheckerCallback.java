/*
 * Receives whether a licence check allowed the app to run.
 */
package nl.veltabex.core;

public interface LicenseCheckerCallback {
	void licenseChecked(boolean allowed);
}
