// Stand-in for the AndEngine engine (no GL): something that changes an item over time, frame by frame, telling listeners when it starts and ends.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	public interface IModifierListener<T> {
		public void onModifierStarted(final IModifier<T> pModifier, final T pItem);

		public void onModifierFinished(final IModifier<T> pModifier, final T pItem);
	}

	/** Advances by up to pSecondsElapsed and returns the seconds it used (less once it finishes). */
	public float onUpdate(final float pSecondsElapsed, final T pItem);

	public void reset();

	public boolean isFinished();

	public boolean isRemoveWhenFinished();

	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished);

	public void addModifierListener(final IModifierListener<T> pModifierListener);
}
