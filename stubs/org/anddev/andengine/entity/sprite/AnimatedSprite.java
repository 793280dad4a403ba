// Stand-in for the AndEngine engine (no GL): a sprite of one tile of a tiled region that can step through tiles frame by frame.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public class AnimatedSprite extends BaseSprite {
	public interface IAnimationListener {
		public void onAnimationEnd(final AnimatedSprite pAnimatedSprite);
	}

	private final TiledTextureRegion mTiledTextureRegion;
	private boolean mAnimationRunning;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private int mLoopCount;
	private float mAnimationMilliseconds;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion, null);
	}

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final RectangleVertexBuffer pVertexBuffer) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion, pVertexBuffer);
		this.mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return this.mTiledTextureRegion.getCurrentTileIndex();
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mTiledTextureRegion.setCurrentTileIndex(pTileIndex);
	}

	/**
	 * Shows tiles pFirstTileIndex..pLastTileIndex, each for its duration in milliseconds, and plays them
	 * 1 + pLoopCount times; then it stays on the last tile and tells the listener.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFirstTileIndex = pFirstTileIndex;
		this.mLastTileIndex = pLastTileIndex;
		this.mLoopCount = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mAnimationMilliseconds = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFirstTileIndex);
	}

	/** Stays on the tile shown now; the listener is not told. */
	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mAnimationMilliseconds += pSecondsElapsed * 1000;
		long loopDuration = 0;
		for (final long duration : this.mFrameDurations) {
			loopDuration += duration;
		}
		// A loop count of -1 ends the animation on the first update here, unlike AndEngine, which
		// reads -1 as looping forever.
		if (this.mAnimationMilliseconds >= loopDuration * (this.mLoopCount + 1)) {
			this.mAnimationRunning = false;
			this.setCurrentTileIndex(this.mLastTileIndex);
			if (this.mAnimationListener != null) {
				this.mAnimationListener.onAnimationEnd(this);
			}
			return;
		}
		float time = this.mAnimationMilliseconds % loopDuration;
		int frame = 0;
		while (time >= this.mFrameDurations[frame]) {
			time -= this.mFrameDurations[frame];
			frame++;
		}
		this.setCurrentTileIndex(this.mFirstTileIndex + frame);
	}
}
