// Stand-in for the AndEngine engine (no GL): one pointer's touch at a point, with the motion event it came from; pooled by obtain/recycle.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

import java.util.ArrayList;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

	private static final ArrayList<TouchEvent> POOL = new ArrayList<TouchEvent>();

	private float mX;
	private float mY;
	private int mAction;
	private int mPointerID;
	private MotionEvent mMotionEvent;

	public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent;
		synchronized (POOL) {
			touchEvent = POOL.isEmpty() ? new TouchEvent() : POOL.remove(POOL.size() - 1);
		}
		touchEvent.mX = pX;
		touchEvent.mY = pY;
		touchEvent.mAction = pAction;
		touchEvent.mPointerID = pPointerID;
		touchEvent.mMotionEvent = pMotionEvent;
		return touchEvent;
	}

	/** Hands the event back for reuse; it keeps its values until it is obtained again. */
	public static void recycle(final TouchEvent pTouchEvent) {
		synchronized (POOL) {
			POOL.add(pTouchEvent);
		}
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void set(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public int getPointerID() {
		return this.mPointerID;
	}

	public MotionEvent getMotionEvent() {
		return this.mMotionEvent;
	}

	public boolean isActionDown() {
		return this.mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return this.mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return this.mAction == ACTION_MOVE;
	}
}
