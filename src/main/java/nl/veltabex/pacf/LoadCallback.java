package nl.veltabex.pacf;

import android.content.Intent;

import nl.veltabex.core.Core3dActivity;
import nl.veltabex.core.Globals;

class LoadCallback implements Runnable {
	private final SplashActivityBase base;

	LoadCallback(SplashActivityBase base) {
		this.base = base;
	}

	// Run by the load task and after the checks: whichever finds both done starts the game.
	@Override
	public void run() {
		if (Globals.gameEngine != null && base.diagnostics.isCpuFastEnough()) {
			base.startActivity(new Intent(base, Core3dActivity.class));
			base.finish();
		}
	}
}
