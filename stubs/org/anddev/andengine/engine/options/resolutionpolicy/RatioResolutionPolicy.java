// Stand-in for the AndEngine engine (no GL): sizes the render surface to the largest size with the given ratio.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
		this.mRatio = pWidthRatio / pHeightRatio;
	}

	/** Returns the surface width and height that fit in the given space with this ratio. */
	public int[] measure(final int pWidth, final int pHeight) {
		if (pWidth > pHeight * this.mRatio) {
			return new int[] { Math.round(pHeight * this.mRatio), pHeight };
		}
		return new int[] { pWidth, Math.round(pWidth / this.mRatio) };
	}
}
