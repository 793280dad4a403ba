// Stand-in for the AndEngine engine (no GL): passes the first pointer of each motion event to the engine.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.input.touch.TouchEvent;

public class SingleTouchController implements ITouchController {
	@Override
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine) {
		final TouchEvent touchEvent = TouchEvent.obtain(pMotionEvent.getX(), pMotionEvent.getY(), pMotionEvent.getActionMasked(), pMotionEvent.getPointerId(0), pMotionEvent);
		pEngine.onTouchEvent(touchEvent);
		TouchEvent.recycle(touchEvent);
	}
}
