/*
 * Dialog action that overrides the CPU speed check and starts the game if the engine has already
 * loaded.
 */
package nl.veltabex.pacf;

import android.content.DialogInterface;

class TryAnywayListener implements DialogInterface.OnClickListener {
	private final SplashActivityBase base;

	TryAnywayListener(SplashActivityBase base) {
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		base.diagnostics.setCpuFastEnough(true);
		new LoadCallback(base).run();
	}
}
