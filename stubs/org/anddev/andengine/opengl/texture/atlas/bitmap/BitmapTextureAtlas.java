// Stand-in for the AndEngine engine (no GL): an atlas that keeps its sources and, when loaded, has each make its bitmap.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.ITextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.bitmap.BitmapTexture.BitmapTextureFormat;

public class BitmapTextureAtlas implements ITextureAtlas<IBitmapTextureAtlasSource> {
	protected final int mWidth;
	protected final int mHeight;
	protected final BitmapTextureFormat mBitmapTextureFormat;
	protected final TextureOptions mTextureOptions;
	protected final ITextureAtlasStateListener<IBitmapTextureAtlasSource> mTextureAtlasStateListener;
	protected final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();
	/** Bitmaps kept after loading by an atlas whose cleaning is disabled. */
	protected final ArrayList<Bitmap> mBitmaps = new ArrayList<Bitmap>();
	protected boolean mCleanEnabled = true;
	protected boolean mLoadedToHardware;

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this(pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions, null);
	}

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions, final ITextureAtlasStateListener<IBitmapTextureAtlasSource> pTextureAtlasStateListener) {
		this(pWidth, pHeight, BitmapTextureFormat.RGBA_8888, pTextureOptions, pTextureAtlasStateListener);
	}

	/**
	 * No size check in this stub; AndEngine's atlas throws an IllegalArgumentException when the
	 * width or height is not a power of two.
	 */
	public BitmapTextureAtlas(final int pWidth, final int pHeight, final BitmapTextureFormat pBitmapTextureFormat, final TextureOptions pTextureOptions, final ITextureAtlasStateListener<IBitmapTextureAtlasSource> pTextureAtlasStateListener) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mBitmapTextureFormat = pBitmapTextureFormat;
		this.mTextureOptions = pTextureOptions;
		this.mTextureAtlasStateListener = pTextureAtlasStateListener;
	}

	public void disableClean() {
		this.mCleanEnabled = false;
	}

	/**
	 * No bounds check in this stub; AndEngine throws an IllegalArgumentException when the source
	 * starts at a negative position or reaches past the atlas edge.
	 */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource, final int pTexturePositionX, final int pTexturePositionY) {
		pTextureAtlasSource.setTexturePosition(pTexturePositionX, pTexturePositionY);
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mLoadedToHardware;
	}

	/**
	 * Has every source make its bitmap, then frees it as an upload would. A source that fails goes
	 * to the listener, and the atlas is then not reported as loaded.
	 */
	@Override
	public void loadToHardware() {
		final Bitmap.Config config = this.mBitmapTextureFormat.getBitmapConfig();
		boolean failed = false;
		for (final IBitmapTextureAtlasSource source : new ArrayList<IBitmapTextureAtlasSource>(this.mTextureAtlasSources)) {
			try {
				final Bitmap bitmap = source.onLoadBitmap(config);
				if (bitmap == null) {
					throw new IllegalArgumentException(source.getClass().getSimpleName() + ": returned null Bitmap");
				}
				if (this.mCleanEnabled) {
					bitmap.recycle();
				} else {
					this.mBitmaps.add(bitmap);
				}
			} catch (final Throwable t) {
				failed = true;
				if (this.mTextureAtlasStateListener != null) {
					this.mTextureAtlasStateListener.onTextureAtlasSourceLoadExeption(this, source, t);
				}
			}
		}
		if (!failed) {
			this.mLoadedToHardware = true;
			if (this.mTextureAtlasStateListener != null) {
				this.mTextureAtlasStateListener.onLoadedToHardware(this);
			}
		}
	}

	@Override
	public void unloadFromHardware() {
		for (final Bitmap bitmap : this.mBitmaps) {
			bitmap.recycle();
		}
		this.mBitmaps.clear();
		this.mLoadedToHardware = false;
		if (this.mTextureAtlasStateListener != null) {
			this.mTextureAtlasStateListener.onUnloadedFromHardware(this);
		}
	}
}
