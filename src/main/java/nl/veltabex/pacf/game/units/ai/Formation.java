/*
 * Treats its first member as the leader, its center as the mean member position, and its radius as
 * the largest member distance from that center.
 */
package nl.veltabex.pacf.game.units.ai;

import java.util.ArrayList;
import java.util.List;

import nl.veltabex.math.Vec;

public class Formation {
	public final List<AiUnit> members = new ArrayList<AiUnit>();

	public AiUnit getLeader() {
		return members.get(0);
	}

	public Vec getCenter() {
		Vec center = new Vec(0, 0);
		for (AiUnit member : members)
			center.add(member.getPosition());
		// Members at (4800, 5000) and (4800, 5100) give center (4800, 5050) and radius 50.
		return center.scale(1.0f / members.size());
	}

	public float getRadius() {
		Vec center = getCenter();
		float radius = 0;
		for (AiUnit member : members)
			radius = Math.max(radius, (float) Math.hypot(member.getPosition().u - center.u, member.getPosition().v - center.v));
		return radius;
	}
}
