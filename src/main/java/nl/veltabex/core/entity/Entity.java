/*
 * A positioned scene object, visible by default, that holds its position Vec by reference.
 */
package nl.veltabex.core.entity;

import nl.veltabex.math.Vec;

public class Entity {
	public boolean visible = true;
	private final Vec position;

	public Entity(Vec position) {
		this.position = position;
	}

	public Vec getPosition() {
		return position;
	}
}
