/*
 * Texture atlas source whose bitmap is made on demand by a callback: when the engine asks for the
 * bitmap, the call goes to the listener along with the stored width and height. The base position
 * is always 0,0. A deep copy shares the same listener, so copies produce the same content.
 */
package com.telralin.crossme.andengine;

import android.graphics.Bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.source.BaseTextureAtlasSource;

public class BitmapTextureAtlasSource extends BaseTextureAtlasSource implements
		IBitmapTextureAtlasSource {

	public static interface OnLoadBitmapListener {
		public Bitmap onLoadBitmap(int width, int height);
	}

	private OnLoadBitmapListener onLoadBitmapListener;
	protected int width;
	protected int height;

	public BitmapTextureAtlasSource(int width, int height,
			OnLoadBitmapListener onLoadBitmapListener) {
		super(0, 0);
		this.width = width;
		this.height = height;
		this.onLoadBitmapListener = onLoadBitmapListener;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public IBitmapTextureAtlasSource deepCopy() {
		return new BitmapTextureAtlasSource(this.width, this.height,
				this.onLoadBitmapListener);
	}

	/**
	 * The bitmap config the engine requests is ignored, so the listener alone decides the bitmap's
	 * format.
	 */
	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		return this.onLoadBitmapListener.onLoadBitmap(this.width, this.height);
	}

}
