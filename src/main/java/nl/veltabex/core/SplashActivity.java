/*
 * Starts a license check when the splash screen is created and frees the checker when it is
 * destroyed, marking the check as pending before the parent splash activity's creation runs.
 */
package nl.veltabex.core;

import android.os.Bundle;
import android.provider.Settings;

import nl.veltabex.pacf.SplashPacificFighterActivity;

public class SplashActivity extends SplashPacificFighterActivity {
	// Salt for the license cache obfuscation (replace with your own random bytes)
	private static final byte[] obfuscationSalt = new byte[] {
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
		0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	private Policy policy;

	private LicenseChecker licenseChecker;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the inherited flags already show a pending, unlicensed
		// state.
		awaitLicenseCheck = true;
		licenseStatus.set(false);
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		policy = new ServerManagedPolicy(this, deviceInfo);

		licenseChecker = new LicenseChecker(
            this, new PreferenceObfuscator(this, new AesObfuscator(obfuscationSalt, getPackageName(), deviceId)),
			
			// Public key
			"YOUR_BASE64_PUBLIC_KEY"); 
			
		licenseChecker.check(policy);
        super.onCreate(savedInstanceState);
	}

    @Override
	protected void onDestroy() {
		// Skips cleanup if onCreate ended before the checker was assigned.
		if (licenseChecker != null)
			licenseChecker.destroy();

		super.onDestroy();
	}
}
