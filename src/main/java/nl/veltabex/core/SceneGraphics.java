/*
 * Holds the scene's map layer, null until a caller assigns it.
 */
package nl.veltabex.core;

import nl.veltabex.gfx.map.MapLayer;

public class SceneGraphics {
	public MapLayer mapLayer;

	public MapLayer getMapLayer() {
		return mapLayer;
	}
}
