/*
 * Caches facts from the live GL context: whether its version string names OpenGL ES 1.0, and the
 * maximum texture units and texture size. Until read runs, the getters give false and 0.
 */
package nl.veltabex.gfx.android.gl;

import javax.microedition.khronos.opengles.GL10;

public class GlCapabilities {
	private static boolean lacksGl11;
	private static int maxTextureUnits;
	private static int maxTextureSize;

	// Called on the GL thread, whose context answers these queries.
	public static void read(GL10 gl) {
		// "OpenGL ES-CM 1.0" matches; "OpenGL ES-CM 1.1" does not.
		lacksGl11 = gl.glGetString(GL10.GL_VERSION).matches("OpenGL ES(-C[LM])? 1\\.0.*");
		int[] value = new int[1];
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_UNITS, value, 0);
		maxTextureUnits = value[0];
		gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, value, 0);
		maxTextureSize = value[0];
	}

	public static boolean lacksGl11() {
		return lacksGl11;
	}

	public static int getMaxTextureUnits() {
		return maxTextureUnits;
	}

	public static int getMaxTextureSize() {
		return maxTextureSize;
	}
}
