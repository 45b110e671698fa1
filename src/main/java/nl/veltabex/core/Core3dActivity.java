/*
 * onCreate sets Platform.current, inflates core3d, and gives its GL surface ConfigHolder.glConfigA
 * and Globals.gameEngine. It also sends map touches through a GestureInput back to the map. Pause
 * and resume reach the surface, so its render thread follows the activity.
 */
package nl.veltabex.core;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import nl.veltabex.android.platform.Platform;
import nl.veltabex.core.input.GestureInput;
import nl.veltabex.pacf.ConfigHolder;
import nl.veltabex.pacf.MapSurfaceView2;
import nl.veltabex.pacificfighter.release.R;

public class Core3dActivity extends Activity {
	private GLSurfaceView surfaceView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Platform.current = new Platform();
		setContentView(R.layout.core3d);
		surfaceView = findViewById(R.id.SurfaceView3d);
		// GLSurfaceView rejects a config chooser once a renderer is set, so this call must come
		// first.
		surfaceView.setEGLConfigChooser(ConfigHolder.glConfigA);
		surfaceView.setRenderer(Globals.gameEngine);
		MapSurfaceView2 map = findViewById(R.id.MapView);
		map.setOnTouchListener(new GestureInput(map));
	}

	@Override
	protected void onPause() {
		super.onPause();
		surfaceView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		surfaceView.onResume();
	}
}
