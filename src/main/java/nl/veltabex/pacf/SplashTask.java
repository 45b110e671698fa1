/*
 * Builds the GameEngine in the background, then sleeps in 50 ms steps while a licence check is
 * pending. Back on the main thread, an allowed licence stores the engine in Globals and runs the
 * callback. Otherwise a dialog that back cannot dismiss offers only Exit, which goes through
 * IncompatibleExitListener.
 */
package nl.veltabex.pacf;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.SystemClock;

import nl.veltabex.core.GameEngine;
import nl.veltabex.core.Globals;
import nl.veltabex.pacificfighter.release.R;

class SplashTask extends AsyncTask<Void, Void, GameEngine> {
	private final SplashActivityBase base;
	private final Runnable callback;

	SplashTask(SplashActivityBase base, Runnable callback) {
		this.base = base;
		this.callback = callback;
	}

	@Override
	protected GameEngine doInBackground(Void... params) {
		GameEngine engine = new GameEngine();
		while (SplashPacificFighterActivity.awaitLicenseCheck)
			SystemClock.sleep(50);
		return engine;
	}

	@Override
	protected void onPostExecute(GameEngine engine) {
		// licenseStatus starts false, so the dialog shows unless a check has set it true.
		if (SplashPacificFighterActivity.licenseStatus.get()) {
			Globals.gameEngine = engine;
			callback.run();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(base);
			builder.setIcon(R.drawable.stop);
			builder.setTitle("License problem!");
			builder.setMessage("Sorry, this copy of the game is not licensed.");
			builder.setCancelable(false);
			builder.setPositiveButton("Exit", new IncompatibleExitListener(base));
			builder.create().show();
		}
	}
}
