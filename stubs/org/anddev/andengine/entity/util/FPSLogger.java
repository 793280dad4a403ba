// Stand-in for the AndEngine engine (no GL): counts frames and, every averaging period, logs and keeps the frames per second.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
	private final float mAverageDuration;
	private float mSecondsElapsed;
	private int mFrames;
	private float mFPS;

	public FPSLogger(final float pAverageDuration) {
		this.mAverageDuration = pAverageDuration;
	}

	public float getFPS() {
		return this.mFPS;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed >= this.mAverageDuration) {
			this.mFPS = this.mFrames / this.mSecondsElapsed;
			Log.d("AndEngine", "FPS: " + this.mFPS);
			this.reset();
		}
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}
