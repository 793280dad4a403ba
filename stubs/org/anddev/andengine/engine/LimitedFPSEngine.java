// Stand-in for the AndEngine engine (no GL): an engine that runs the given number of frames a second.
package org.anddev.andengine.engine;

import org.anddev.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFrameMilliseconds = 1000 / pFramesPerSecond;
		this.mFrameSeconds = 1f / pFramesPerSecond;
	}
}
