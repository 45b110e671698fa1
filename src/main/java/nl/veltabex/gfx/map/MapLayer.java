/*
 * Holds the node group, such as map tiles, that forms the map layer.
 */
package nl.veltabex.gfx.map;

import nl.veltabex.gfx.android.scene.NodeGroup;

public class MapLayer {
	private final NodeGroup nodes = new NodeGroup();

	public NodeGroup getNodes() {
		return nodes;
	}
}
