/*
 * Holds a vehicle's steering behaviours in a list that callers edit directly.
 */
package nl.veltabex.core.steering;

import java.util.ArrayList;

public class Steering {
	private final ArrayList<SteeringBehavior> behaviors = new ArrayList<SteeringBehavior>();

	public ArrayList<SteeringBehavior> getBehaviors() {
		return behaviors;
	}
}
