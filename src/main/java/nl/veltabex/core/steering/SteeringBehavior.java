/*
 * Pulls its owner toward a fixed point: getForce scales the unit vector from the owner's current
 * position to the point by strength, or gives zero when the two coincide.
 */
package nl.veltabex.core.steering;

import nl.veltabex.core.entity.Entity;
import nl.veltabex.math.Vec;

public class SteeringBehavior {
	private final Entity owner;
	private final Vec point;
	private final float strength;

	public SteeringBehavior(Entity owner, Vec point, float strength) {
		this.owner = owner;
		this.point = point;
		this.strength = strength;
	}

	// A new force each call, since callers scale it in place.
	public SteeringForce getForce() {
		float du = point.u - owner.getPosition().u;
		float dv = point.v - owner.getPosition().v;
		float length = (float) Math.hypot(du, dv);
		// Owner at (5000, 4800), point (5100, 4800), strength 0.5: length 100, factor 0.005, force
		// (0.5, 0).
		float factor = length > 0 ? strength / length : 0;
		return new SteeringForce(du * factor, dv * factor, strength);
	}
}
