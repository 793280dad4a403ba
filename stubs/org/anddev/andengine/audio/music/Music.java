// Stand-in for the AndEngine engine (no sound): a piece of music from an asset that keeps its playing, looping and volume state.
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		// Sets a flag only; AndEngine starts playback.
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
