/*
 * Zoom camera that moves its center and zoom a quarter of the remaining gap per update instead of
 * jumping. While easing is on, onUpdate calls ensureInBounds. That steps the center toward the
 * bounded position and the zoom toward its target and into the min/max range, then notifies the
 * listener. Easing switches itself off once the center has settled and no zoom step is pending.
 * lock freezes both zoom changes and easing.
 */
package com.telralin.crossme.andengine;

import org.anddev.andengine.engine.camera.ZoomCamera;

public class GradCamera extends ZoomCamera {
	private boolean mBoundsCheckEnabled = false;
	private float mToZoomFactor;
	private float zoomMin = 0;
	private float zoomMax = Integer.MAX_VALUE;
	private OnEnsureInBoundsListener onEnsureInBoundsListener;
	private boolean isLocked;

	public interface OnEnsureInBoundsListener {
		public void onEnsureInBounds();
	}

	public GradCamera(final float pX, final float pY, final float pWidth,
			final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setZoomBounds(float zoomMin, float zoomMax) {
		this.zoomMin = zoomMin;
		this.zoomMax = zoomMax;
	}

	public void setBoundsCheckEnabled(final boolean pBoundsCheckEnabled) {
		this.mBoundsCheckEnabled = pBoundsCheckEnabled;
	}

	/**
	 * Sets only the target. The zoom moves toward it later, and only while bounds checking is
	 * enabled, because ensureInBounds returns at once otherwise.
	 */
	public void setStepZoomFactor(final float pZoomFactor) {
		this.mToZoomFactor = pZoomFactor;
		if (this.mBoundsEnabled)
			this.ensureInBounds();
	}

	public void setOnEnsureInBoundsListener(
			final OnEnsureInBoundsListener pOnEnsureInBoundsListener) {
		this.onEnsureInBoundsListener = pOnEnsureInBoundsListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		if (this.mBoundsCheckEnabled)
			this.ensureInBounds();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.engine.camera.BoundCamera#ensureInBounds()
	 */
	@Override
	protected void ensureInBounds() {
		if (!mBoundsCheckEnabled || isLocked)
			return;

		float cx;
		float cy;

		cx = this.determineBoundedX();
		cy = this.determineBoundedY();
		// Easing stays on only while something still moves: a settled center turns it off, and any
		// pending zoom step turns it back on.
		if ((Math.abs(cx - this.getCenterX()) < 0.001f)
				&& Math.abs(cy - this.getCenterY()) < 0.001) {
			this.mBoundsCheckEnabled = false;
		}
		// With zoom 1 and target 2, the steps go 1.25, then 1.4375. The base bounds flag is
		// cleared around each super setter so that setter does not call ensureInBounds again.
		if (this.mToZoomFactor != this.getZoomFactor()) {
			this.mBoundsCheckEnabled = true;
			float n = (this.mToZoomFactor - this.getZoomFactor()) / 4;
			if (Math.abs(this.mToZoomFactor - this.getZoomFactor()) < 0.0001) {
				this.mToZoomFactor = this.getZoomFactor();
			}

			this.mBoundsEnabled = (false);
			super.setZoomFactor(this.getZoomFactor() + n);
			this.mBoundsEnabled = (true);
		}
		if (zoomMin > this.getZoomFactor()) {
			this.mBoundsCheckEnabled = true;
			float n = (zoomMin - this.getZoomFactor()) / 4;
			if (Math.abs(zoomMin - this.getZoomFactor()) < 0.0001) {
				this.setZoomFactor(zoomMin);
			}
			this.mBoundsEnabled = (false);
			this.setZoomFactor(this.getZoomFactor() + n);
			this.mBoundsEnabled = (true);
		}
		if (zoomMax < this.getZoomFactor()) {
			this.mBoundsCheckEnabled = true;
			float n = (zoomMax - this.getZoomFactor()) / 4;
			if (Math.abs(zoomMax - this.getZoomFactor()) < 0.0001) {
				this.setZoomFactor(zoomMax);
			}
			this.mBoundsEnabled = (false);
			this.setZoomFactor(this.getZoomFactor() + n);
			this.mBoundsEnabled = (true);
		}
		this.mBoundsEnabled = (false);
		super.setCenter(cx, cy);
		this.mBoundsEnabled = (true);

		if (this.onEnsureInBoundsListener != null && mBoundsCheckEnabled)
			this.onEnsureInBoundsListener.onEnsureInBounds();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.engine.camera.BoundCamera#determineBoundedX()
	 */
	@Override
	protected float determineBoundedX() {
		float x = super.determineBoundedX();
		if (this.getCenterX() != x) {
			// Moves a quarter of the way to the clamped center: a center of 140 with a bound of
			// 100 gives 130.
			final float difference = (this.getCenterX() - x) / 4f;
			x = this.getCenterX() - difference;
		}
		return x;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.engine.camera.BoundCamera#determineBoundedY()
	 */
	@Override
	protected float determineBoundedY() {
		float y = super.determineBoundedY();
		if (this.getCenterY() != y) {
			final float difference = (this.getCenterY() - y) / 4f;
			y = this.getCenterY() - difference;
		}
		return y;
	}

	@Override
	public void setZoomFactor(float pZoomFactor) {
		// Requests far outside the limits are dropped: more than 30% below zoomMin, or above
		// zoomMax / 0.7. With limits 1 and 3, 0.6 and 4.5 are ignored, while 0.8 is accepted and
		// then eased up to 1 while checking is on. The target follows the accepted value, so
		// easing does not pull it back.
		if (pZoomFactor < zoomMin * 0.7 || pZoomFactor > zoomMax / 0.7)
			return;
		if (isLocked)
			return;
		mToZoomFactor = pZoomFactor;
		super.setZoomFactor(pZoomFactor);
	}

	@Override
	public void reset() {
		// Zoom is set to 1 through the base setter so the old limits are not checked, and then the
		// limits are cleared.
		super.reset();
		setBoundsCheckEnabled(false);
		setBoundsEnabled(false);
		super.setZoomFactor(1);
		this.zoomMin = 0;
		this.zoomMax = Integer.MAX_VALUE;
		setCenter(getWidth() / 2, getHeight() / 2);
		setBounds(0, 0, 0, 0);
	}

	public synchronized void lock() {
		isLocked = true;
	}

	public synchronized void unlock() {
		isLocked = false;
	}

	/**
	 * Returns the base class's clamped position in one step, without the quarter-step easing.
	 */
	public float determineBoundedXByOne() {
		return super.determineBoundedX();
	}

	public float determineBoundedYByOne() {
		return super.determineBoundedY();
	}

}
