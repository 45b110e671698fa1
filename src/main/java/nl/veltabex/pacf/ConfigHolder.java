/*
 * Static EGL config choosers; glConfigA falls back to glConfigB when EGL offers none.
 */
package nl.veltabex.pacf;

import android.opengl.GLSurfaceView;

public class ConfigHolder {
	public static GLSurfaceView.EGLConfigChooser glConfigA;
	public static GLSurfaceView.EGLConfigChooser glConfigB;
}
