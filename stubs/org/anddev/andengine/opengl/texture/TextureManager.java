// Stand-in for the AndEngine engine (no GL): queues textures and loads them in the engine's draw pass.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

public class TextureManager {
	private final ArrayList<ITexture> mTexturesLoaded = new ArrayList<ITexture>();
	private final ArrayList<ITexture> mTexturesToBeLoaded = new ArrayList<ITexture>();

	public synchronized void loadTexture(final ITexture pTexture) {
		if (!this.mTexturesLoaded.contains(pTexture) && !this.mTexturesToBeLoaded.contains(pTexture)) {
			this.mTexturesToBeLoaded.add(pTexture);
		}
	}

	public void loadTextures(final ITexture... pTextures) {
		for (final ITexture texture : pTextures) {
			this.loadTexture(texture);
		}
	}

	public synchronized void unloadTexture(final ITexture pTexture) {
		this.mTexturesToBeLoaded.remove(pTexture);
		if (this.mTexturesLoaded.remove(pTexture)) {
			pTexture.unloadFromHardware();
		}
	}

	/** Loads every queued texture; the listeners may queue more, which wait for the next pass. */
	public void updateTextures() {
		final ArrayList<ITexture> textures;
		synchronized (this) {
			textures = new ArrayList<ITexture>(this.mTexturesToBeLoaded);
			this.mTexturesToBeLoaded.clear();
			this.mTexturesLoaded.addAll(textures);
		}
		for (final ITexture texture : textures) {
			texture.loadToHardware();
		}
	}
}
