/*
 * Runs the splash screen under Robolectric through its licence and GPU checks, and asserts on what
 * the user ends up seeing. The launcher test finds the launch activity through the package
 * manager, waits for the background splash task, then drains the main looper so the dialogs it
 * posted appear. The start helper forces a licensed state and passes a reflective GL10 proxy to
 * the diagnostics renderer, so each GPU case ends either by starting Core3dActivity or in a
 * compatibility dialog that can't be cancelled. Each test first clears the static engine and
 * splash task, because statics survive from one test to the next.
 */
package nl.veltabex.pacf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import nl.veltabex.core.AesObfuscator;
import nl.veltabex.core.Core3dActivity;
import nl.veltabex.core.Globals;
import nl.veltabex.core.Policy;
import nl.veltabex.pacificfighter.release.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	// The README's start command: launches the app as Android does and prints what it shows.
	@Test
	public void launcherShowsVersionThenRefusesUnlicensedCopy() throws Exception {
		// Without this reset, an engine or finished task left over from another test could let
		// this one pass or fail for the wrong reason.
		Globals.gameEngine = null;
		SplashActivityBase.splashTask = null;
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the launch intent, so the test follows whichever activity is
		// registered as the launcher instead of naming it.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		String version = ((TextView) splash.findViewById(R.id.TextViewSplashVersion)).getText().toString();
		// Blocks for up to five seconds on the background task, and a timeout fails the test; idle
		// then runs the main-thread work the task posted, such as showing the dialog.
		SplashActivityBase.splashTask.get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Screen: " + version + "\nDialog: " + shadowOf(dialog).getTitle() + " " + shadowOf(dialog).getMessage());
		assertEquals("PACF version 1.0", version);
		assertEquals("Sorry, this copy of the game is not licensed.", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// No next activity and a null engine show that a refused licence stops before the game is
		// loaded.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertNull(Globals.gameEngine);

		String answer = Integer.toString(Policy.NOT_LICENSED);
		String deviceId = Settings.Secure.getString(splash.getContentResolver(), Settings.Secure.ANDROID_ID);
		String cached = splash.getSharedPreferences("license", Context.MODE_PRIVATE).getString("response", null);
		assertEquals(new AesObfuscator(new byte[20], splash.getPackageName(), deviceId).obfuscate(answer, "response"), cached);
		assertFalse(cached.contains(answer));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button's handler must finish the activity once the looper has run it.
		assertTrue(splash.isFinishing());
	}

	// Starts the licensed splash, lets the engine load, then plays the GPU as the GL thread would.
	private SplashPacificFighterActivity start(String renderer, String version, int maxTextureSize) throws Exception {
		Globals.gameEngine = null;
		SplashActivityBase.splashTask = null;
		SplashPacificFighterActivity.licenseStatus.set(true);
		SplashPacificFighterActivity splash = Robolectric.buildActivity(SplashPacificFighterActivity.class).setup().get();
		SplashActivityBase.splashTask.get(5, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		// The proxy answers glGetString with the version string for GL_VERSION and with the
		// renderer for anything else; it treats every other call as glGetIntegerv and writes into
		// args[1][0], giving maxTextureSize for GL_MAX_TEXTURE_SIZE and 2 for any other query.
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> {
			if (method.getName().equals("glGetString"))
				return (Integer) args[0] == GL10.GL_VERSION ? version : renderer;
			((int[]) args[1])[0] = (Integer) args[0] == GL10.GL_MAX_TEXTURE_SIZE ? maxTextureSize : 2;
			return null;
		});
		// Calls onSurfaceCreated directly on the test thread, and the idle that follows delivers
		// whatever the renderer posted to the main thread.
		splash.diagnostics.getRenderer().onSurfaceCreated(gl, null);
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	@Test
	public void goodGpuStartsTheGame() throws Exception {
		SplashPacificFighterActivity splash = start("Adreno", "OpenGL ES-CM 1.1", 1024);
		assertEquals(Core3dActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void failingGlCheckNamesFirstFailureAndExits() throws Exception {
		// The first case fails all three checks but expects only the hardware reason; each later
		// case fixes one cause, so every reason names the first check that still fails.
		assertIncompatible("PixelFlinger", "OpenGL ES-CM 1.0", 512, "(reason: no 3d hardware)");
		assertIncompatible("Adreno", "OpenGL ES-CM 1.0", 512, "(reason: no GL 1.1)");
		assertIncompatible("Adreno", "OpenGL ES-CM 1.1", 512, "(reason: max texture size < 1024)");
	}

	private void assertIncompatible(String renderer, String version, int maxTextureSize, String reason) throws Exception {
		SplashPacificFighterActivity splash = start(renderer, version, maxTextureSize);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Compatibility issue:", shadowOf(dialog).getTitle().toString());
		// endsWith allows any leading text in the message, so only the reason suffix is fixed.
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith(reason));
		assertFalse(shadowOf(dialog).isCancelable());
		assertNull(shadowOf(splash).getNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		// A null engine shows that a failed GPU check exits without loading the game.
		assertNull(Globals.gameEngine);
	}
}
