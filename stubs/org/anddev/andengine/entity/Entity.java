// Stand-in for the AndEngine engine (no GL): keeps an entity's place, look, children and modifiers; updates them each frame and draws nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;

	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;

	protected float mRotation;
	protected float mRotationCenterX;
	protected float mRotationCenterY;

	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mScaleCenterX;
	protected float mScaleCenterY;

	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private boolean mChildrenIgnoreUpdate;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private Object mUserData;

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public void setRotationCenter(final float pRotationCenterX, final float pRotationCenterY) {
		this.mRotationCenterX = pRotationCenterX;
		this.mRotationCenterY = pRotationCenterY;
	}

	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	/** An entity that ignores updates runs neither its modifiers nor its children's. */
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	public void setChildrenIgnoreUpdate(final boolean pChildrenIgnoreUpdate) {
		this.mChildrenIgnoreUpdate = pChildrenIgnoreUpdate;
	}

	public Object getUserData() {
		return this.mUserData;
	}

	public void setUserData(final Object pUserData) {
		this.mUserData = pUserData;
	}

	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public IEntity getChild(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	public void attachChild(final IEntity pEntity) {
		this.attachChild(pEntity, this.mChildren.size());
	}

	public void attachChild(final IEntity pEntity, final int pIndex) {
		pEntity.setParent(this);
		this.mChildren.add(pIndex, pEntity);
	}

	public void detachSelf() {
		// In this stub only an Entity parent drops this child. AndEngine's detachSelf asks any
		// IEntity parent to detach it through detachChild and returns whether that worked.
		if (this.mParent instanceof Entity) {
			((Entity) this.mParent).mChildren.remove(this);
		}
		this.mParent = null;
	}

	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	/** Maps a point given in the root's coordinates into this entity's own, undoing each parent's move, rotation and scale. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = new float[] { pX, pY };
		this.convertParentToLocal(point);
		return point;
	}

	/** Maps a point given in this entity's own coordinates into the root's, applying its and each parent's scale, rotation and move. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = new float[] { pX, pY };
		this.convertLocalToParent(point);
		return point;
	}

	private void convertLocalToParent(final float[] pPoint) {
		if (this.mScaleX != 1 || this.mScaleY != 1) {
			pPoint[0] = (pPoint[0] - this.mScaleCenterX) * this.mScaleX + this.mScaleCenterX;
			pPoint[1] = (pPoint[1] - this.mScaleCenterY) * this.mScaleY + this.mScaleCenterY;
		}
		if (this.mRotation != 0) {
			final double angle = Math.toRadians(this.mRotation);
			final float cos = (float) Math.cos(angle);
			final float sin = (float) Math.sin(angle);
			final float x = pPoint[0] - this.mRotationCenterX;
			final float y = pPoint[1] - this.mRotationCenterY;
			pPoint[0] = x * cos - y * sin + this.mRotationCenterX;
			pPoint[1] = x * sin + y * cos + this.mRotationCenterY;
		}
		pPoint[0] += this.mX;
		pPoint[1] += this.mY;
		if (this.mParent instanceof Entity) {
			((Entity) this.mParent).convertLocalToParent(pPoint);
		}
	}

	private void convertParentToLocal(final float[] pPoint) {
		if (this.mParent instanceof Entity) {
			((Entity) this.mParent).convertParentToLocal(pPoint);
		}
		pPoint[0] -= this.mX;
		pPoint[1] -= this.mY;
		if (this.mRotation != 0) {
			final double angle = Math.toRadians(-this.mRotation);
			final float cos = (float) Math.cos(angle);
			final float sin = (float) Math.sin(angle);
			final float x = pPoint[0] - this.mRotationCenterX;
			final float y = pPoint[1] - this.mRotationCenterY;
			pPoint[0] = x * cos - y * sin + this.mRotationCenterX;
			pPoint[1] = x * sin + y * cos + this.mRotationCenterY;
		}
		if (this.mScaleX != 1 || this.mScaleY != 1) {
			pPoint[0] = (pPoint[0] - this.mScaleCenterX) / this.mScaleX + this.mScaleCenterX;
			pPoint[1] = (pPoint[1] - this.mScaleCenterY) / this.mScaleY + this.mScaleCenterY;
		}
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/** Runs the modifiers, dropping the finished ones that ask for it, then updates the children. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			if (this.mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished() && modifier.isRemoveWhenFinished()) {
					this.mEntityModifiers.remove(modifier);
				}
			}
		}
		if (!this.mChildrenIgnoreUpdate) {
			for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public final void onDraw(final GL10 pGL, final Camera pCamera) {
		if (this.mVisible) {
			this.onManagedDraw(pGL, pCamera);
		}
	}

	/** Nothing is rendered: drawing walks down to the visible children. */
	protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			child.onDraw(pGL, pCamera);
		}
	}
}
