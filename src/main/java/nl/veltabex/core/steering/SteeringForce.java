/*
 * A force vector that also keeps the strength it was scaled to.
 */
package nl.veltabex.core.steering;

import nl.veltabex.math.Vec;

public class SteeringForce extends Vec {
	public final float strength;

	public SteeringForce(float u, float v, float strength) {
		super(u, v);
		this.strength = strength;
	}
}
