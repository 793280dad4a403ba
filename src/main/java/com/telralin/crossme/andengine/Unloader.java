/*
 * Static helpers that release GPU vertex and texture buffers through the active
 * BufferObjectManager and unload atlases from the engine's texture manager. Atlas unloading uses a
 * static activity set by the constructor and cleared by onDestroy, so it does nothing while none
 * is held. Null arguments are ignored.
 */
package com.telralin.crossme.andengine;

import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.BaseTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Unloader {
	private static BaseGameActivity context;

	public Unloader(BaseGameActivity context) {
		Unloader.context = context;		
	}

	public void onDestroy() {
		context = null;
	}

	public static void unload(BaseSprite sprite) {
		unload(sprite, true);
	}

	/**
	 * With full true, the sprite's texture region buffer is released too; false frees only the
	 * vertex buffer.
	 */
	public static void unload(BaseSprite sprite, boolean full) {
		if (sprite != null) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getVertexBuffer());
			if (full) {
				BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getTextureRegion().getTextureBuffer());
			}
		}
	}

	public static void unload(RectangularShape shape) {
		if (shape != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(shape.getVertexBuffer());
	}

	public static void unload(BaseTextureRegion tex) {
		if (tex != null)
			BufferObjectManager.getActiveInstance().unloadBufferObject(tex.getTextureBuffer());
	}

	public static void unload(BitmapTextureAtlas atlas) {
		if (context != null && atlas != null) {
			try {
				context.getEngine().getTextureManager().unloadTexture(atlas);
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}
