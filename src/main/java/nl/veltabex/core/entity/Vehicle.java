/*
 * Adds to Entity a waypoint list, a Steering that stays null until assigned, and a Model pairing
 * the footprint box with a transform at the vehicle's position and heading. The heading is in
 * radians, since Transform passes it to Math.cos and Math.sin.
 */
package nl.veltabex.core.entity;

import java.util.ArrayList;
import java.util.List;

import nl.veltabex.core.steering.Steering;
import nl.veltabex.gfx.android.scene.BoundingBox;
import nl.veltabex.gfx.model.Model;
import nl.veltabex.math.Transform;
import nl.veltabex.math.Vec;

public class Vehicle extends Entity {
	public final List<Waypoint> waypoints = new ArrayList<Waypoint>();
	public Steering steering;
	private final Model model;

	// The model's transform shares the position, so the footprint follows the vehicle.
	public Vehicle(Vec position, float heading, BoundingBox footprint) {
		super(position);
		model = new Model(footprint, new Transform(position, heading));
	}

	public Model getModel() {
		return model;
	}

	public Steering getSteering() {
		return steering;
	}
}
