/*
 * Draws a top-down debug map of the shared scene and lets touch gestures pan, zoom and select
 * entities. World coordinates pass through toScreenX and toScreenY, which use centerX, centerY and
 * zoom (pixels per world unit) and flip the vertical axis so world v grows upward. onDraw outlines
 * map tiles and then draws each visible entity, with more detail once zoom reaches 0.35, while the
 * gesture callbacks rewrite zoom, center and selection. onDraw and the state-changing gesture
 * handlers hold Globals.scene.lock. onZoom and onDrag work from values saved by onZoomStart and
 * onDragStart, so those must run first.
 */
package nl.veltabex.pacf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.FillType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.text.DecimalFormat;
import java.util.Vector;

import nl.veltabex.android.platform.Platform;
import nl.veltabex.core.Globals;
import nl.veltabex.core.Scene;
import nl.veltabex.core.entity.Entity;
import nl.veltabex.core.entity.Vehicle;
import nl.veltabex.core.entity.Waypoint;
import nl.veltabex.core.input.GestureListener;
import nl.veltabex.core.steering.Steering;
import nl.veltabex.core.steering.SteeringBehavior;
import nl.veltabex.core.steering.SteeringForce;
import nl.veltabex.gfx.android.ViewChangeListener;
import nl.veltabex.gfx.android.scene.BoundingBox;
import nl.veltabex.gfx.android.scene.Node;
import nl.veltabex.gfx.android.scene.NodeGroup;
import nl.veltabex.gfx.map.MapLayer;
import nl.veltabex.gfx.map.MapTile;
import nl.veltabex.gfx.model.Model;
import nl.veltabex.math.Vec;
import nl.veltabex.pacf.game.units.CombatUnit;
import nl.veltabex.pacf.game.units.ai.AiUnit;
import nl.veltabex.pacf.game.units.ai.Target;
import nl.veltabex.pacf.game.units.ai.threat.Threat;

public class MapSurfaceView2 extends View implements GestureListener
{
	/**
	 * Set from Globals.scene in initView; drawing and hit testing read its entity list.
	 */
	public Scene scene;
	public ViewChangeListener listener = null;
	/**
	 * Last entity hit by a touch; it gets brighter colors and a second diamond, and it stays set
	 * when a touch hits nothing.
	 */
	public Entity selected = null;

	/**
	 * Unlike selected, this is cleared when a touch misses.
	 */
	Entity touched = null;

	// parameters
	float zoom = 0.35f;
	/**
	 * World coordinates shown at the middle of the view; only onDrag changes them.
	 */
	float centerX = 5000;
	float centerY = 5000;
	/**
	 * Default only; initView replaces it with the display density.
	 */
	int dpi = 72;


	final Path pathFill = new Path();
	final Path pathArrow = new Path();
	/**
	 * The diamond has vertices at ±0.5, so after scaling by handleSize its width matches the hit
	 * square in collectAt.
	 */
	final Path pathDiamond = new Path();

	/**
	 * In inches until initView multiplies it by dpi, so at 160 dpi it becomes 40 px.
	 */
	float handleSize = 0.25f;
	float arrowScale = 2.0f;

	int viewWidth = 800;
	int viewHeight = 800;

	/**
	 * Appends each entity whose screen position lies inside a handleSize square centred on (sx,
	 * sy), in scene order, and returns the size of v, so entries already in v are counted too.
	 */
	private int collectAt( float sx, float sy, Vector v )
	{
		Globals.scene.lock.lock();

		int n = scene.entities.size();
		for ( int i=0;i<n;i++ )
		{
			Entity fig = scene.entities.get(i);
			float sfx = toScreenX( fig.getPosition().u );
			float sfy = toScreenY( fig.getPosition().v );
			// Example with handleSize 40: a touch at (400,400) hits an entity drawn at (415,390),
			// since both offsets are under 20.
			if ( Math.abs(sfx - sx )<handleSize/2 && Math.abs(sfy - sy )<handleSize/2 )
			{
				v.add(fig);
			}
		}

		Globals.scene.lock.unlock();

		return v.size();
	}

	public MapSurfaceView2( Context context, AttributeSet attrs )
	{
		super(context,attrs);
		initView(context);
	}

