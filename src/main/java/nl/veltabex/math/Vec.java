/*
 * A mutable 2D vector: add and scale change it in place and return it for chaining, while copy
 * makes a new one.
 */
package nl.veltabex.math;

public class Vec {
	public float u;
	public float v;

	public Vec(float u, float v) {
		this.u = u;
		this.v = v;
	}

	public Vec copy() {
		return new Vec(u, v);
	}

	public Vec add(Vec other) {
		u += other.u;
		v += other.v;
		return this;
	}

	public Vec scale(float factor) {
		u *= factor;
		v *= factor;
		return this;
	}
}
