// Stand-in for the AndEngine engine (no GL): a rectangle of a texture, with the buffer of its texture coordinates.
package org.anddev.andengine.opengl.texture.region;

import javax.microedition.khronos.opengles.GL11;

import org.anddev.andengine.opengl.buffer.BufferObject;
import org.anddev.andengine.opengl.texture.ITexture;

public abstract class BaseTextureRegion {
	protected final ITexture mTexture;
	protected final BufferObject mTextureRegionBuffer;
	protected int mX;
	protected int mY;
	protected int mWidth;
	protected int mHeight;

	public BaseTextureRegion(final ITexture pTexture, final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		this.mTexture = pTexture;
		this.mX = pTexturePositionX;
		this.mY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureRegionBuffer = new BufferObject(GL11.GL_STATIC_DRAW, true);
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public BufferObject getTextureBuffer() {
		return this.mTextureRegionBuffer;
	}

	public int getTexturePositionX() {
		return this.mX;
	}

	public int getTexturePositionY() {
		return this.mY;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	/**
	 * Only the field changes in this stub; AndEngine also refreshes the texture coordinate buffer
	 * when the size changes.
	 */
	public void setWidth(final int pWidth) {
		this.mWidth = pWidth;
	}

	public void setHeight(final int pHeight) {
		this.mHeight = pHeight;
	}
}