	public MapSurfaceView2( Context context, AttributeSet attrs, int defStyle )
	{
		super(context,attrs,defStyle);
		initView(context);
	}

	private void initView( Context context )
	{
		this.scene = Globals.scene;
		setFocusable(true);

		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);


		if ( wm!=null  )
		{
			wm.getDefaultDisplay().getMetrics(metrics);
		}

		dpi = metrics.densityDpi;

		// scale
		{
			// Converts the handle size from inches to pixels once per construction.
			handleSize *= dpi;
		}



		pathDiamond.reset();
		pathDiamond.moveTo( 0.0f, 0.5f );
		pathDiamond.lineTo( 0.5f, 0.0f );
		pathDiamond.lineTo( 0.0f, -0.5f );
		pathDiamond.lineTo(-0.5f, 0.0f );
		pathDiamond.close();
		pathDiamond.setFillType( FillType.WINDING );

		// Right triangle with corners (-1,1), (1,1) and (1,-1); arrowScale 2 makes it 4 px across.
		pathArrow.moveTo( -1.0f, 1.0f );
		pathArrow.lineTo(  1.0f, 1.0f );
		pathArrow.lineTo(  1.0f, -1.0f );
		pathArrow.lineTo( -1.0f, 1.0f );
		pathDiamond.close();
		pathArrow.setFillType( FillType.WINDING );

