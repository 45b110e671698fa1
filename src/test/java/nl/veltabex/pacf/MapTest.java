/*
 * Builds a scene of one quarter-turned map tile, a two-unit formation whose leader has a target, a
 * fighter with a threat, and a bomber with waypoints and a steering behaviour. It then opens
 * Core3dActivity and lays its map out at 800 x 800. draw records line, circle and text calls as
 * strings through a Canvas subclass, and touch feeds synthetic pointer events into the map. Each
 * test checks the drawn output, or the map's zoom, centre and selection after gestures.
 */
package nl.veltabex.pacf;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.veltabex.core.*;
import nl.veltabex.core.entity.*;
import nl.veltabex.core.steering.*;
import nl.veltabex.gfx.android.scene.*;
import nl.veltabex.gfx.map.*;
import nl.veltabex.math.*;
import nl.veltabex.pacf.game.units.CombatUnit;
import nl.veltabex.pacf.game.units.ai.*;
import nl.veltabex.pacf.game.units.ai.threat.Threat;

// At zoom 0.35 around (5000, 5000) in the 800 px view, world (u, v) is at pixel (400 + 0.35 (u - 5000), 400 - 0.35 (v - 5000)).
@RunWith(RobolectricTestRunner.class)
public class MapTest {
	private static final float QUARTER_TURN = (float) (Math.PI / 2);
	private MapSurfaceView2 map;
	private AiUnit leader;

	private static BoundingBox footprint() {
		return new BoundingBox(new Vec(-10, -20), new Vec(10, 20));
	}

	@Before
	public void buildScene() {
		// A fresh scene each test, since Globals.scene is static and would otherwise carry
		// entities from one test into the next.
		Scene scene = Globals.scene = new Scene();
		MapLayer layer = scene.getGraphics().mapLayer = new MapLayer();
		layer.getNodes().add(new MapTile(new Geometry(new Vec(0, 0), new Vec(100, 100)), new Transform(new Vec(5000, 5000), QUARTER_TURN)));
		Formation formation = new Formation();
		// The leader lands at pixel (330, 400) and the wingman at (330, 365).
		leader = new AiUnit(new Vec(4800, 5000), 0, footprint());
		AiUnit wingman = new AiUnit(new Vec(4800, 5100), 0, footprint());
		for (AiUnit unit : new AiUnit[] { leader, wingman }) {
			unit.formation = formation;
			formation.members.add(unit);
		}
		// The target at pixel (400, 330) ends the leader-to-target line.
		leader.target = new Target(new Vec(5000, 5200));
		Vec fighterAt = new Vec(5200, 5000);
		// The fighter and its threat share one Vec, at pixel (470, 400).
		CombatUnit fighter = new CombatUnit(fighterAt, 0, footprint(), new Threat(fighterAt, 300, 0.5f));
		// The bomber sits at pixel (400, 470).
		Vehicle bomber = new Vehicle(new Vec(5000, 4800), QUARTER_TURN, footprint());
		bomber.waypoints.add(new Waypoint(5100, 4700));
		bomber.waypoints.add(new Waypoint(5200, 4700));
		bomber.steering = new Steering();
		// getForce here is (0.5, 0), pointing from the bomber at u 5000 toward 5100.
		bomber.steering.getBehaviors().add(new SteeringBehavior(bomber, new Vec(5100, 4800), 0.5f));
		scene.entities.add(leader);
		scene.entities.add(wingman);
		scene.entities.add(fighter);
		scene.entities.add(bomber);
		// Set before the activity is built, as onCreate hands it to setRenderer.
		Globals.gameEngine = new GameEngine();
		map = Robolectric.buildActivity(Core3dActivity.class).setup().get().findViewById(nl.veltabex.pacificfighter.release.R.id.MapView);
		// Gives the view the 800 px size that puts the centre at (400, 400).
		map.layout(0, 0, 800, 800);
	}

