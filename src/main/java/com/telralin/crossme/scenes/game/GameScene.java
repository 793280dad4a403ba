/*
 * Runs the play screen for one stored crossword: a grid of boxes with number strips along the top
 * and left, which the player pans, flings and pinch-zooms. Construction picks the puzzle, its
 * solved flag and whether numbers are doubled; load then sizes the grid, builds GameSceneSprites
 * and GameControls, fits the camera and calls onReady, which restores saved box states and starts
 * NumCross line checking. Box states are written back to preferences every minute through the
 * handler, on pause and on teardown. Once every line checks out, or when an already solved puzzle
 * opens, the scene switches to a finished view and records the score.
 */
package com.telralin.crossme.scenes.game;

import android.graphics.Point;
import android.os.Handler;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.flurry.android.FlurryAgent;
import com.telralin.crossme.CrossMe;
import com.telralin.crossme.Crossword;
import com.telralin.crossme.Crosswords;
import com.telralin.crossme.andengine.Box;
import com.telralin.crossme.andengine.GradCamera;
import com.telralin.crossme.scenes.BaseScene;
import com.telralin.crossme.scenes.MenuScene;
import com.telralin.crossme.scenes.dialogs.GameContinueDialogScene;
import com.telralin.crossme.scenes.dialogs.GameMenuDialogScene;
import com.telralin.crossme.utils.Preferences;
import com.telralin.crossme.utils.Utils;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.extension.input.touch.detector.PinchZoomDetector;
import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.ScrollDetector;
import org.anddev.andengine.input.touch.detector.SurfaceScrollDetector;

public class GameScene extends BaseScene implements Scene.IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {

	/**
	 * Width of one box in a block of fewer than five boxes, used by load; e.g. 12 boxes give 2 *
	 * 256 + 2 * 50 + 3 = 615.
	 */
	public static final int SIZE_BOX_A = 50;
	public static final int SIZE_BLOCK = 256;
	public static final int SIZE_BORDER = SIZE_BLOCK / 4;
	
	/**
	 * Autosave period in milliseconds; the first save also waits this long.
	 */
	public static final int DELAY_SAVE = 60000;

	/**
	 * Box pitch that getBox and the completion camera bounds use, five boxes to a block.
	 */
	public static final float SIZE_BOX = SIZE_BLOCK / 5f; // = 51.2f
	
	public Crossword crossword;
	/**
	 * widthNums and heightNums are the number strips' extents; getBox subtracts them before
	 * finding a box.
	 */
	protected int widthBoxes, widthNums, heightBoxes, heightNums, heightField, widthField;
	/**
	 * hCount and vCount add the number columns and rows to the box counts, twice over when numbers
	 * are doubled.
	 */
	protected int hBoxCount, vBoxCount, hNumCount, vNumCount, boxCount, hCount, vCount;
	protected boolean isCompleted;
	protected boolean isTutorial = false;
	/**
	 * Read in the constructor; a solved puzzle gets no GameControls and no touch listener and
	 * opens straight into the finished view.
	 */
	protected boolean isSolved = false;
	protected boolean isColor;
	protected boolean isDoublingNums = false;
	protected boolean isLoaded;
	/**
	 * zoomMin is recomputed by setCamera, updateSize and prepareToComplete; zoomMax is 1.5.
	 */
	protected float zoomMin, zoomMax, zoomFactor;
	
	/**
	 * Gates onScroll and onPinchZoom; every ACTION_UP in onTouchEvent sets it back to true.
	 */
	protected boolean isScroll = true;
	/**
	 * flingTask and the autosave runnables are posted here.
	 */
	Handler handler = new Handler();
	
	/**
	 * Down flags for pointers 0 and 1; onSceneTouchEvent rejects higher pointer ids before
	 * indexing.
	 */
	private boolean[] isDown = new boolean[2];
	
	public float sceneWidth, sceneHeight;
		
	protected int numCrossCount = 0;
	protected int sizeTouch = Utils.getDIP(20);
	
	public int numCrossActiveCount = 0;

	private static final int TOUCH_MODE_REST = -1;
	private static final int TOUCH_MODE_DOWN = 0;
	private static final int TOUCH_MODE_SCROLL = 1;
	private static final int TOUCH_MODE_FLING = 2;

	/**
	 * DOWN on press, FLING on a release that starts a fling, REST when flingTask ends; while
	 * FLING, ACTION_UP leaves the bounds check off.
	 */
	private int touchMode = TOUCH_MODE_REST;
	/**
	 * Camera centre in screen pixels (centre times zoom) at press; compared on release to pick
	 * each fling direction.
	 */
	private Point startPoint = new Point();
	private VelocityTracker velocityTracker;
		
