/*
 * Probes GL on a surface view. Once the surface exists, the renderer records GlCapabilities,
 * judges hardware acceleration from the renderer string, and posts a copy of the HandlerPoster's
 * message. setPoster must therefore come before the surface is created. stop pauses the surface
 * after the probe. cpuFastEnough, which TryAnywayListener can set, gates LoadCallback.
 */
package nl.veltabex.pacf;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import nl.veltabex.gfx.android.gl.GlCapabilities;
import nl.veltabex.gfx.android.gl.HandlerPoster;

public class GlDiagnostics {
	private GLSurfaceView surfaceView;
	private HandlerPoster poster;
	private final DiagnosticsRenderer renderer = new DiagnosticsRenderer();
	private volatile boolean cpuFastEnough;

	public class DiagnosticsRenderer implements GLSurfaceView.Renderer {
		/**
		 * Volatile because the GL thread writes it and other threads read it.
		 */
		public volatile boolean hardwareAccelerated;

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			GlCapabilities.read(gl);
			// PixelFlinger is Android's software renderer.
			hardwareAccelerated = !gl.glGetString(GL10.GL_RENDERER).contains("PixelFlinger");
			poster.post();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
		}

		@Override
		public void onDrawFrame(GL10 gl) {
		}
	}

	public GLSurfaceView getSurfaceView() {
		return surfaceView;
	}

	public void setSurfaceView(GLSurfaceView surfaceView) {
		this.surfaceView = surfaceView;
	}

	public void setPoster(HandlerPoster poster) {
		this.poster = poster;
	}

	public DiagnosticsRenderer getRenderer() {
		return renderer;
	}

	public void stop() {
		surfaceView.onPause();
	}

	public boolean isCpuFastEnough() {
		return cpuFastEnough;
	}

	public void setCpuFastEnough(boolean cpuFastEnough) {
		this.cpuFastEnough = cpuFastEnough;
	}
}
