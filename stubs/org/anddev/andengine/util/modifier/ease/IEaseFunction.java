// Stand-in for the AndEngine engine (no GL): maps the time passed to how far a modifier has come, from 0 to 1.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
	public float getPercentage(final float pSecondsElapsed, final float pDuration);
}
