// Stand-in for the AndEngine engine (no GL): a scene background made of one sprite.
package org.anddev.andengine.entity.scene.background;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class SpriteBackground {
	private final BaseSprite mSprite;

	public SpriteBackground(final BaseSprite pSprite) {
		this.mSprite = pSprite;
	}

	public void onDraw(final GL10 pGL, final Camera pCamera) {
		// Only the sprite is drawn here, unlike AndEngine's SpriteBackground, which first clears
		// with its colour.
		this.mSprite.onDraw(pGL, pCamera);
	}
}
