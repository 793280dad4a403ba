// Stand-in for the AndEngine engine (no GL): an entity grouping sprites of one texture, drawn as one batch of the given capacity.
package org.anddev.andengine.entity.sprite.batch;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.texture.ITexture;

public class SpriteGroup extends Entity {
	private final ITexture mTexture;
	private final int mCapacity;

	/**
	 * Texture and capacity are only kept, and children are not drawn as a batch.
	 */
	public SpriteGroup(final ITexture pTexture, final int pCapacity) {
		this.mTexture = pTexture;
		this.mCapacity = pCapacity;
	}
}
