package nl.veltabex.core.input;

public interface GestureListener {
	void onZoomStart();

	void onZoom(float yNorm);

	void onDragStart(float xNorm);

	void onTouch(float xNorm, float yNorm);

	void onDrag(float xNorm, float yNorm, float xPt, float yPt);

	void onGestureEnd(float zoomFactor);
}
