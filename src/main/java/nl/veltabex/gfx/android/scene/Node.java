/*
 * Pairs a geometry with the transform that places it; MapTile is one kind of node.
 */
package nl.veltabex.gfx.android.scene;

import nl.veltabex.math.Transform;

public class Node {
	private final Geometry geometry;
	private final Transform transform;

	public Node(Geometry geometry, Transform transform) {
		this.geometry = geometry;
		this.transform = transform;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public Transform getTransform() {
		return transform;
	}
}
