/*
 * A route point for a vehicle: a Vec with nothing added.
 */
package nl.veltabex.core.entity;

import nl.veltabex.math.Vec;

public class Waypoint extends Vec {
	public Waypoint(float u, float v) {
		super(u, v);
	}
}
