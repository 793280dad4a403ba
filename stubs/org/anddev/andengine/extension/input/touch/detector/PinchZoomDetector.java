// Stand-in for the AndEngine multi-touch extension (no GL): turns the spread of the first two pointers into a zoom factor.
package org.anddev.andengine.extension.input.touch.detector;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.extension.input.touch.exception.MultiTouchException;
import org.anddev.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	public interface IPinchZoomDetectorListener {
		public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pSceneTouchEvent);

		public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor);

		public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor);
	}

	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private boolean mZooming;
	private float mInitialDistance;
	private float mZoomFactor = 1;

	/** Needs the motion events' pointer indices, which Android has from API level 5 (Eclair). */
	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) throws MultiTouchException {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
		this.mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() {
		return this.mZooming;
	}

	/**
	 * A second pointer going down starts a zoom at factor 1; moves report the distance between the two
	 * pointers over their distance at the start; either of them going up ends it.
	 */
	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		final MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				if (!this.mZooming && motionEvent.getPointerCount() == 2) {
					this.mInitialDistance = PinchZoomDetector.getDistance(motionEvent);
					if (this.mInitialDistance > 0) {
						this.mZooming = true;
						this.mZoomFactor = 1;
						this.mPinchZoomDetectorListener.onPinchZoomStarted(this, pSceneTouchEvent);
					}
				}
				break;
			case TouchEvent.ACTION_MOVE:
				if (this.mZooming && motionEvent.getPointerCount() >= 2) {
					this.mZoomFactor = PinchZoomDetector.getDistance(motionEvent) / this.mInitialDistance;
					this.mPinchZoomDetectorListener.onPinchZoom(this, pSceneTouchEvent, this.mZoomFactor);
				}
				break;
			case TouchEvent.ACTION_UP:
			case TouchEvent.ACTION_CANCEL:
				if (this.mZooming) {
					this.mZooming = false;
					this.mPinchZoomDetectorListener.onPinchZoomFinished(this, pSceneTouchEvent, this.mZoomFactor);
				}
				break;
		}
		return true;
	}

	private static float getDistance(final MotionEvent pMotionEvent) {
		final float dX = pMotionEvent.getX(0) - pMotionEvent.getX(1);
		final float dY = pMotionEvent.getY(0) - pMotionEvent.getY(1);
		return (float) Math.sqrt(dX * dX + dY * dY);
	}
}
