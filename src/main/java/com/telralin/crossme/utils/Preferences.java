/*
 * Static getters and setters over the app's default SharedPreferences, where each pair shares one
 * key string. Keyed families append an id to a prefix, so setScore for pack 3 writes "Score3",
 * while the overload without an id writes plain "Score", and the two never collide. Each setter
 * gets a fresh editor, puts one value and commits it, so writes are not batched. Each getter
 * supplies its own default for an absent key, and those defaults differ: most are 0 or false, but
 * multi-touch, vibrate, number doubling, music and the first-launch flags default to true, and
 * LastGame defaults to -1.
 */
package com.telralin.crossme.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public class Preferences
{
	public static void setVersion(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("Version", n).commit();
	}

	public static int getVersion(Context context)
	{
		// Without a stored value, the version reads as 0.
		return getPrefs(context).getInt("Version", 0);
	}

	public static void setIsNeedToClearCache(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsNeedToClearCache", b).commit();
	}

	public static boolean getIsNeedToClearCache(Context context)
	{
		return getPrefs(context).getBoolean("IsNeedToClearCache", false);
	}

	public static void setCacheFailedCount(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("CacheFailedCount", n).commit();
	}

	public static int getCacheFailedCount(Context context)
	{
		return getPrefs(context).getInt("CacheFailedCount", 0);
	}

	public static void setCrosswordsCount(Context context, int levelId, int n)
	{
		Editor editor = getEditor(context);
		// One counter per level, under a key such as "CrosswordsCount7" for level 7.
		editor.putInt("CrosswordsCount" + levelId, n).commit();
	}

	public static int getCrosswordsCount(Context context, int levelId)
	{
		return getPrefs(context).getInt("CrosswordsCount" + levelId, 0);
	}

	public static void setCrosswordsHasNew(Context context, int levelId, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("CrosswordsHasNew" + levelId, b).commit();
	}

	public static boolean getCrosswordsHasNew(Context context, int levelId)
	{
		return getPrefs(context).getBoolean("CrosswordsHasNew" + levelId, false);
	}

	public static void setIsMultiTouch(Context context, boolean isMultiTouch)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsMultiTouch", isMultiTouch).commit();
	}

	public static boolean getIsMultiTouch(Context context)
	{
		// Reads as true until something stores false.
		return getPrefs(context).getBoolean("IsMultiTouch", true);
	}
	
	public static void setCurrentRule(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("CurrentRule", n).commit();
	}

	public static int getCurrentRule(Context context)
	{
		return getPrefs(context).getInt("CurrentRule", 0);
	}

	public static void setCrossword(Context context, int crosswordId, ArrayList<Integer> a)
	{
		Editor editor = getEditor(context);
		// The list is stored as a single string built by Utils.getString and is read back through
		// Utils.getArrayList.
		editor.putString("Crossword" + crosswordId, Utils.getString(a)).commit();
	}

	public static ArrayList<Integer> getCrossword(Context context, int crosswordId)
	{
		// With no stored entry, the default string is handed to Utils.getArrayList.
		return Utils.getArrayList(getPrefs(context).getString("Crossword" + crosswordId, ""));
	}
	
	public static void setCrosswordColor(Context context, int crosswordId, ArrayList<Integer> a)
	{
		Editor editor = getEditor(context);
		// Kept under its own "CrosswordColor" prefix, separate from the "Crossword" entry for the
		// same id.
		editor.putString("CrosswordColor" + crosswordId, Utils.getString(a)).commit();
	}

	public static ArrayList<Integer> getCrosswordColor(Context context, int crosswordId)
	{
		return Utils.getArrayList(getPrefs(context).getString("CrosswordColor" + crosswordId, ""));
	}

	public static void setVibrate(Context context, boolean vibrate)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("Vibrate", vibrate).commit();
	}

	public static boolean getVibrate(Context context)
	{
		return getPrefs(context).getBoolean("Vibrate", true);
	}

	public static void setDoublingNumbers(Context context, boolean doublingNumbers)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("DoublingNumbers", doublingNumbers).commit();
	}

	public static boolean getDoublingNumbers(Context context)
	{
		return getPrefs(context).getBoolean("DoublingNumbers", true);
	}

	public static void setPlayMusic(Context context, boolean playMusic)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("PlayMusic", playMusic).commit();
	}

	public static boolean getPlayMusic(Context context)
	{
		return getPrefs(context).getBoolean("PlayMusic", true);
	}

	public static void setLastGame(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("LastGame", n).commit();
	}

	public static int getLastGame(Context context)
	{
		// -1 when no last game has been stored.
		return getPrefs(context).getInt("LastGame", -1);
	}

	public static void setScore(Context context, int packId, int score)
	{
		Editor editor = getEditor(context);
		editor.putInt("Score" + packId, score).commit();
	}

	public static int getScore(Context context, int packId)
	{
		return getPrefs(context).getInt("Score" + packId, 0);
	}

	/**
	 * Overall score, stored apart from the per-pack "Score" + id keys.
	 */
	public static void setScore(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("Score", n).commit();
	}

	public static int getScore(Context context)
	{
		return getPrefs(context).getInt("Score", 0);
	}

	public static void setSolved(Context context, int n, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("Solved" + n, b).commit();
	}

	public static boolean getSolved(Context context, int n)
	{
		return getPrefs(context).getBoolean("Solved" + n, false);
	}

	public static boolean getScored(Context context, int n)
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Reads the flag and sets it in one call: the first call for a given n returns false and
		// every later call returns true.
		boolean b = prefs.getBoolean("Scored" + n, false);
		prefs.edit().putBoolean("Scored" + n, true).commit();
		return b;
	}

	public static boolean getIsRateDialogShowed(Context context)
	{
		return getPrefs(context).getBoolean("IsRateDialogShowed", false);
	}

	public static void setIsRateDialogShowed(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsRateDialogShowed", b).commit();
	}
	
	public static boolean getIsAdsDialogShowed(Context context)
	{
		return getPrefs(context).getBoolean("IsAdsDialogShowed", false);
	}

	public static void setIsAdsDialogShowed(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsAdsDialogShowed", b).commit();
	}

	public static void setLaunchCount(Context context, int n)
	{
		Editor editor = getEditor(context);
		editor.putInt("LaunchCount", n).commit();
	}

	public static int getLaunchCount(Context context)
	{
		return getPrefs(context).getInt("LaunchCount", 0);
	}

	/**
	 * Three separate first-launch flags exist, under the keys "IsFirstLaunch", "IsThisFirstLaunch"
	 * and "IsThisFirstLaunch2"; this pair and the Old2 pair use the first two, and all three read
	 * as true until set.
	 */
	public static boolean getIsFirstLaunchOld(Context context)
	{
		return getPrefs(context).getBoolean("IsFirstLaunch", true);
	}

	public static void setIsFirstLaunchOld(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsFirstLaunch", b).commit();
	}
	
	public static boolean getIsFirstLaunchOld2(Context context)
	{
		return getPrefs(context).getBoolean("IsThisFirstLaunch", true);
	}

	public static void setIsFirstLaunchOld2(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsThisFirstLaunch", b).commit();
	}

	/**
	 * Current first-launch flag, under "IsThisFirstLaunch2", independent of the other two.
	 */
	public static void setIsFirstLaunch(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("IsThisFirstLaunch2", b).commit();
	}

	public static boolean getIsFirstLaunch(Context context)
	{
		return getPrefs(context).getBoolean("IsThisFirstLaunch2", true);
	}
	
	public static void setShowTimeBattery(Context context, boolean b)
	{
		Editor editor = getEditor(context);
		editor.putBoolean("ShowTimeBattery", b).commit();
	}

	public static boolean getShowTimeBattery(Context context)
	{
		return getPrefs(context).getBoolean("ShowTimeBattery", false);
	}
	
	public static void setCwScrollPosition(Context context, float y)
	{
		Editor editor = getEditor(context);
		editor.putFloat("CwScrollPosition", y).commit();
	}

	public static float getCwScrollPosition(Context context)
	{
		// Scroll positions are stored as floats and read as 0 when absent.
		return getPrefs(context).getFloat("CwScrollPosition", 0);
	}
	
	public static void setCwPage(Context context, int tabId, int page)
	{
		Editor editor = getEditor(context);
		// One page number per tab, read as 0 for a tab that has none stored.
		editor.putInt("CwPage" + tabId, page).commit();
	}

	public static int getCwPage(Context context, int tabId)
	{
		return getPrefs(context).getInt("CwPage" + tabId, 0);
	}
	
	public static void setLevelsScrollPosition(Context context, float y)
	{
		Editor editor = getEditor(context);
		editor.putFloat("LevelsScrollPosition", y).commit();
	}

	public static float getLevelsScrollPosition(Context context)
	{
		return getPrefs(context).getFloat("LevelsScrollPosition", 0);
	}

	private static SharedPreferences getPrefs(Context context)
	{
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	private static Editor getEditor(Context context)
	{
		// Each call opens a new editor; callers commit it at once, which writes to storage before
		// returning.
		return PreferenceManager.getDefaultSharedPreferences(context).edit();
	}
}
