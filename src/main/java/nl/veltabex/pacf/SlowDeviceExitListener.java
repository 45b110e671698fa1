/*
 * Acts exactly like IncompatibleExitListener; only the type differs.
 */
package nl.veltabex.pacf;

class SlowDeviceExitListener extends IncompatibleExitListener {
	SlowDeviceExitListener(SplashActivityBase base) {
		super(base);
	}
}
