// Stand-in for the AndEngine engine (no GL): a modifier that moves one value from a start to an end over a duration, eased.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public abstract class DurationEntityModifier extends EntityModifier {
	protected final float mDuration;
	protected final float mFromValue;
	protected final float mToValue;
	protected final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public DurationEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFromValue = pFromValue;
		this.mToValue = pToValue;
		this.mEaseFunction = pEaseFunction;
	}

	/** Sets the value on the entity. */
	protected abstract void onSetValue(final IEntity pEntity, final float pValue);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.onSetValue(pItem, this.mFromValue);
			this.onModifierStarted(pItem);
		}
		final float secondsUsed = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += secondsUsed;
		final float percentage;
		if (this.mSecondsElapsed >= this.mDuration) {
			percentage = 1;
		} else if (this.mEaseFunction != null) {
			percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		} else {
			percentage = this.mSecondsElapsed / this.mDuration;
		}
		this.onSetValue(pItem, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.onModifierFinished(pItem);
		}
		return secondsUsed;
	}

	@Override
	public void reset() {
		super.reset();
		this.mSecondsElapsed = 0;
	}
}
