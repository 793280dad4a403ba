// Stand-in for the AndEngine engine (no GL): turns one pointer's moves into scroll distances once it has moved past a trigger distance.
package org.anddev.andengine.input.touch.detector;

import org.anddev.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	public interface IScrollDetectorListener {
		public void onScroll(final ScrollDetector pScollDetector, final TouchEvent pTouchEvent, final float pDistanceX, final float pDistanceY);
	}

	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true;
	private boolean mTriggered;
	private int mPointerID = -1;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean isEnabled() {
		return this.mEnabled;
	}

	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
	}

	/**
	 * A down starts tracking its pointer; moves of that pointer report the distance since the last report,
	 * the first one once the pointer is more than the trigger distance from where it went down.
	 */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		final float x = this.getX(pTouchEvent);
		final float y = this.getY(pTouchEvent);
		if (pTouchEvent.isActionDown()) {
			this.mPointerID = pTouchEvent.getPointerID();
			this.mTriggered = false;
			this.mLastX = x;
			this.mLastY = y;
			return true;
		}
		if (pTouchEvent.getPointerID() != this.mPointerID) {
			return false;
		}
		if (pTouchEvent.isActionMove()) {
			final float distanceX = x - this.mLastX;
			final float distanceY = y - this.mLastY;
			if (this.mTriggered || Math.abs(distanceX) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT || Math.abs(distanceY) > TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT) {
				this.mTriggered = true;
				this.mLastX = x;
				this.mLastY = y;
				this.mScrollDetectorListener.onScroll(this, pTouchEvent, distanceX, distanceY);
			}
		} else {
			this.mPointerID = -1;
		}
		return true;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}
}
