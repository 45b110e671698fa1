package nl.veltabex.pacf;

import java.util.concurrent.atomic.AtomicBoolean;

import nl.veltabex.core.LicenseCheckerCallback;

public class SplashPacificFighterActivity extends SplashActivityBase {
	// The load task waits while this is set; a licence check sets it before onCreate.
	protected static volatile boolean awaitLicenseCheck = false;
	protected static final AtomicBoolean licenseStatus = new AtomicBoolean(false);

	protected final LicenseCheckerCallback deviceInfo = new LicenseCheckerCallback() {
		@Override
		public void licenseChecked(boolean allowed) {
			licenseStatus.set(allowed);
			awaitLicenseCheck = false;
		}
	};
}
