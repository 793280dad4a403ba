// Stand-in for the AndEngine engine (no GL): a texture built from texture sources, with its state listener.
package org.anddev.andengine.opengl.texture.atlas;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.source.ITextureAtlasSource;

public interface ITextureAtlas<T extends ITextureAtlasSource> extends ITexture {

	public static interface ITextureAtlasStateListener<T extends ITextureAtlasSource> {
		public void onLoadedToHardware(final ITexture pTexture);

		public void onUnloadedFromHardware(final ITexture pTexture);

		public void onTextureAtlasSourceLoadExeption(final ITextureAtlas<T> pTextureAtlas, final T pTextureAtlasSource, final Throwable pThrowable);
	}
}
