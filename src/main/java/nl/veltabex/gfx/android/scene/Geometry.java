package nl.veltabex.gfx.android.scene;

import nl.veltabex.math.Vec;

public class Geometry {
	private final Vec min;
	private final Vec max;

	public Geometry(Vec min, Vec max) {
		this.min = min;
		this.max = max;
	}

	// A new box each call, since callers transform it in place.
	public BoundingBox getBounds() {
		return new BoundingBox(min.copy(), max.copy());
	}
}
