/*
 * A threat area: a centre, a radius and an intensity, fixed at construction; MapTest's radius of
 * 300 is drawn as a 105 px circle at zoom 0.35.
 */
package nl.veltabex.pacf.game.units.ai.threat;

import nl.veltabex.math.Vec;

public class Threat {
	private final Vec position;
	private final float radius;
	private final float intensity;

	public Threat(Vec position, float radius, float intensity) {
		this.position = position;
		this.radius = radius;
		this.intensity = intensity;
	}

	public float getIntensity() {
		return intensity;
	}

	public Vec getPosition() {
		return position;
	}

	public float getRadius() {
		return radius;
	}
}
