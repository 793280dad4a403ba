// Stand-in for the AndEngine engine (no sound): makes Music from an asset under the base path, which must open.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.util.StreamUtils;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** Throws an IOException where the asset is missing. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String assetPath = sAssetBasePath + pAssetPath;
		StreamUtils.close(pContext.getAssets().open(assetPath));
		final Music music = new Music(assetPath);
		pMusicManager.add(music);
		return music;
	}
}
