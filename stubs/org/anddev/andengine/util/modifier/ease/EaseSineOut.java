// Stand-in for the AndEngine engine (no GL): starts fast and slows down along a quarter sine wave.
package org.anddev.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return (float) Math.sin(pSecondsElapsed / pDuration * Math.PI / 2);
	}
}
