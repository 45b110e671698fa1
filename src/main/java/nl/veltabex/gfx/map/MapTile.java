/*
 * A Node standing for one map tile, with nothing added to its geometry and transform.
 */
package nl.veltabex.gfx.map;

import nl.veltabex.gfx.android.scene.Geometry;
import nl.veltabex.gfx.android.scene.Node;
import nl.veltabex.math.Transform;

public class MapTile extends Node {
	public MapTile(Geometry geometry, Transform transform) {
		super(geometry, transform);
	}
}
