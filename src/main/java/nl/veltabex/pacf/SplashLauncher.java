/*
 * Starts a SplashTask and keeps it in SplashActivityBase.splashTask; AsyncTask requires execute on
 * the main thread.
 */
package nl.veltabex.pacf;

class SplashLauncher {
	static void launch(SplashActivityBase base, Runnable callback) {
		SplashActivityBase.splashTask = new SplashTask(base, callback);
		SplashActivityBase.splashTask.execute();
	}
}
