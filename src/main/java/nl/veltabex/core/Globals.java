/*
 * Static fields shared across activities, such as the engine SplashTask stores for Core3dActivity
 * to render with.
 */
package nl.veltabex.core;

import android.app.Activity;

public class Globals {
	public static GameEngine gameEngine;
	public static Scene scene = new Scene();
	public static Activity activity;
	public static Thread mainThread;
	public static String packageName;
}
