/*
 * An axis-aligned box that transform replaces in place with the box around its four transformed
 * corners, so callers who want to keep the original must copy it first.
 */
package nl.veltabex.gfx.android.scene;

import nl.veltabex.math.Transform;
import nl.veltabex.math.Vec;

public class BoundingBox {
	private final Vec min;
	private final Vec max;

	public BoundingBox(Vec min, Vec max) {
		this.min = min;
		this.max = max;
	}

	public Vec getMin() {
		return min;
	}

	public Vec getMax() {
		return max;
	}

	/**
	 * With (-10, -20)..(10, 20), a quarter turn and position (5000, 4800), the box becomes (4980,
	 * 4790)..(5020, 4810).
	 */
	public void transform(Transform transform) {
		Vec[] corners = { min.copy(), max.copy(), new Vec(min.u, max.v), new Vec(max.u, min.v) };
		min.u = min.v = Float.MAX_VALUE;
		max.u = max.v = -Float.MAX_VALUE;
		for (Vec corner : corners) {
			transform.apply(corner, corner);
			min.u = Math.min(min.u, corner.u);
			min.v = Math.min(min.v, corner.v);
			max.u = Math.max(max.u, corner.u);
			max.v = Math.max(max.v, corner.v);
		}
	}
}
