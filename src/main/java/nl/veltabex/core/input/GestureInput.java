/*
 * Turns touches on a view into tap, drag and pinch-zoom calls on a GestureListener. ACTION_DOWN
 * starts a gesture. A second finger makes it a pinch until the next ACTION_DOWN, and a move past
 * the touch slop makes it a drag. ACTION_UP reports a tap only if neither happened, then ends the
 * gesture with the last zoom factor.
 */
package nl.veltabex.core.input;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class GestureInput implements View.OnTouchListener {
	private final GestureListener listener;
	private float downX;
	private float downY;
	private float startSpan;
	private float zoomFactor;
	private boolean dragging;
	private boolean pinched;

	public GestureInput(GestureListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			zoomFactor = 1;
			dragging = pinched = false;
			listener.onDragStart(x);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (!pinched) {
				startSpan = span(event);
				pinched = true;
				listener.onZoomStart();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pinched) {
				if (event.getPointerCount() > 1) {
					// Fingers going from 200 px to 100 px apart give a factor of 2.
					zoomFactor = startSpan / span(event);
					listener.onZoom(zoomFactor);
				}
			} else if (dragging || Math.hypot(x - downX, y - downY) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
				// Within the touch slop a move is still a tap.
				dragging = true;
				listener.onDrag(downX, downY, x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!dragging && !pinched)
				listener.onTouch(x, y);
			listener.onGestureEnd(zoomFactor);
			break;
		}
		view.invalidate();
		return true;
	}

	private static float span(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
