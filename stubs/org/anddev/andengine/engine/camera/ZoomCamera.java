// Stand-in for the AndEngine engine (no GL): a camera with a zoom factor that can be kept inside bounds.
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * In this stub ZoomCamera extends Camera directly and keeps the bounds itself, whereas AndEngine's
 * ZoomCamera extends BoundCamera, which holds them.
 */
public class ZoomCamera extends Camera {
	protected float mZoomFactor = 1;

	protected boolean mBoundsEnabled;
	protected float mBoundsMinX;
	protected float mBoundsMaxX;
	protected float mBoundsMinY;
	protected float mBoundsMaxY;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public float getZoomFactor() {
		return this.mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		this.mZoomFactor = pZoomFactor;
		if (this.mBoundsEnabled) {
			this.ensureInBounds();
		}
	}

	/** The width of the scene shown, which shrinks as the zoom grows. */
	@Override
	public float getWidth() {
		return super.getWidth() / this.mZoomFactor;
	}

	@Override
	public float getHeight() {
		return super.getHeight() / this.mZoomFactor;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		if (this.mBoundsEnabled) {
			this.ensureInBounds();
		}
	}

	public void setBounds(final float pBoundsMinX, final float pBoundsMaxX, final float pBoundsMinY, final float pBoundsMaxY) {
		this.mBoundsMinX = pBoundsMinX;
		this.mBoundsMaxX = pBoundsMaxX;
		this.mBoundsMinY = pBoundsMinY;
		this.mBoundsMaxY = pBoundsMaxY;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		this.mBoundsEnabled = pBoundsEnabled;
	}

	protected void ensureInBounds() {
		super.setCenter(this.determineBoundedX(), this.determineBoundedY());
	}

	/** The centre x that keeps the shown scene inside the bounds; the bounds' centre when they are narrower than it. */
	protected float determineBoundedX() {
		return ZoomCamera.bound(this.getCenterX(), this.getWidth(), this.mBoundsMinX, this.mBoundsMaxX);
	}

	protected float determineBoundedY() {
		return ZoomCamera.bound(this.getCenterY(), this.getHeight(), this.mBoundsMinY, this.mBoundsMaxY);
	}

	private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pSize >= pMax - pMin) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}

	public void convertSceneToCameraSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float left = this.getCenterX() - this.getWidth() * 0.5f;
		final float top = this.getCenterY() - this.getHeight() * 0.5f;
		pSceneTouchEvent.set((pSceneTouchEvent.getX() - left) * this.mZoomFactor, (pSceneTouchEvent.getY() - top) * this.mZoomFactor);
	}

	@Override
	public void convertCameraSceneToSceneTouchEvent(final TouchEvent pCameraSceneTouchEvent) {
		final float left = this.getCenterX() - this.getWidth() * 0.5f;
		final float top = this.getCenterY() - this.getHeight() * 0.5f;
		pCameraSceneTouchEvent.set(left + pCameraSceneTouchEvent.getX() / this.mZoomFactor, top + pCameraSceneTouchEvent.getY() / this.mZoomFactor);
	}
}
