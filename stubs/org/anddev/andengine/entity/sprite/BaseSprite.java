// Stand-in for the AndEngine engine (no GL): a rectangle showing a texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;

public abstract class BaseSprite extends RectangularShape {
	protected final BaseTextureRegion mTextureRegion;

	public BaseSprite(final float pX, final float pY, final float pWidth, final float pHeight, final BaseTextureRegion pTextureRegion, final RectangleVertexBuffer pVertexBuffer) {
		// Unlike AndEngine, this stub never sets a blend function from the texture.
		super(pX, pY, pWidth, pHeight, pVertexBuffer);
		this.mTextureRegion = pTextureRegion;
	}

	public BaseTextureRegion getTextureRegion() {
		return this.mTextureRegion;
	}
}
