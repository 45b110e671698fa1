/*
 * An ArrayList of nodes whose count is just its size.
 */
package nl.veltabex.gfx.android.scene;

import java.util.ArrayList;

public class NodeGroup extends ArrayList<Node> {
	public int count() {
		return size();
	}
}
