/*
 * A fixed point an AI unit aims at, held by reference.
 */
package nl.veltabex.pacf.game.units.ai;

import nl.veltabex.math.Vec;

public class Target {
	private final Vec position;

	public Target(Vec position) {
		this.position = position;
	}

	public Vec getPosition() {
		return position;
	}
}
