package nl.veltabex.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import nl.veltabex.core.entity.Entity;

public class Scene {
	// Reentrant: the map view locks it again inside onTouch.
	public final ReentrantLock lock = new ReentrantLock();
	public final List<Entity> entities = new ArrayList<Entity>();
	private final SceneGraphics graphics = new SceneGraphics();

	public SceneGraphics getGraphics() {
		return graphics;
	}
}
