package com.telralin.crossme;

import android.app.Application;

import com.telralin.crossme.utils.FlurryWrapper;

import org.anddev.andengine.R;

/**
 * The application. It reads the edition the build set (0-3 original, 4-7 colour) once, then
 * builds the puzzle catalogue of that edition, which every scene reads through cw.
 */
public class CrossMe extends Application {

	public static Crosswords cw;
	public static boolean release = !BuildConfig.DEBUG;

	private static int edition;

	@Override
	public void onCreate() {
		super.onCreate();
		// The edition must be known before the catalogue is built, since the catalogue asks for it.
		edition = getResources().getInteger(R.integer.edition);
		FlurryWrapper.init(this, getString(R.string.flurry_key));
		if (isColor()) {
			cw = new CrosswordsColor(this);
		} else {
			cw = new CrosswordsOriginal(this);
		}
	}

	/**
	 * Compares with the edition read in onCreate; before onCreate it is 0, so is(0) is then true.
	 */
	public static boolean is(int n) {
		return edition == n;
	}

	public static int get() {
		return edition;
	}

	public static boolean isColor() {
		// Editions 4 and above count as colour, while getName knows only 0 to 7.
		return edition >= 4;
	}

	public static String getName() {
		switch (edition) {
			case 0: return "Original Play";
			case 1: return "Original Premium";
			case 2: return "Original Amazon";
			case 3: return "Original BN";
			case 4: return "Color Play";
			case 5: return "Color Premium";
			case 6: return "Color Amazon";
			case 7: return "Color BN";
		}
		// An edition outside 0 to 7 gets an empty name.
		return "";
	}

}
