// Stand-in for the AndEngine engine (no GL): a node of the entity tree, as modifiers, listeners and parents see it.
package org.anddev.andengine.entity;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	public float getX();

	public float getY();

	public void setPosition(final float pX, final float pY);

	public float getAlpha();

	public void setAlpha(final float pAlpha);

	public void setScale(final float pScale);

	public void setRotation(final float pRotation);

	public void setParent(final IEntity pEntity);

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public void onUpdate(final float pSecondsElapsed);

	public void onDraw(final GL10 pGL, final Camera pCamera);
}
