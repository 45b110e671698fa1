/*
 * A Vehicle that may belong to a Formation and chase a Target, both null until assigned.
 */
package nl.veltabex.pacf.game.units.ai;

import nl.veltabex.core.entity.Vehicle;
import nl.veltabex.gfx.android.scene.BoundingBox;
import nl.veltabex.math.Vec;

public class AiUnit extends Vehicle {
	public Formation formation;
	public Target target;

	public AiUnit(Vec position, float heading, BoundingBox footprint) {
		super(position, heading, footprint);
	}

	public Target getTarget() {
		return target;
	}
}
