/*
 * Robolectric checks of three screens. Core3dActivity must put the GL surface first and
 * MapSurfaceView2 second under one parent, and must set Platform.current. Core3dTempActivity must
 * install its own GameEngine while resumed and give back the previous one on pause. The resources
 * activity must show one empty FrameLayout as its content.
 */
package nl.veltabex.core;

import static org.junit.Assert.*;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import nl.veltabex.Dotsight3dCoreAndroidResroucesActivity;
import nl.veltabex.android.platform.Platform;
import nl.veltabex.pacf.MapSurfaceView2;
import nl.veltabex.pacificfighter.release.R;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void core3dShowsEngineViewAboveMap() {
		// Cleared first, so the last assertion proves that onCreate set it.
		Platform.current = null;
		// Needed before onCreate, which passes it to setRenderer.
		Globals.gameEngine = new GameEngine();
		Activity activity = Robolectric.buildActivity(Core3dActivity.class).setup().get();
		ViewGroup column = (ViewGroup) activity.findViewById(R.id.MapView).getParent();
		assertTrue(column.getChildAt(0) instanceof GLSurfaceView);
		assertTrue(column.getChildAt(1) instanceof MapSurfaceView2);
		assertNotNull(Platform.current);
	}

	@Test
	public void tempActivityLendsItsEngineWhileResumed() {
		GameEngine before = new GameEngine();
		Globals.gameEngine = before;
		ActivityController<Core3dTempActivity> controller = Robolectric.buildActivity(Core3dTempActivity.class).setup();
		// Read right after setup, while the activity is resumed.
		GameEngine own = Globals.gameEngine;
		assertNotSame(before, own);
		controller.pause();
		assertSame(before, Globals.gameEngine);
		// Resuming installs the same engine again, not a new one.
		controller.resume();
		assertSame(own, Globals.gameEngine);
	}

	@Test
	public void resourcesScreenShowsMainLayout() {
		Activity activity = Robolectric.buildActivity(Dotsight3dCoreAndroidResroucesActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof FrameLayout);
		assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
	}
}
