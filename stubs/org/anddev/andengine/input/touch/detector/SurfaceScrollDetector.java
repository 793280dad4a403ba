// Stand-in for the AndEngine engine (no GL): a scroll detector that measures on the surface, so moving the camera does not feed back into it.
package org.anddev.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected float getX(final TouchEvent pTouchEvent) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		return motionEvent.getX(Math.max(0, motionEvent.findPointerIndex(pTouchEvent.getPointerID())));
	}

	@Override
	protected float getY(final TouchEvent pTouchEvent) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		return motionEvent.getY(Math.max(0, motionEvent.findPointerIndex(pTouchEvent.getPointerID())));
	}
}