	private int scrollStartFlingX;
	private int scrollStartFlingY;
	
	/**
	 * Scroller only runs from 0 towards positive values, so the sign of each axis is kept here.
	 */
	private int flingXDir;
	private int flingYDir;
	
	 private Scroller scroller;
	private SurfaceScrollDetector scrollDetector;
	private PinchZoomDetector pinchZoomDetector;
	
	/**
	 * onPinchZoom multiplies this by the detector's cumulative factor.
	 */
	private float pinchZoomStartedCameraZoomFactor;
	
	GameControls controls;
	public GameSceneSprites sprites;

	/**
	 * Every 30 ms while the scroller moves, sets the centre to (start + dir * scroller position) /
	 * zoom; e.g. start 1000 px, dir -1, position 120, zoom 2 gives a centre of 880 / 2 = 440. When
	 * the fling ends, bounds checking comes back on so the camera is pulled back into range.
	 */
	private Runnable flingTask = new Runnable() {
		@Override
		public void run() {
			// With no context the task stops without posting itself again.
			if (context != null) {
	             boolean more = scroller.computeScrollOffset();
	             if(more) {
	            	 // This is a bit weird-looking, but follows from the fact that the scroller operates
	            	 // in terms of screen coordinates, whereas our content is zoomed and scrolled into
	            	 // place using a different coordinate system.
	            float scrollYDestinationPosition = scrollStartFlingY + (flingYDir * scroller.getCurrY());
	     			float scrollXDestinationPosition = scrollStartFlingX + (flingXDir * scroller.getCurrX());
	     			float realZoomFactor = camera.getZoomFactor();
	     			// Bypass input translation by putting the camera's center coordinates directly.
	     			camera.setCenter(scrollXDestinationPosition / realZoomFactor, scrollYDestinationPosition / realZoomFactor);
	     			handler.postDelayed(flingTask, 30);
	             } else {
	            	camera.setBoundsCheckEnabled(true);
	 				touchMode = TOUCH_MODE_REST;
	             }
			}
		}
	}; 
	
	public void onSceneStart() {
		
	}
	
