// Stand-in for the AndEngine engine (no GL): a texture the TextureManager loads and unloads.
package org.anddev.andengine.opengl.texture;

public interface ITexture {
	public boolean isLoadedToHardware();

	public void loadToHardware();

	public void unloadFromHardware();
}
