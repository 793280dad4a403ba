// Stand-in for the AndEngine engine (no GL): a source of pixels placed in a texture atlas.
package org.anddev.andengine.opengl.texture.source;

public interface ITextureAtlasSource {
	public int getWidth();

	public int getHeight();

	public void setTexturePosition(final int pTexturePositionX, final int pTexturePositionY);

	public ITextureAtlasSource deepCopy();
}
