/*
 * Dialog button action that finishes the splash activity, then releases SplashActivityBase's
 * static state; SplashTask uses it for the licence dialog.
 */
package nl.veltabex.pacf;

import android.content.DialogInterface;

class IncompatibleExitListener implements DialogInterface.OnClickListener {
	private final SplashActivityBase base;

	IncompatibleExitListener(SplashActivityBase base) {
		this.base = base;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		base.finish();
		SplashActivityBase.releaseStatics();
	}
}