		pathFill.setFillType( FillType.WINDING );
	}

	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh )
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// toScreenX and toScreenY centre on half of these sizes.
		viewWidth = w;
		viewHeight = h;
		if ( listener!=null )
		{
			listener.onViewChanged();	
		}
	}

	@Override
	public void setVisibility( int visibility )
	{
		super.setVisibility(visibility);
		if ( listener!=null )
		{
			listener.onViewChanged();
		}
	}

	/**
	 * Subtracts the world x of the left edge (centerX minus half the width in world units), then
	 * scales by zoom. With centerX 5000, width 800 and zoom 0.35 the left edge is about 3857.1, so
	 * world x 5000 lands at pixel 400.
	 */
	private float toScreenX( float x )
	{
		x = x - ( centerX - ( (viewWidth /2 ) * (1.0f / zoom)) );
		return x * zoom;
	}
	/**
	 * Same as toScreenX, then subtracted from viewHeight so larger v is drawn higher; centerY maps
	 * to row 400 in an 800-pixel view.
	 */
	private float toScreenY( float y )
	{
		y = y - ( centerY - ( (viewHeight/2 ) * (1.0f / zoom)) );
		return viewHeight - (y * zoom);
	}

	@Override
	protected void onDraw( Canvas canvas )
	{ 
		// With no platform the view only fills cyan.
		if ( Platform.current==null )
		{
			canvas.drawARGB( 0xFF, 0, 255, 255 );
			return;
		}


		Paint paint = new Paint();
		if ( scene==null ) return;
		

		// Held for the whole frame so entities, zoom and center stay consistent; the early returns
		// above happen before locking.
		Globals.scene.lock.lock();
		
		canvas.save();
		canvas.drawARGB( 0xFF, 0, 0, 0 );
		MapLayer layer = scene.getGraphics().getMapLayer();
		
		if ( layer!=null )
		{
			// Each map tile's bounding box is transformed by its node transform and outlined in
			// green.
			NodeGroup group = layer.getNodes();
			for ( int i=0;i<group.count();i++ )
			{
				Node node = group.get(i);
				if ( node instanceof MapTile )
				{
					BoundingBox obb = node.getGeometry().getBounds();
					obb.transform( node.getTransform() );
					float x1 = toScreenX( obb.getMin().u );
					float y1 = toScreenY( obb.getMin().v );
					
					float x2 = toScreenX( obb.getMax().u );
					float y2 = toScreenY( obb.getMax().v );

					paint.setColor( Color.argb(255, 0, 255, 0) );
					canvas.drawLine( x1, y1, x2, y1, paint );
					canvas.drawLine( x2, y1, x2, y2, paint );
					canvas.drawLine( x2, y2, x1, y2, paint );
					canvas.drawLine( x1, y2, x1, y1, paint );
				}
			} 
		}
		
		
		int n = scene.entities.size();
		for ( int i=0;i<n;i++ )
		{
			Entity fig = scene.entities.get(i);

			if ( !fig.visible ) continue;

			float sx = toScreenX( fig.getPosition().u );
			float sy = toScreenY( fig.getPosition().v );

			paint.setStyle( Style.FILL_AND_STROKE );
			pathFill.reset();

			if ( fig instanceof AiUnit )
			{
				AiUnit unit = (AiUnit)fig;
				// Only the leader draws its formation, so each formation's circle is drawn once
				// rather than per member.
				if ( unit.formation!=null && unit.formation.getLeader()==unit )
				{
					Vec pos = unit.formation.getCenter();

					float pcx = toScreenX( pos.u );
					float pcy = toScreenY( pos.v );

					paint.setColor( Color.argb(40, 255, 0, 0) );
					canvas.drawCircle( pcx, pcy, unit.formation.getRadius() * zoom, paint );
					paint.setColor( Color.argb(255, 0xFF, 0, 0) );
					canvas.drawCircle( pcx, pcy, 4.0f * zoom, paint );
				}

				if ( fig instanceof CombatUnit )
				{
					Threat threat = ((CombatUnit)fig).getThreat();


					// Alpha grows with intensity: 0.5 gives 40 + 50 = 90. An intensity of zero or
					// less draws nothing.
					float opacity = threat.getIntensity();

					if ( opacity>0 )
					{
						Vec pos = threat.getPosition();

						float pcx = toScreenX( pos.u );
						float pcy = toScreenY( pos.v );

						paint.setColor( Color.argb( 40 + (int)(opacity*100.0f), 255, 0, 0) );
						canvas.drawCircle( pcx, pcy, threat.getRadius() * zoom, paint );
					}
				}	
			}


			// This color is used by the arrow marker below.
			if ( fig==selected )
			{
				paint.setColor( Color.argb(255, 220, 220, 255) );
			}
			else
			{
				paint.setColor( Color.argb(200, 200, 200, 200) );
			}


			// Below 0.35 only an arrow and waypoint numbers are drawn. At 0.35 and above, which
			// includes the starting zoom, target lines, hull outlines and steering forces are
			// drawn instead.
			if ( zoom<0.35f )
			{
				canvas.save();
				canvas.translate( sx, sy );
				canvas.scale( arrowScale, arrowScale );
				canvas.drawPath( pathArrow, paint );
				canvas.restore();


				if ( fig instanceof Vehicle )
				{
					Vehicle vehicle = (Vehicle)fig;

					// Waypoints are numbered from 1 in list order.
					int ii = 0;
					for ( Waypoint w:vehicle.waypoints )
					{
						++ii;
						paint.setColor( Color.argb( 128, 255, 128, 255 ) );
						canvas.drawText( Integer.toString(ii), toScreenX(w.u), toScreenY(w.v), paint );
					}
				}
			}
			else
			{
				if ( fig instanceof AiUnit )
				{
					Target target = ((AiUnit)fig).getTarget();
					if ( target!=null )
					{
						float sx0 = toScreenX( target.getPosition().u );
						float sy0 = toScreenY( target.getPosition().v );
						paint.setColor( Color.argb(255, 255, 0, 0) );
						canvas.drawCircle( sx0, sy0, 3, paint );
						paint.setColor( Color.argb( 255,0,255,0) );
						canvas.drawLine( sx, sy, sx0, sy0, paint );
					}
				}


				if ( fig instanceof Vehicle )
				{
					Model jet = ((Vehicle)fig).getModel();

					// Corners a = min, d = max, b = (max.u, min.v) and c = (min.u, max.v) are
					// built in model space and moved to world space by the model's transform.
					// Drawing a-b-d-c traces the perimeter without crossing.
					Vec a = jet.getBoundingBox().getMin().copy();
					Vec d = jet.getBoundingBox().getMax().copy();


					Vec b = a.copy();
					b.u = d.u;

					Vec c = a.copy();
					c.v = d.v;


					jet.transform(a,a);
					jet.transform(b,b);
					jet.transform(c,c);
					jet.transform(d,d);


					paint.setColor( Color.argb(255, 200, 200, 200) );
					canvas.drawLine( toScreenX(a.u), toScreenY(a.v), toScreenX(b.u), toScreenY(b.v), paint );
					canvas.drawLine( toScreenX(b.u), toScreenY(b.v), toScreenX(d.u), toScreenY(d.v), paint );
					canvas.drawLine( toScreenX(d.u), toScreenY(d.v), toScreenX(c.u), toScreenY(c.v), paint );
					canvas.drawLine( toScreenX(c.u), toScreenY(c.v), toScreenX(a.u), toScreenY(a.v), paint );


					Steering steering = ((Vehicle)fig).getSteering();
					if ( steering!=null )
					{
						for ( SteeringBehavior behavior : steering.getBehaviors() )
						{

							SteeringForce force = behavior.getForce();
							// Scaling by 100 and adding the position puts the tip where the line
							// ends. The label shows the behavior class and the strength to two
							// decimals.
							force.scale( 100.0f );

							Vec from = fig.getPosition();
							force.add(from);

							paint.setColor(Color.argb(200, 0, 0, 255));

							canvas.drawLine( toScreenX(force.u), toScreenY(force.v), toScreenX(from.u), toScreenY(from.v), paint );
							canvas.drawText( behavior.getClass().getSimpleName() + " " + new DecimalFormat("##.00").format(force.strength), toScreenX(force.u), toScreenY(force.v), paint );
						}
					}
				}			
			}

			if ( fig==selected )
			{
				paint.setColor( Color.argb(210, 0xFF, 200, 200) );
			}
			else
			{
				paint.setColor( Color.argb(210, 150, 150, 255) );
			}

			// Handles are outlines, so overlays underneath stay visible.
			paint.setStyle( Style.STROKE );

			canvas.save();
			canvas.translate( sx, sy );
			canvas.scale( handleSize, handleSize );
			canvas.drawPath( pathDiamond, paint );

			if ( fig==selected )
			{
				// Compounds with the handleSize scale, so the outer diamond is 1.2 times the
				// handle.
				canvas.scale( 1.2f, 1.2f );
				canvas.drawPath( pathDiamond, paint );
			}

			canvas.restore();
		}

		canvas.restore();
		Globals.scene.lock.unlock();
	}

	@Override
	public void onZoomStart()
	{
		Globals.scene.lock.lock();
		// Base value for onZoom during this gesture.
		savedZoom = zoom;
		Globals.scene.lock.unlock();
	}

	@Override
	public void onZoom( float zoomFactor )
	{
		Globals.scene.lock.lock();
		// Zoom stays relative to the value saved at gesture start, so repeated calls don't
		// compound. For example, 0.35 with zoomFactor 0.5 gives 0.7.
		zoom = savedZoom * (1.0f/(zoomFactor) + 0.00000001f);
		Globals.scene.lock.unlock();
	}

	@Override
	public void onDragStart( float x )
	{
		Globals.scene.lock.lock();
		// onDrag offsets from this start point instead of accumulating.
		savedCenterX = centerX;
		savedCenterY = centerY;
		Globals.scene.lock.unlock();
	}

	@Override
	public void onTouch( float x, float y )
	{
		// Starts empty, so the hit count covers only this touch.
		Vector coll = new Vector();

		Globals.scene.lock.lock();
		if ( collectAt( x, y, coll )>0 )
		{
			// The earliest entity in scene order wins when several overlap.
			selected = (Entity)coll.get(0);
			touched = selected;
		}
		else
		{
			touched = null;
		}

		Globals.scene.lock.unlock();
	}




	/**
	 * These start at 0, so onZoom without a prior onZoomStart would set zoom to 0.
	 */
	float savedZoom = 0;
	float savedCenterX = 0;
	float savedCenterY = 0;

	@Override
	public void onDrag( float downX, float downY, float x, float y )
	{
		Globals.scene.lock.lock();

		{
			// Finger movement in pixels divided by zoom gives world units. x subtracts so the map
			// follows the finger, and y adds because screen y is flipped. Dragging 35 px right at
			// zoom 0.35 moves centerX 100 units left.
			centerX = savedCenterX - (x - downX) * (1.0f / zoom);
			centerY = savedCenterY + (y - downY) * (1.0f / zoom);
		}

		Globals.scene.lock.unlock();
	}

	@Override
	public void onGestureEnd( float zoomFactor )
	{
	}

}
