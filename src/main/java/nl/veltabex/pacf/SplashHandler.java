/*
 * On the main looper, message 4 runs the GL check, then the CPU check if that passed, and runs a
 * LoadCallback if both pass.
 */
package nl.veltabex.pacf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SplashHandler extends Handler {
	private final SplashActivityBase base;

	SplashHandler(SplashActivityBase base) {
		super(Looper.getMainLooper());
		this.base = base;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 4 && SplashActivityBase.checkGlSupport(base) && SplashActivityBase.checkCpuSpeed(base))
			new LoadCallback(base).run();
	}
}
