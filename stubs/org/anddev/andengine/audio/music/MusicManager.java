// Stand-in for the AndEngine engine (no sound): keeps the music the factory makes.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public synchronized void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
