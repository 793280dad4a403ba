/*
 * Contract for pausing, resuming and resetting a render counter.
 */
package com.telralin.crossme.andengine;

public interface Managed {
	public void pauseRender();
	public void resumeRender();
	public void resetCount();
}
