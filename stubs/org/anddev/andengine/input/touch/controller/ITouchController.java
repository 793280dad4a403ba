// Stand-in for the AndEngine engine (no GL): turns the surface's motion events into the engine's touch events.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;

public interface ITouchController {
	public void onHandleMotionEvent(final MotionEvent pMotionEvent, final Engine pEngine);
}
