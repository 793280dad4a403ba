// Stand-in for the AndEngine engine (no GL): something the engine updates once a frame.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