	private List<String> draw() {
		List<String> calls = new ArrayList<String>();
		// Only lines, circles and text are recorded, with colours as eight-digit ARGB hex.
		map.draw(new Canvas(Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
				calls.add(String.format(Locale.ROOT, "line %.1f %.1f %.1f %.1f %08x", x1, y1, x2, y2, paint.getColor()));
			}

			@Override
			public void drawCircle(float x, float y, float radius, Paint paint) {
				calls.add(String.format(Locale.ROOT, "circle %.1f %.1f %.1f %08x", x, y, radius, paint.getColor()));
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				calls.add(String.format(Locale.ROOT, "text %s %.1f %.1f", text, x, y));
			}
		});
		return calls;
	}

	/**
	 * Coordinates come in x, y pairs, one pointer per pair, with ids 0, 1 and so on.
	 */
	private void touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void drawsSceneAndZoomsOutOnPinch() {
		// The formation centre (4800, 5050) is pixel (330, 382.5) and its radius of 50 is 17.5 px;
		// the footprint's right edge at u 5020 is pixel 407.
		List<String> calls = draw();
		// The quarter-turned tile spans u 4900..5000, v 5000..5100.
		assertTrue(calls.containsAll(List.of("line 365.0 400.0 400.0 400.0 ff00ff00", "line 400.0 400.0 400.0 365.0 ff00ff00",
				"line 400.0 365.0 365.0 365.0 ff00ff00", "line 365.0 365.0 365.0 400.0 ff00ff00",
				"circle 330.0 382.5 17.5 28ff0000", "circle 470.0 400.0 105.0 5aff0000", "line 330.0 400.0 400.0 330.0 ff00ff00",
				// The bomber's quarter-turned footprint: corner (-10, -20) lands at (5020, 4790).
				"line 407.0 473.5 407.0 466.5 ffc8c8c8", "line 417.5 470.0 400.0 470.0 c80000ff", "text SteeringBehavior .50 417.5 470.0")));

		touch(MotionEvent.ACTION_DOWN, 300, 300);
		// The second finger is pointer index 1, packed into the action's index bits.
		touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 300, 300, 500, 300);
		// The span falls from 200 px to 100 px, so GestureInput's zoom factor is 2.
		touch(MotionEvent.ACTION_MOVE, 350, 300, 450, 300);
		touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 350, 300, 450, 300);
		// The finger left after a pinch does not drag.
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_UP, 100, 300);
		// 0.35 over the pinch factor of 2.
		assertEquals(0.175f, map.zoom, 0.0001f);
		// A pinch never drags, so the centre is unchanged.
		assertEquals(5000, map.centerX, 0.01f);
		calls = draw();
		// At zoom 0.175 the waypoints (5100, 4700) and (5200, 4700) fall 52.5 px below the centre,
		// at x 417.5 and 435.
		assertTrue(calls.containsAll(List.of("text 1 417.5 452.5", "text 2 435.0 452.5")));
		assertFalse(calls.stream().anyMatch(call -> call.startsWith("text Steering")));
	}

	@Test
	public void dragMovesCentreThenTapSelects() {
		// The drag brings the leader under the finger, and a drag is no tap.
		touch(MotionEvent.ACTION_DOWN, 330, 400);
		// 70 px at zoom 0.35 is 200 world units, so the centre moves from u 5000 to 4800.
		touch(MotionEvent.ACTION_MOVE, 400, 400);
		touch(MotionEvent.ACTION_UP, 400, 400);
		assertEquals(4800, map.centerX, 0.01f);
		assertEquals(5000, map.centerY, 0.01f);
		assertNull(map.selected);
		// A move within the touch slop is still a tap.
		touch(MotionEvent.ACTION_DOWN, 400, 400);
		touch(MotionEvent.ACTION_MOVE, 403, 400);
		touch(MotionEvent.ACTION_UP, 403, 400);
		// The leader now lies at the centre pixel (400, 400), 3 px from the tap.
		assertSame(leader, map.selected);
		// A tap on empty map leaves the selection unchanged.
		touch(MotionEvent.ACTION_DOWN, 700, 700);
		touch(MotionEvent.ACTION_UP, 700, 700);
		assertSame(leader, map.selected);
		// In a 400 x 600 view the centre is at (200, 300), so the wingman 100 units north is at (200, 265).
		map.layout(0, 0, 400, 600);
		touch(MotionEvent.ACTION_DOWN, 200, 265);
		touch(MotionEvent.ACTION_UP, 200, 265);
		assertSame(Globals.scene.entities.get(1), map.selected);
	}
}
