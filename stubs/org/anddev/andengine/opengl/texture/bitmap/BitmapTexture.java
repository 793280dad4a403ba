// Stand-in for the AndEngine engine (no GL): holds the pixel formats a bitmap texture can have.
package org.anddev.andengine.opengl.texture.bitmap;

import android.graphics.Bitmap;

public class BitmapTexture {

	public enum BitmapTextureFormat {
		RGBA_8888(Bitmap.Config.ARGB_8888),
		RGB_565(Bitmap.Config.RGB_565);

		private final Bitmap.Config mBitmapConfig;

		private BitmapTextureFormat(final Bitmap.Config pBitmapConfig) {
			this.mBitmapConfig = pBitmapConfig;
		}

		public Bitmap.Config getBitmapConfig() {
			return this.mBitmapConfig;
		}
	}
}
