/*
 * Calls GestureInput makes during one gesture, from onDragStart at touch-down to onGestureEnd at
 * lift.
 */
package nl.veltabex.core.input;

public interface GestureListener {
	void onZoomStart();

	void onZoom(float zoomFactor);

	void onDragStart(float x);

	void onTouch(float x, float y);

	void onDrag(float downX, float downY, float x, float y);

	void onGestureEnd(float zoomFactor);
}
