/*
 * Runs the splash screen. It shows the app version and sets up a GL surface whose renderer feeds
 * the diagnostics, giving them a poster that wraps a message for this activity's handler. It
 * builds both GL configs and starts the launcher only while the static splashTask is null. The
 * static checks compare GL capabilities and a timed CPU loop against fixed minimums, showing a
 * blocking exit dialog or a skippable warning when they fall short. Pausing or stopping stops the
 * diagnostics and finishes the activity, and pausing also clears splashTask.
 */
package nl.veltabex.pacf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import nl.veltabex.core.Globals;
import nl.veltabex.gfx.android.gl.GlCapabilities;
import nl.veltabex.gfx.android.gl.HandlerPoster;
import nl.veltabex.pacf.config.GlConfigA;
import nl.veltabex.pacf.config.GlConfigB;
import nl.veltabex.pacificfighter.release.R;

public class SplashActivityBase extends Activity {
	protected final Handler messageHandler;
	protected final GlDiagnostics diagnostics;
	/**
	 * Shared by all instances; onCreate launches only while this is null, and onPause and
	 * releaseStatics reset it.
	 */
	static SplashTask splashTask = null;	

	/**
	 * Both objects exist before onCreate, which wires the handler into the diagnostics' poster.
	 */
	public SplashActivityBase() {
		diagnostics = new GlDiagnostics();
		messageHandler = new SplashHandler(this);
	}

	// Checks the GL capabilities and shows an exit dialog if they are insufficient
	static boolean checkGlSupport(SplashActivityBase base) {
		boolean supported;
		// All four conditions must hold, and the diagnostic surface is hidden only when they do.
		if (base.diagnostics.getRenderer().hardwareAccelerated && !GlCapabilities.lacksGl11()
				&& GlCapabilities.getMaxTextureUnits() >= 2 && GlCapabilities.getMaxTextureSize() >= 1024) {
			base.diagnostics.getSurfaceView().setVisibility(View.GONE);
			supported = true;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(Globals.activity);
			builder.setIcon(R.drawable.stop);
			builder.setTitle("Compatibility issue:");
			String message = "Sorry, the 3d acceleration of your device does not meet this games requirements. ";
			// The reason follows the same order as the test above, so only the first failing check
			// is named even if several fail.
			if (!base.diagnostics.getRenderer().hardwareAccelerated) {
				message += "(reason: no 3d hardware)";
			} else if (GlCapabilities.lacksGl11()) {
				message += "(reason: no GL 1.1)";
			} else if (GlCapabilities.getMaxTextureUnits() < 2) {
				message += "(reason: max textures < 2)";
			} else if (GlCapabilities.getMaxTextureSize() < 1024) {
				message += "(reason: max texture size < 1024)";
			}
			builder.setMessage(message);
			// Not cancelable, so the Exit button is the only way out.
			builder.setCancelable(false);
			builder.setPositiveButton("Exit", new IncompatibleExitListener(base));
			builder.create().show();
			supported = false;
		}
		return supported;
	}

	/**
	 * Clearing the launch guard lets a later onCreate start the launcher again.
	 */
	static void releaseStatics() {
		Globals.gameEngine = null;
		splashTask = null;
	}

	// Rough CPU benchmark: average time of 5 runs of 50000 random numbers
	static boolean checkCpuSpeed(SplashActivityBase base) {
		long total = 0L;
		for (int run = 0; run < 5; run++) {
			long start = SystemClock.uptimeMillis();
			for (int i = 0; i < 50000; i++) {
				Math.random();
			}
			long elapsed = SystemClock.uptimeMillis() - start;
			total += elapsed;
		}
		// Integer division truncates: runs of 250, 260, 310, 320 and 350 ms sum to 1490, giving
		// 298, which is under 300, so the device counts as fast enough.
		long average = total / 5L;
		base.diagnostics.setCpuFastEnough(average < 300L);
		if (!base.diagnostics.isCpuFastEnough()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(Globals.activity);
			builder.setIcon(R.drawable.stop);
			builder.setTitle("Performance problem!");
			builder.setMessage("Sorry, device is currently not fast enough to run this game smoothly. Recommended is a CPU of minimum 300Mhz without any other apps running.");
			// Unlike the GL dialog this one can be dismissed, and it offers to continue anyway.
			builder.setCancelable(true);
			builder.setPositiveButton("Try anyway...", new TryAnywayListener(base));
			builder.setNegativeButton("Exit", new SlowDeviceExitListener(base));
			builder.create().show();
		}
		// Returns as soon as the dialog is shown; the user's choice is handled by the listeners.
		return base.diagnostics.isCpuFastEnough();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Globals are set before super.onCreate so code run during creation already sees this
		// activity and thread.
		Globals.mainThread = Thread.currentThread();
		Globals.packageName = this.getResources().getResourcePackageName(R.raw.bomb_obj);
		Globals.activity = this;

		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		TextView text = findViewById(R.id.TextViewSplashVersion);

		if (text != null) {
			// Shown if the package lookup fails.
			String version = "?.?";
			try {
				PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				version = packageInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			text.setText(getString(R.string.app_name) + " version " + version);
		}

		// start loading diagnostics
		diagnostics.setSurfaceView(findViewById(R.id.SurfaceViewDiag));
		// Requests 8 bits per RGBA channel with no depth or stencil buffer, and the holder format
		// matches.
		diagnostics.getSurfaceView().setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		diagnostics.getSurfaceView().getHolder().setFormat(PixelFormat.RGBA_8888);
		Message message = new Message();
		message.what = 4;
		message.obj = Globals.activity;
		diagnostics.setPoster(new HandlerPoster(messageHandler, message));
		diagnostics.getSurfaceView().setRenderer(diagnostics.getRenderer());
		diagnostics.getSurfaceView().setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		
		// Rebuilt on every creation, replacing earlier instances.
		ConfigHolder.glConfigA = new GlConfigA();
		ConfigHolder.glConfigB = new GlConfigB();

		if (splashTask == null)
			SplashLauncher.launch(this, new LoadCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		diagnostics.stop();
		// Clearing the guard lets a recreated splash launch again; finishing means this splash
		// never resumes from the background.
		splashTask = null;
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Unlike onPause, this leaves splashTask as it is.
		diagnostics.stop();
		finish();
	}
}
