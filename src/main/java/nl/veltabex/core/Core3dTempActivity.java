/*
 * Swaps in a fresh GameEngine as Globals.gameEngine before the parent's onCreate and on each
 * resume, then restores the engine captured at construction after each pause.
 */
package nl.veltabex.core;

import android.os.Bundle;

public class Core3dTempActivity extends Core3dActivity  {
	private GameEngine engine;
	private GameEngine defaultEngine = Globals.gameEngine;


	@Override
	protected void onCreate(Bundle bundle) {
		engine = new GameEngine();
		Globals.gameEngine = engine;
		super.onCreate(bundle);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Globals.gameEngine = defaultEngine;
	}

	@Override
	protected void onResume() {
		Globals.gameEngine = engine;
		super.onResume();
	}
}
