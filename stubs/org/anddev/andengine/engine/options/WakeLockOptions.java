// Stand-in for the AndEngine engine (no GL): how the game activity keeps the device awake while the game runs.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON;
}