	/**
	 * The local zoomMin, not the field, fits only the box grid to the screen to decide doubling.
	 * E.g. a 20x20 grid is 1024 units square; on a 480x800 screen 1 > 0.6, so zoomMin = 480 / 1024
	 * ≈ 0.47, below 0.65, and the doubling preference is used.
	 */
	public GameScene(BaseScene parent, int id) {
		super(parent, 0, 0, parent.width, parent.height);
		crossword = CrossMe.cw.getCrossword(id);
		isSolved = Preferences.getSolved(context, id);
		
		isColor = CrossMe.isColor();
		
		float wf = crossword.hBoxCount * SIZE_BOX, hf = crossword.vBoxCount * SIZE_BOX;
		float zoomMin;
		if (wf / hf > (float) width / height){
			zoomMin = (float) width / wf;
		}else {
			zoomMin = (float) height / hf;
		}
		if (zoomMin < 0.65f) {
			isDoublingNums = Preferences.getDoublingNumbers(context);
		} else isDoublingNums = false;
				
		scroller = new Scroller(context);
		scrollDetector = new SurfaceScrollDetector(this);
		try {
			// Without multitouch support pinchZoomDetector stays null, and onSceneTouchEvent then
			// only scrolls.
			pinchZoomDetector = new PinchZoomDetector(this);
		} catch (MultiTouchException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * After a 4 s pause, marks a fixed sequence of boxes: fill helpers set state 0 and cross
	 * helpers state 1. Each mark rechecks that box's row and column through NumCross.
	 */
	Thread thread = new Thread(new Runnable() { 
	    public void run()
	    {
	    	try {
	    		Thread.sleep(4000);
				fillLine(0, 15, 19, 15);
				fillLine(5, 16, 14, 16);
				fillLine(7, 17, 12, 17);
				fillLine(16, 4, 16, 14);
				crossLine(17, 0, 17, 13);
				crossLine(17, 17, 17, 19);
				crossLine(18, 0, 18, 14);
				crossLine(18, 16, 18, 19);
				crossLine(19, 0, 19, 14);
				crossLine(19, 16, 19, 19);
				fillLine(12, 4, 15, 4);
				crossBox(11, 4);
				fillLine(11, 5, 15, 5);
				crossBox(10, 5);
				fillLine(10, 6, 15, 6);
				crossBox(9, 6);
				fillLine(9, 7, 15, 7);
				crossBox(8, 7);
				fillLine(8, 8, 15, 8);
				crossBox(7, 8);
				fillLine(7, 9, 15, 9);
				crossBox(6, 9);
				fillLine(6, 10, 15, 10);
				crossBox(5, 10);
				fillLine(6, 11, 15, 11);
				crossBox(5, 11);
				fillLine(7, 12, 15, 12);
				crossBox(6, 12);
				fillLine(2, 13, 15, 13);
				crossLine(0, 13, 1, 13);
				crossBox(15, 14);
				crossBox(17, 14);
				fillBox(17, 16);
				fillLine(15, 16, 16, 16);
				fillLine(3, 16, 4, 16);
				crossLine(0, 16, 2, 16);
				crossBox(0, 14);
				crossLine(0, 17, 0, 19);
				crossBox(1, 14);
				crossLine(1, 17, 1, 19);
				crossBox(2, 14);
				crossLine(2, 17, 2, 19);
				fillBox(2, 12);
				crossBox(2, 11);
				crossBox(0, 12);
				fillBox(1, 12);
				crossBox(3, 12);
				fillLine(4, 12, 5, 12);
				fillLine(15, 17, 15, 18);
				crossBox(15, 19);
				fillLine(15, 2, 15, 3);
				crossLine(15, 0, 15, 1);
				crossLine(16, 0, 16, 1);
				crossBox(16, 19);
				fillBox(16, 3);
				fillBox(16, 17);
				fillLine(13, 17, 14, 17);
				fillLine(4, 17, 6, 17);
				crossBox(3, 17);
				fillLine(7, 18, 14, 18);
				crossLine(3, 18, 5, 18);
				crossLine(3, 19, 6, 19);
				fillLine(7, 19, 14, 19);
				fillBox(6, 18);
				crossBox(16, 18);
				crossLine(3, 14, 9, 14);
				fillBox(10, 14);
				crossLine(11, 14, 12, 14);
				fillBox(13, 14);
				crossBox(14, 14);
				fillLine(13, 3, 14, 3);
				crossBox(12, 3);
				fillBox(16, 2);
				fillBox(14, 2);
				crossBox(13, 2);
				crossLine(14, 0, 14, 1);
				fillLine(1, 7, 1, 11);
				crossLine(1, 0, 1, 6);
				crossLine(0, 0, 0, 6);
				fillBox(0, 11);
				fillLine(3, 11, 4, 11);
				
				fillLine(0, 8, 0, 10);
				crossBox(0, 7);
				crossBox(2, 10);
				fillLine(3, 10, 4, 10);
				
				crossBox(2, 9);
				fillLine(3, 9, 5, 9);
				
				fillBox(2, 8);
				crossBox(3, 8);
				fillLine(4, 8, 6, 8);

				fillLine(2, 7, 3, 7);
				crossBox(4, 7);
				fillLine(5, 7, 7, 7);

				fillBox(2, 6);
				crossLine(2, 0, 2, 5);
				fillLine(3, 5, 3, 6);
				crossLine(3, 0, 3, 4);

				fillBox(4, 6);
				crossBox(5, 6);
				fillLine(6, 6, 8, 6);

				fillLine(4, 5, 5, 5);
				crossBox(6, 5);
				fillLine(7, 5, 9, 5);

				fillBox(4, 4);
				crossLine(4, 0, 4, 3);
				fillLine(5, 4, 6, 4);
				crossBox(7, 4);
				fillLine(8, 4, 10, 4);

				fillBox(5, 3);
				crossLine(5, 0, 5, 2);
				fillLine(6, 3, 7, 3);
				crossBox(8, 3);
				fillLine(9, 3, 11, 3);

				fillBox(6, 2);
				crossLine(6, 0, 6, 1);
				fillLine(7, 2, 8, 2);
				crossBox(9, 2);
				fillLine(10, 2, 12, 2);

				fillBox(7, 1);
				crossBox(7, 0);
				fillLine(8, 1, 9, 1);
				crossBox(10, 1);
				fillLine(11, 1, 13, 1);
				fillLine(8, 0, 10, 0);

				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	    }

		private void fillBox(int x, int y) throws InterruptedException {
			markBox(x, y, 0);
		}
		private void crossBox(int x, int y) throws InterruptedException {
			markBox(x, y, 1);
		}

		private void fillLine(int x1, int y1, int x2, int y2) throws InterruptedException {
			markLine(x1, y1, x2, y2, 0);
		}
		private void crossLine(int x1, int y1, int x2, int y2) throws InterruptedException {
			markLine(x1, y1, x2, y2, 1);
		}

		private void markBox(int x, int y, int state) throws InterruptedException {
			// Row-major index; with hBoxCount 20, box (3, 2) is 43.
			int id = x + hBoxCount * y;
			Box box = (Box) sprites.boxes.getChild(id);
			box.setState(state);
			checkXLine(y);
			checkYLine(x);
			Thread.sleep(1000);
		}

		// Works on linear indices: a line in one row steps by 1, otherwise by hBoxCount, so a
		// vertical line needs equal x. E.g. (16, 4) to (16, 14) on a width of 20 visits 96 to 296
		// in steps of 20, 11 boxes.
		private void markLine(int x1, int y1, int x2, int y2, int state) throws InterruptedException {
			int delay = 400;
			int i1 = Math.min(hBoxCount * y1 + x1, hBoxCount * y2 + x2);
			int i2 = Math.max(hBoxCount * y1 + x1, hBoxCount * y2 + x2);
			if (y1 == y2) {
				for (int i = i1; i <= i2; i++) {
					markById(i, state);
					Thread.sleep(delay);
				}
			}
			else {
				for (int i = i1; i <= i2; i+=hBoxCount) {
					markById(i, state);
					Thread.sleep(delay);
				}
			}
			Thread.sleep(delay + delay/2);
		}
		
		// Recovers the row and column from the index for the line checks.
		private void markById(int id, int state) throws InterruptedException {
			Box box = (Box) sprites.boxes.getChild(id);
			box.setState(state);
			checkXLine(getYById(id));
			checkYLine(getXById(id));
		}
	});
	
	/**
	 * Called from onReady after loadCrossword, so the first full check sees the restored boxes.
	 */
	public void onLoad() {
		numCross = new NumCross(this);
		numCross.checkAllLines();
	}

	/**
	 * Refits the camera to the new size, dividing by 1.2 so the view can zoom out 20% past a full
	 * fit, then restores the centre saved by scrolling. A finished board instead refits to the box
	 * grid plus borders and shows the continue dialog again.
	 */
	@Override
	public void updateSize(int x, int y, int width, int height){
		super.updateSize(x, y, width, height);
		
		if (sceneWidth / sceneHeight > (float) width / height){
			zoomMin = (float) width / sceneWidth;
		}else {
			zoomMin = (float) height / sceneHeight;
		}
		zoomMin /= 1.2f;
		
		camera.setCenter(cameraCenterX, cameraCenterY);
		camera.setZoomBounds(zoomMin, zoomMax);
		camera.setBoundsCheckEnabled(true);
		
		sprites.updatePosition();
		
		// A dialog that is showing is resized as well.
		if (hasChildScene()) getChildScene().updateSize(x, y, width, height);
		
		if (isCompleted) {
			float sceneWidth = hBoxCount * SIZE_BOX + SIZE_BORDER * 2, sceneHeight = vBoxCount * SIZE_BOX + SIZE_BORDER * 2;
			if (sceneWidth / sceneHeight > (float) width / height){
				zoomMin = (float) width / sceneWidth;
			}else {
				zoomMin = (float) height / sceneHeight;
			}
			camera.setBoundsCheckEnabled(true);
			camera.setZoomFactor(zoomMin);
			showDialogScene(new GameContinueDialogScene(this, crossword.id), false);
		}
	}
	
	/**
	 * Controls see the event first; the velocity tracker records every event until release. On
	 * release the fling runs only if scrolling is allowed and no long select is under way.
	 */
	public void onTouchEvent(TouchEvent pSceneTouchEvent) {
		if (controls != null) {
			controls.onTouchEvent(pSceneTouchEvent);
		}
		if (this.velocityTracker == null) {
			this.velocityTracker = VelocityTracker.obtain();
		}
		
		this.velocityTracker.addMovement(pSceneTouchEvent.getMotionEvent());
		
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			this.touchMode = TOUCH_MODE_DOWN;
			// A new press stops any fling still running.
			handler.removeCallbacks(flingTask);
			this.startPoint.set((int) (camera.getCenterX() * camera.getZoomFactor()), (int) (camera.getCenterY() * camera.getZoomFactor()));
			break;
		case TouchEvent.ACTION_UP:
			if (isScroll && scrollDetector.isEnabled() && !controls.isLongSelect) {
				this.touchMode = TOUCH_MODE_FLING;
				final int VELOCITY_UNITS = 500;
				final int MAX_FLING_VELOCITY = 500;
				float realZoomFactor = camera.getZoomFactor();
				// Units of 500 give pixels per 500 ms, capped at 500 times the zoom.
				this.velocityTracker.computeCurrentVelocity(VELOCITY_UNITS, MAX_FLING_VELOCITY * realZoomFactor);
		        this.scrollStartFlingX = (int) (camera.getCenterX() * camera.getZoomFactor());
		        if (this.scrollStartFlingX < startPoint.x) {
		        	this.flingXDir = -1;
		        } else this.flingXDir = 1;
				
		        // Dragging left gives a negative velocity, e.g. -300; onScroll then raised the
		        // centre above startPoint, so dir is 1 and velocityX is 300, and flingTask keeps
		        // moving the centre the same way.
		        final int velocityX = this.flingXDir * -(int) this.velocityTracker.getXVelocity();
				this.scrollStartFlingY = (int) (camera.getCenterY() * camera.getZoomFactor());
		        if (this.scrollStartFlingY < startPoint.y) {
		        	this.flingYDir = -1;
		        } else this.flingYDir = 1;
		        
				final int velocityY = this.flingYDir * -(int) this.velocityTracker.getYVelocity();
				// Start 0 and bounds 0 to Integer.MAX_VALUE keep the scroller position positive;
				// the sign lives in flingXDir and flingYDir.
				this.scroller.fling(0, 0, velocityX, velocityY, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
				handler.post(flingTask);
			}
			
	        // The tracker is recycled on every release, so the next gesture obtains a new one.
	        if(this.velocityTracker != null) {
	                this.velocityTracker.recycle();
	                this.velocityTracker = null;
	        }
			isScroll = true;
			break;
		}
	}
	
	public void onUndo(){
		controls.onUndo();
	}
	
	public void onHudTouch() {
		controls.onHudTouch();
	}
	
	public void onReset(){
		numCross.checkAllLines();
	}
	
	@Override
	public void clearChildScene() {
		super.clearChildScene();
		if (sprites != null) sprites.setHudVisible(true);
	}
	
	@Override
	public void load() {
		pauseMusic();
		hBoxCount = crossword.hBoxCount;
		hNumCount = crossword.hNumCount;
		// E.g. 20 boxes and 5 number columns with doubling give 20 + 10 = 30.
		hCount = hBoxCount + hNumCount * (isDoublingNums ? 2 : 1);
		vBoxCount = crossword.vBoxCount;
		vNumCount = crossword.vNumCount;
		vCount = vBoxCount + vNumCount * (isDoublingNums ? 2 : 1);
		
		// Full blocks of five take 256 each, the rest 50 each plus 3; 12 boxes give 512 + 103 =
		// 615.
		widthBoxes = (hBoxCount / 5) * SIZE_BLOCK;
		if (hBoxCount % 5 != 0) widthBoxes += (hBoxCount % 5) * SIZE_BOX_A + 3;

		heightBoxes = (vBoxCount / 5) * SIZE_BLOCK;
		if (vBoxCount % 5 != 0) heightBoxes += (vBoxCount % 5) * SIZE_BOX_A + 3;

		widthNums = (hNumCount / 5) * SIZE_BLOCK;
		if (hNumCount % 5 != 0) widthNums += (hNumCount % 5) * SIZE_BOX_A + 3;

		heightNums = (vNumCount / 5) * SIZE_BLOCK;
		if (vNumCount % 5 != 0) heightNums += (vNumCount % 5) * SIZE_BOX_A + 3;

		boxCount = hBoxCount * vBoxCount;
		
		sprites = new GameSceneSprites(this);
		
		if (!isSolved) {
			controls = new GameControls(this);
		}
		setCamera();
		onReady();
	}
	
	@Override
	public void onBack() {
		if (hasChildScene()) getChildScene().onBack();
		else if (parent != null) {
			int w = Math.min(width, height);
			parent.changeScene(new MenuScene(parent, (width - w) / 2, 0, w, height, MenuScene.SCENE_CW, crossword.level));
		}
	}
	
	@Override
	public void onPause() {
		if (controls != null) {
			controls.onPause();
		}
		if (numCross != null) {
			numCross.onDestroy();
			numCross = null;
		}
		saveCrossword();
	}
	
	@Override
	public void onResume() {
		super.onResume();
				
		if (numCross == null) {
			numCross = new NumCross(this);
		}
	}
	
	@Override
	public void onMenu() {
		if (hasChildScene()) getChildScene().onMenu();
		else {
			sprites.setHudVisible(false);
			showDialogScene(new GameMenuDialogScene(this));
		}
	}
	
	/**
	 * Last centre after a scroll or a bounds correction; updateSize restores it.
	 */
	private float cameraCenterX;
	private float cameraCenterY;
	
	/**
	 * Distances are screen pixels; dividing by zoom gives scene units, e.g. a 40 px drag at zoom 2
	 * moves 20 units. Negated so the board follows the finger.
	 */
	public void onScroll(final ScrollDetector pScollDetector, final TouchEvent pTouchEvent, final float pDistanceX, final float pDistanceY) {
		if (isScroll) {
			float realZoomFactor = camera.getZoomFactor();
			camera.offsetCenter(-pDistanceX / realZoomFactor, -pDistanceY / realZoomFactor);
			cameraCenterX = camera.getCenterX();
			cameraCenterY = camera.getCenterY();
		}
	}
	
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pSceneTouchEvent) {
		this.pinchZoomStartedCameraZoomFactor = this.camera.getZoomFactor();
	}
	
	/**
	 * While scrolling is blocked, the start factor is rebased so start * pZoomFactor equals the
	 * current zoom; e.g. zoom 1.0 at factor 1.25 gives 0.8, and a later factor of 1.5 gives 1.2,
	 * with no jump.
	 */
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
		if (isScroll) {
			zoomFactor = this.pinchZoomStartedCameraZoomFactor * pZoomFactor;
			camera.setZoomFactor(zoomFactor);
		} else {
			pinchZoomStartedCameraZoomFactor = this.camera.getZoomFactor() / pZoomFactor;
		}
	}
	
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) {
		
	}
	
