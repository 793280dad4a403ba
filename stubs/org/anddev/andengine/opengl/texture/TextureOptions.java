// Stand-in for the AndEngine engine (no GL): texture filter, wrap and alpha options, kept as flags.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions(false, false, false);
	public static final TextureOptions BILINEAR = new TextureOptions(true, false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, false, true);
	public static final TextureOptions REPEATING_NEAREST_PREMULTIPLYALPHA = new TextureOptions(false, true, true);
	public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, true, true);

	/**
	 * Flags only in this stub; AndEngine stores GL filter and wrap modes and applies them when the
	 * texture loads.
	 */
	public final boolean mBilinear;
	public final boolean mRepeating;
	public final boolean mPreMultipyAlpha;

	public TextureOptions(final boolean pBilinear, final boolean pRepeating, final boolean pPreMultiplyAlpha) {
		this.mBilinear = pBilinear;
		this.mRepeating = pRepeating;
		this.mPreMultipyAlpha = pPreMultiplyAlpha;
	}
}
