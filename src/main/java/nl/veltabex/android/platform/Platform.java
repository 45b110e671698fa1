/*
 * A static field holds the current Platform; Core3dActivity.onCreate assigns a new one.
 */
package nl.veltabex.android.platform;

public class Platform {
	public static Platform current;
}
