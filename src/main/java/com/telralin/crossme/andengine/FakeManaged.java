/*
 * Managed that ignores pause, resume and reset calls.
 */
package com.telralin.crossme.andengine;

public class FakeManaged implements Managed {

	@Override
	public void pauseRender() {
		
	}

	@Override
	public void resumeRender() {
		
	}

	@Override
	public void resetCount() {
		
	}

}
