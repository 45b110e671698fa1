/*
 * apply rotates a point counterclockwise by angle radians, then adds position.
 */
package nl.veltabex.math;

public class Transform {
	public final Vec position;
	public float angle;

	public Transform(Vec position, float angle) {
		this.position = position;
		this.angle = angle;
	}

	// in and out may be one Vec.
	public void apply(Vec in, Vec out) {
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		// Holding u in a local keeps in.u intact for the v line when out is in.
		float u = in.u * cos - in.v * sin + position.u;
		out.v = in.u * sin + in.v * cos + position.v;
		out.u = u;
	}
}
