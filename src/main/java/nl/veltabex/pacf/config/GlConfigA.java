/*
 * Asks EGL for a config with at least 5, 6 and 5 bits of red, green and blue and a 16-bit depth
 * buffer. When none exists, it defers to ConfigHolder.glConfigB, which must be set by then.
 */
package nl.veltabex.pacf.config;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import nl.veltabex.pacf.ConfigHolder;

public class GlConfigA implements GLSurfaceView.EGLConfigChooser {
	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig config = GlConfigB.first(egl, display, new int[] { EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6,
				EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE });
		return config != null ? config : ConfigHolder.glConfigB.chooseConfig(egl, display);
	}
}
