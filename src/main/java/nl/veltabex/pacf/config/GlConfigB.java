/*
 * Picks the first EGL config with at least a 16-bit depth buffer. first asks EGL for one config
 * matching an attribute list and returns it, or null when the call fails or the count is zero.
 */
package nl.veltabex.pacf.config;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class GlConfigB implements GLSurfaceView.EGLConfigChooser {
	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		return first(egl, display, new int[] { EGL10.EGL_DEPTH_SIZE, 16, EGL10.EGL_NONE });
	}

	static EGLConfig first(EGL10 egl, EGLDisplay display, int[] attributes) {
		EGLConfig[] configs = new EGLConfig[1];
		int[] count = new int[1];
		return egl.eglChooseConfig(display, attributes, configs, 1, count) && count[0] > 0 ? configs[0] : null;
	}
}
