// Stand-in for the AndEngine multi-touch extension (no GL): passes every pointer of a motion event to the engine as its own touch event.
package org.anddev.andengine.extension.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;

public class MultiTouchController implements ITouchController {
	/** A pointer going down or up is a down or up of that pointer alone; a move or cancel goes to each pointer. */
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				this.onHandlePointer(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN, pEngine);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				this.onHandlePointer(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP, pEngine);
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					this.onHandlePointer(pMotionEvent, i, pMotionEvent.getActionMasked(), pEngine);
				}
				break;
		}
	}

	private void onHandlePointer(final MotionEvent pMotionEvent, final int pPointerIndex, final int pAction, final Engine pEngine) {
		final TouchEvent touchEvent = TouchEvent.obtain(pMotionEvent.getX(pPointerIndex), pMotionEvent.getY(pPointerIndex), pAction, pMotionEvent.getPointerId(pPointerIndex), pMotionEvent);
		pEngine.onTouchEvent(touchEvent);
		TouchEvent.recycle(touchEvent);
	}
}
