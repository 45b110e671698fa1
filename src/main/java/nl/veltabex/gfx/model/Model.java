/*
 * Pairs a bounding box with a transform; transform rotates a point by the transform's angle and
 * moves it by its position.
 */
package nl.veltabex.gfx.model;

import nl.veltabex.gfx.android.scene.BoundingBox;
import nl.veltabex.math.Transform;
import nl.veltabex.math.Vec;

public class Model {
	private final BoundingBox boundingBox;
	private final Transform transform;

	public Model(BoundingBox boundingBox, Transform transform) {
		this.boundingBox = boundingBox;
		this.transform = transform;
	}

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}

	public void transform(Vec in, Vec out) {
		transform.apply(in, out);
	}
}