	@Override 
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		try {
			int pid = pSceneTouchEvent.getPointerID();
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				
			}
			if (pid > 1 || !isDown[pid] && pSceneTouchEvent.getAction() != TouchEvent.ACTION_DOWN) {
				return false;
			}
			if (sprites.hideNumbers()) {
				return false;
			}
			
			onTouchEvent(pSceneTouchEvent);
			
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				isDown[pid] = true;
				// Bounds are checked again on release, or by flingTask once a fling ends.
				camera.setBoundsCheckEnabled(false);
				break;
			case TouchEvent.ACTION_UP : 
				isDown[pid] = false;
				if (touchMode != TOUCH_MODE_FLING)
				camera.setBoundsCheckEnabled(true);
				break;
			case TouchEvent.ACTION_MOVE :
				sprites.checkNumbersArrows();
				break;
			}
			
			if (this.pinchZoomDetector != null)
				this.pinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			
			// An active pinch disables scrolling; it is enabled again only on a new press, so the
			// rest of a pinch never scrolls.
			if (pinchZoomDetector != null && pinchZoomDetector.isZooming()) {
				this.scrollDetector.setEnabled(false);
			} else {
				if (pSceneTouchEvent.isActionDown()) {
					this.scrollDetector.setEnabled(true);
				}
				this.scrollDetector.onTouchEvent(pSceneTouchEvent);
			}
			
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				
			} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_CANCEL) {
				
			}
		
		}catch (Exception e) {
			// Exceptions are printed and the event is still reported as handled.
			e.printStackTrace();
		}
		return true;
	}
	
	@Override
	public boolean onVolumeUp() {
		// Zooms in steps of 1.5, e.g. 0.8 to 1.2; volume down divides by 1.5.
		this.camera.setStepZoomFactor(this.camera.getZoomFactor() * 1.5f);
		camera.setBoundsCheckEnabled(true);
		sprites.hideNumbers();
		return true;
	}
	
	@Override
	public boolean onVolumeDown() {
		this.camera.setStepZoomFactor(this.camera.getZoomFactor() / 1.5f);
		camera.setBoundsCheckEnabled(true);
		sprites.hideNumbers();
		return true;
	}
	
	/**
	 * Without controls, on a solved puzzle, the colour is ignored and reads as 0.
	 */
	public void setColorId(int pColorId) {
		if (controls != null) controls.colorId = pColorId;
	}
	
	public int getColorId() {
		return controls != null ? controls.colorId : 0;
	}
	
	/**
	 * Bounds reach two borders (128 units) past the field on each side but are not enforced yet,
	 * and sceneWidth adds one block; e.g. widthField 1000 gives bounds -128 to 1128 and sceneWidth
	 * 1256. The zoom starts at the fit value.
	 */
	private void setCamera(){
		camera.unlock();
		camera.setBounds(-SIZE_BORDER * 2, widthField + SIZE_BORDER * 2, -SIZE_BORDER * 2, heightField + SIZE_BORDER * 2);
		camera.setBoundsEnabled(false);
		camera.setBoundsCheckEnabled(false);
		sceneWidth = widthField + SIZE_BLOCK;
		sceneHeight = heightField + SIZE_BLOCK;
		zoomMax = 1.5f;
		if (sceneWidth / sceneHeight > (float) width / height){
			zoomMin = (float) width / sceneWidth;
		}else {
			zoomMin = (float) height / sceneHeight;
		}
		zoomFactor = zoomMin;
		camera.setZoomFactor(zoomFactor);
		camera.setCenter(camera.determineBoundedXByOne(), camera.determineBoundedYByOne());
		camera.setZoomBounds(zoomMin, zoomMax);
	}
	
	/**
	 * Saved boxes are restored first for both solved and unsolved puzzles; only an unsolved one
	 * gets touch input, autosave, line checks and the bounds listener that records the centre and
	 * closes open number strips.
	 */
	protected void onReady() {
		loadCrossword();
		if (!isSolved) {
			this.setOnSceneTouchListener(this);
			startSaveTimer();
			onLoad();
			camera.setOnEnsureInBoundsListener(new GradCamera.OnEnsureInBoundsListener() {
				@Override
				public void onEnsureInBounds() {
					cameraCenterX = camera.getCenterX();
					cameraCenterY = camera.getCenterY();
					sprites.checkNumbersArrows();
					if (sprites.isNumbersTopVisible) {
						sprites.hideNumbersTop();
					}
					if (sprites.isNumbersLeftVisible) {
						sprites.hideNumbersLeft();
					}
				}
			});
		} else {
			prepareToComplete();
		}
	}
	
	private Timer timerSave;
	
	private void startSaveTimer() {
		// Any earlier timer is cancelled so one autosave timer runs at a time.
		if (timerSave != null) timerSave.cancel();
		timerSave = new Timer();
		// TimerTask runs on its own thread, so the save is posted to the handler that the board's
		// touches and teardown run on.
		timerSave.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {
					public void run() {
						saveCrossword();
					}
				});
			}
		}, DELAY_SAVE, DELAY_SAVE);
	}
	
	private void cancelSaveTimer() {
		if (timerSave != null) timerSave.cancel();
	}
	
	private NumCross numCross;
	
	@Override
	public void onDestroySafely() {
		handler.removeCallbacks(flingTask);
		camera.setOnEnsureInBoundsListener(null);
		camera.lock();
		camera.reset();
		cancelSaveTimer();
		saveCrossword();
		
		if (sprites != null) {
			sprites.onDestroy();
			sprites = null;
		}
		if (controls != null) {
			controls.onDestroy();
		}
		
		if (numCross != null) {
			numCross.onDestroy();
			numCross = null;
		}

		super.onDestroySafely();
	}
	
	/**
	 * Every box not in state 0 is set to state 2, leaving only the filled boxes. The camera is
	 * held to the box grid: with 5 number columns and 20 boxes, x runs from 256 to 1280. A puzzle
	 * opened already solved jumps straight to the fit zoom; one just finished zooms to it in
	 * steps.
	 */
	private void prepareToComplete() {
		isCompleted = true;
		if (controls != null) {
			controls.completeLast();
		}
		sprites.numGroupLeft.setVisible(false);
		sprites.numGroupTop.setVisible(false);
		Box box;
		int count = sprites.boxes.getChildCount();
		for (int i = 0; i < count; i++) {
			box = (Box) sprites.boxes.getChild(i);
			if (box.state != 0) {
				box.setState(2);
			}
		}
		
		setOnSceneTouchListener(null);
		sprites.setHudVisible(false, true);
		camera.setBounds(hNumCount * SIZE_BOX, (hNumCount + hBoxCount) * SIZE_BOX, vNumCount * SIZE_BOX, (vNumCount + vBoxCount) * SIZE_BOX);
		camera.setOnEnsureInBoundsListener(null);
		
		float wf = hBoxCount * SIZE_BOX + SIZE_BORDER * 2, hf = vBoxCount * SIZE_BOX + SIZE_BORDER * 2;
		if (wf / hf > (float) width / height){
			zoomMin = (float) width / wf;
		}else {
			zoomMin = (float) height / hf;
		}
		zoomMin /= 1.2f;
		camera.setBoundsCheckEnabled(true);
		if (isSolved) {
			camera.setZoomFactor(zoomMin);
			showDialogScene(new GameContinueDialogScene(this, crossword.id, 1), false);
			camera.setCenter(camera.determineBoundedXByOne(), camera.determineBoundedYByOne());
		} else {
			showDialogScene(new GameContinueDialogScene(this, crossword.id), false);
			camera.setStepZoomFactor(zoomMin);
		}
	}
	
	protected void completeCrossword() {
		// Saving before prepareToComplete keeps the player's states, which prepareToComplete then
		// overwrites with 2.
		saveCrossword();
		prepareToComplete();
		
		Preferences.setLastGame(context, -1);
		Preferences.setSolved(context, crossword.id, true);
		// Level and total scores rise only for a puzzle not already scored; reaching 8 or 16 in a
		// level sends an analytics event, and the total is submitted on the UI thread.
		if (!Preferences.getScored(context, crossword.id)) {
			int scorePack = Preferences.getScore(context, crossword.level);
			Preferences.setScore(context, crossword.level, ++scorePack);
			if (scorePack == 16) FlurryAgent.onEvent("Game: Pack=" + crossword.level + " Score=16");
			if (scorePack == 8) FlurryAgent.onEvent("Game: Pack=" + crossword.level + " Score=8");
			final int score = Preferences.getScore(context) + Crosswords.getLevelScore(crossword.level);
			Preferences.setScore(context, score);
			context.runOnUiThread(new Runnable() {
				@Override
			    public void run() {
					ScoreloopManagerSingleton.get().setAllowToAskUserToAcceptTermsOfService(false);
					ScoreloopManagerSingleton.get().onGamePlayEnded(Double.valueOf(score), null);
			    }
			});
		}
	}
	
	protected int getBox(float x, float y) {
		return getBox((int)x, (int)y);
	}
	
	// Returns the box index, or a negative code telling on which side of the grid the point lies.
	protected int getBox(int x, int y) {
		// x is tested first, so a point both left of and above the grid gives -4. E.g. with strips
		// 300 wide and high, (400, 350) gives column 1 (100 / 51.2 truncated), row 0, index 1.
		x -= widthNums;
		y -= heightNums;
		if (x < 0) return -4;
		if (y < 0) return -1;
		x /= SIZE_BOX;
		if (x >= hBoxCount) return -2;
		y /= SIZE_BOX;
		if (y >= vBoxCount) return -3;
		return x + hBoxCount * y;
	}
	
	/**
	 * Inverse of x + hBoxCount * y.
	 */
	int getXById(int id) {
		return id % hBoxCount;
	}
	
	int getYById(int id) {
		return id / hBoxCount;
	}
	
	/**
	 * A column index goes to checkVLine and a row index to checkHLine.
	 */
	protected void checkYLine(int x){
		numCross.checkVLine(x);
	}
	
	protected void checkXLine(int y){
		numCross.checkHLine(y);
	}
	
	protected void checkComplete() {
		// Uses <=, so an active count above numCrossCount also completes the puzzle.
		if (numCrossCount <= numCrossActiveCount) {
			completeCrossword();
		}
	}
	
	/**
	 * With nothing saved the boxes stay as built; colours go on before states. Any exception, such
	 * as a shorter saved list, ends the loop with the earlier boxes already restored.
	 */
	public void loadCrossword() {
		ArrayList<Integer> pState = Preferences.getCrossword(context, crossword.id);
		ArrayList<Integer> pColor = null;
		if (isColor) pColor = Preferences.getCrosswordColor(context, crossword.id);
		if (pState == null || pState.size() == 0) return;
		int count = sprites.boxes.getChildCount();
		try {
			for (int i = 0; i < count; i++){
				Box box = (Box) sprites.boxes.getChild(i);
				if (pColor != null) box.setColor(pColor.get(i));
				box.setStateWithoutAnimation(pState.get(i));
			}
		} catch (Exception e) {e.printStackTrace();}
	}
	
	public void saveCrossword() {
		// One entry per box in child order, the same indexing loadCrossword reads back.
		if (sprites == null || sprites.boxes == null) return;
		ArrayList<Integer> pState = new ArrayList<Integer>();
		ArrayList<Integer> pColor = null;
		if (isColor) pColor = new ArrayList<Integer>();
		int count = sprites.boxes.getChildCount();
		for (int i = 0; i < count; i++){
			Box box = (Box) sprites.boxes.getChild(i);
			pState.add(box.state);
			if (isColor) pColor.add(box.color);
		}
		Preferences.setCrossword(context, crossword.id, pState);
		if (isColor) Preferences.setCrosswordColor(context, crossword.id, pColor);
	}
		
	/**
	 * Sets every box to state 2, then rechecks all lines through onReset.
	 */
	public void resetCrossword() {
		int count = sprites.boxes.getChildCount();
		for (int i = 0; i < count; i++){
			Box box = (Box) sprites.boxes.getChild(i);
			box.setState(2);
		}
		onReset();
	}
}
