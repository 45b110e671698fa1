/*
 * An AiUnit that also carries a Threat fixed at construction; MapTest places that threat at the
 * unit's own position.
 */
package nl.veltabex.pacf.game.units;

import nl.veltabex.gfx.android.scene.BoundingBox;
import nl.veltabex.math.Vec;
import nl.veltabex.pacf.game.units.ai.AiUnit;
import nl.veltabex.pacf.game.units.ai.threat.Threat;

public class CombatUnit extends AiUnit {
	private final Threat threat;

	public CombatUnit(Vec position, float heading, BoundingBox footprint, Threat threat) {
		super(position, heading, footprint);
		this.threat = threat;
	}

	public Threat getThreat() {
		return threat;
	}
}
