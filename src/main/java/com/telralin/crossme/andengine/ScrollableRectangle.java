/*
 * Scrolls its content vertically inside a fixed box and clips drawing to that box with the GL
 * scissor test. Children go into an inner rectangle whose y offset is the scroll position, kept
 * between getHeight() - contentHeight and 0. Touches feed a VelocityTracker and a
 * SurfaceScrollDetector; once a drag passes the touch slop, the gesture turns into a scroll and
 * the touched child receives a cancel. On release, a Scroller fling is stepped by a Handler
 * posting flingTask every 10 ms until it finishes or hits an edge. Registered child touch areas
 * receive forwarded events while no scroll is in progress.
 */
package com.telralin.crossme.andengine;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telralin.crossme.Main;
import com.telralin.crossme.scenes.BaseScene;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

	/**
	 * Draws a ScrollableRectangle.<br>
	 * This means that only the content within the box is drawn, things outside is not.
	 */
	public class ScrollableRectangle extends Rectangle implements ScrollDetector.IScrollDetectorListener {

		private static final int TOUCH_MODE_DOWN = 0;
		private static final int TOUCH_MODE_REST = -1;
		private static final int TOUCH_MODE_SCROLL = 1;

		private Rectangle rect;
		private Scroller scroller;
		private SurfaceScrollDetector scrollDetector;
		/**
		 * One of the TOUCH_MODE constants; it becomes SCROLL only after movement exceeds
		 * touchSlop.
		 */
		private int touchMode = TOUCH_MODE_REST;
		/**
		 * True once the current gesture became a scroll; then children get a cancel instead of the
		 * event.
		 */
		private boolean touchResult = false;

		private int touchSlop;
		private int maximumVelocity;
		private int startY; // y position of finger on start of touch
		/**
		 * Fling positions are computed as this start offset minus flingDir times the scroller's
		 * distance.
		 */
		private int scrollStartFlingY; // y position of rect when fling is started
		private int flingDir;
		private VelocityTracker velocityTracker;
		private int cameraHeight;
		private Handler handler;
		private boolean isScrollable = true;
		private ArrayList<Scene.ITouchArea> touchAreas = new ArrayList<Scene.ITouchArea>();
		private Scene.ITouchArea activeTouchArea;
		/**
		 * Scroll offset stored by setScrollPosition and applied only on the next attachChild that
		 * overflows the box.
		 */
		private float pos;
		/**
		 * Extra space below the lowest child, a fortieth of the width, e.g. 12 for width 480.
		 */
		private int border;
		private BaseScene parent;

		/**
		 * Constructor, creates the ScrollableRectangle.<br>
		 * @param x top-left (x) of the ScrollableRectangle
		 * @param y top-left (y) of the ScrollableRectangle
		 * @param width the width of the ScrollableRectangle
		 * @param height the height of the ScrollableRectangle
		 */
		public ScrollableRectangle(final Main context, BaseScene parent, float x, float y, float width, float height) {
			super(x, y, width, height);
			setColor(0f, 0f, 0f, 0f);
			this.parent = parent;
			cameraHeight = context.cameraHeight;
			border = (int)width / 40;
			// Without a parent loader, construction stops here, leaving rect, scroller and
			// scrollDetector null, so attachChild does nothing; other methods dereference them.
			if (parent == null || parent.loader == null)
				return;
			
			rect = new Rectangle(0, 0, width, 0);
			rect.setColor(0f, 0f, 0f, 0f);
			super.attachChild(rect);
			// The Handler is created on the UI thread so flingTask runs on its looper; it stays
			// null until that runs, hence the null checks.
			context.runOnUiThread(new Runnable() {
				public void run() {
					handler = new Handler();
				}
			});
			scroller = new Scroller(context);
			scrollDetector = new SurfaceScrollDetector(this);
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            maximumVelocity = configuration.getScaledMaximumFlingVelocity();
		}

    	/**
    	 * The fling starts at 0 with a non-negative velocity, so getCurrY grows and flingDir sets
    	 * the direction. If the next offset goes past the top (above 0) or leaves a gap at the
    	 * bottom, the content snaps to that edge and stepping stops. Otherwise it moves and
    	 * reposts itself until computeScrollOffset reports the fling is done.
    	 */
    	private Runnable flingTask = new Runnable() {
    		public void run() {
    			// onDestroy clears scroller, so a step already queued ends here.
    			if (scroller == null)
    				return;
    			boolean move = scroller.computeScrollOffset();
    			if(scrollStartFlingY - flingDir * scroller.getCurrY() > 0) {
	    			move = false;
					rect.setPosition(rect.getX(), 0);
					if (handler != null)
						handler.removeCallbacks(flingTask);
    			}
    			if(scrollStartFlingY - flingDir * scroller.getCurrY() + rect.getHeight() < getHeight()) {
	    			move = false;
					rect.setPosition(rect.getX(), getHeight() - rect.getHeight());
					if (handler != null)
						handler.removeCallbacks(flingTask);
    			}
				if (move) {
					rect.setPosition(rect.getX(), scrollStartFlingY - flingDir * scroller.getCurrY());
					if (handler != null)
						handler.postDelayed(flingTask, 10);
				}
    		}
    	};

    	/**
    	 * Resets content to empty at the top; the next attachChild recomputes height and position.
    	 */
    	public void clear() {
    		rect.detachChildren();
    		rect.setPosition(0, 0);
    		rect.setHeight(0);
    	}
    	
    	public float getScrollRectY() {
    		return rect.getY();
    	}
    	public float getScrollRectHeight() {
    		return rect.getHeight();
    	}

		/**
		 * Adds to the inner rectangle, not to this box, so the child scrolls and is clipped.
		 * Content height only grows, to cover each child's bottom edge.
		 */
		public void attachChild(RectangularShape entity) {
			if (rect != null) {
				rect.attachChild(entity);
				if (rect.getHeight() < entity.getY()+entity.getHeight()) {
					rect.setHeight(entity.getY()+entity.getHeight());
				}
				// Short content is centred and not scrollable: box 400 and content 300 give y =
				// 50.
				if (rect.getHeight() <= getHeight()) {
					rect.setPosition(rect.getX(), (getHeight() - rect.getHeight())/2);
					isScrollable = false;
				}
				else {
					// The content ends border below its lowest child.
					rect.setHeight(Math.max(rect.getHeight(), entity.getY() + entity.getHeight() + border));
					// Restores the saved offset, then clamps it into the range from getHeight() -
					// height to 0.
					rect.setPosition(rect.getX(), pos);
					if(rect.getY() > 0) {
						rect.setPosition(rect.getX(), 0);
					}
					if(rect.getY()+rect.getHeight() < getHeight()) {
						rect.setPosition(rect.getX(), getHeight() - rect.getHeight());
					}
					isScrollable = true;
				}
			}
		}
		
		public void registerTouchArea(Scene.ITouchArea pTouchArea) {
			touchAreas.add(pTouchArea);
		}
		
		public void unregisterTouchArea(Scene.ITouchArea pTouchArea) {
			touchAreas.remove(pTouchArea);
		}

		/**
		 * resetRect records whether the content was shorter than the old box (and so centred); if
		 * it now overflows, it starts at the top.
		 */
		public void setSize(float x, float y, float width, float height) {
			boolean resetRect = false;
			if (rect.getHeight() < getHeight())
				resetRect = true;
			setPosition(x, y);
			// Calls the inherited two-argument setSize, not this overload.
			setSize(width, height);
			// Refreshes cameraHeight because the scissor box in onManagedDraw is computed from it.
			cameraHeight = parent.context.cameraHeight; 
			if (rect.getHeight() <= getHeight()) {
				rect.setPosition(rect.getX(), (getHeight() - rect.getHeight())/2);
				isScrollable = false;
			}
			else {
				if (resetRect) {
					rect.setPosition(rect.getX(), 0);
				}
				isScrollable = true;
				// Shrinking the box can leave a gap under the content, so the bottom edge is
				// pinned to the box bottom.
				if(rect.getY()+rect.getHeight() < getHeight()) {
					rect.setPosition(rect.getX(), getHeight() - rect.getHeight());
				}
			}
		}

		public void onDestroy() {
			// Removing queued fling steps first keeps them from touching rect while it is torn
			// down.
			if (handler != null)
				handler.removeCallbacks(flingTask);
			if (rect != null) {
				rect.detachChildren();
				BufferObjectManager.getActiveInstance().unloadBufferObject(rect.getVertexBuffer());
			}
			BufferObjectManager.getActiveInstance().unloadBufferObject(getVertexBuffer());
			detachChildren();
			if (touchAreas != null)
				touchAreas.clear();
			// Nulling scroller makes any flingTask still running return immediately.
			scroller=null;
			scrollDetector = null;
		}
		
		/**
		 * The VelocityTracker is obtained lazily per gesture and recycled on UP or CANCEL.
		 * Coordinates come from the raw MotionEvent, not the scene. The method always returns
		 * true, so this box consumes every touch it receives.
		 */
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(pSceneTouchEvent.getMotionEvent());
            final int action = pSceneTouchEvent.getMotionEvent().getAction();
    		final int currentY = (int) pSceneTouchEvent.getMotionEvent().getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// A new press stops any running fling and re-enables forwarding to children.
				touchMode = TOUCH_MODE_DOWN;
				startY = currentY;
				if (handler != null)
					handler.removeCallbacks(flingTask);
				touchResult = false;
				scroller.forceFinished(true);
				break;
			case MotionEvent.ACTION_UP:
				// A fling starts only if the gesture became a scroll and the content overflows the
				// box.
				if (touchMode == TOUCH_MODE_SCROLL && isScrollable) {
					// Velocity is in pixels per second (1000 ms units), capped at the system's
					// maximum fling velocity.
					velocityTracker.computeCurrentVelocity(1000,
							maximumVelocity);
					if(velocityTracker.getYVelocity() > 0) {
						flingDir = -1;
					} 
					else {
						flingDir = 1;
					}
					// flingDir is chosen opposite to the velocity's sign, so this is always the
					// velocity's magnitude: 800 downward gives flingDir -1 and 800.
					final int initialVelocity = flingDir*-(int)velocityTracker.getYVelocity();
					scrollStartFlingY = (int) rect.getY();
	                scroller.fling(0, 0, 0, initialVelocity,
	                        0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
					if (handler != null)
						handler.post(flingTask);
				}
				touchMode = TOUCH_MODE_REST;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				final int deltaY = currentY - startY;
				// E.g. slop 16, start 200, current 220: 20 exceeds 16, so the gesture becomes a
				// scroll and children get cancelled.
				if (Math.abs(deltaY) > touchSlop) {
					touchMode = TOUCH_MODE_SCROLL;
					touchResult = true;
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				touchMode = TOUCH_MODE_REST;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			default:
				break;
			}
			// Only scrollable content reaches the detector, so short content never moves through
			// onScroll.
			if (isScrollable)
				scrollDetector.onTouchEvent(pSceneTouchEvent);
    		
    		onChildAreaTouched(pSceneTouchEvent);
			return true;
		}

    	public float getScrollPosition() {
    		return rect.getY();
    	}
    	
    	/**
    	 * Only stores the value; the position changes at the next attachChild that overflows the
    	 * box.
    	 */
    	public void setScrollPosition(float pos) {
    		this.pos  = pos;
    	}
    	
    	/**
    	 * Every registered area containing the scene point gets the event; the last one returning
    	 * true becomes active. If the list changes during iteration, the loop stops and later
    	 * areas miss this event.
    	 */
    	private void onChildAreaTouched(TouchEvent pSceneTouchEvent) {
    		if (!touchResult) {
    			try {
		    	    for(Scene.ITouchArea touchArea : touchAreas) {
		    	    	if(touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
		    	    		if (onAreaTouchEvent(pSceneTouchEvent, touchArea)) {
		    	    			activeTouchArea = touchArea;
		    	    		}
		    	    	}
		    	    }
    			} catch (final ConcurrentModificationException e) {
    				e.printStackTrace();
    			}
    		}
    		else {
    			setCancelAreaTouched(pSceneTouchEvent);
    		}
    	}

		  /**
		   * Sends one cancel at (-1, -1) to the active area and forgets it, so later moves in the
		   * same scroll send nothing more.
		   */
		  private void setCancelAreaTouched(TouchEvent pSceneTouchEvent) {
			    if(activeTouchArea != null) {
			    	final TouchEvent cancelTouchEvent = TouchEvent.obtain(-1, -1, TouchEvent.ACTION_CANCEL, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getMotionEvent());
			    	activeTouchArea.onAreaTouched(cancelTouchEvent, -1, -1);
			    	activeTouchArea = null;
			    }
		  }

		/**
		 * Areas receive coordinates in their own local space, converted from scene coordinates.
		 */
		private Boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, Scene.ITouchArea touchArea) {
				final float[] touchAreaLocalCoordinates = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				final float touchAreaLocalX = touchAreaLocalCoordinates[0];
				final float touchAreaLocalY = touchAreaLocalCoordinates[1];
	
				return touchArea.onAreaTouched(pSceneTouchEvent, touchAreaLocalX, touchAreaLocalY);
		}

		@Override
		public void onScroll(final ScrollDetector pScollDetector, final TouchEvent pTouchEvent, final float pDistanceX, final float pDistanceY) {
			boolean move = true;
			if(rect.getY() + pDistanceY > 0) {
				move = false;
				rect.setPosition(rect.getX(), 0);
			}
			if(rect.getY() + pDistanceY + rect.getHeight() < getHeight()) {
				move = false;
				rect.setPosition(rect.getX(), getHeight() - rect.getHeight());
			}
			if (move)
				rect.setPosition(rect.getX(), rect.getY() + pDistanceY);
		}

		@Override
		protected void onManagedDraw(GL10 pGL, Camera pCamera) {
			pGL.glPushMatrix();
			pGL.glEnable(GL10.GL_SCISSOR_TEST);
			pGL.glScissor((int) (mX+getParent().getX()), cameraHeight- (int)(getParent().getY()+getY()+getHeight()), 
					(int) getWidth(), (int) getHeight());
			super.onManagedDraw(pGL, pCamera);
			pGL.glDisable(GL10.GL_SCISSOR_TEST);
			pGL.glPopMatrix();
		}
	}
