/*
 * Answers whether an item counts as bought, and stores a "database initialized" flag in the
 * default shared preferences. isPurchased returns true unless CrossMe.is reports 0 or 4 and the
 * old first-launch preference is set. Only in that case is the local PurchaseDatabase checked, and
 * an owned "premium" item overrides any single item.
 */
package com.telralin.crossme.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telralin.crossme.CrossMe;
import com.telralin.crossme.utils.Preferences;

public class BillingUtils {
	public static boolean isPurchased(Context context, String itemId) {
		// Defaults to true, so every other case, including the other CrossMe.is values, reports
		// the item as bought.
		boolean result = true;
		if ((CrossMe.is(0)) || (CrossMe.is(4))) {
			// определяем старый или новый
			if (Preferences.getIsFirstLaunchOld(context)) {
				
				PurchaseDatabase mPurchaseDatabase = new PurchaseDatabase(context);
				result = mPurchaseDatabase.isPurchased(itemId);

				// проверяем, имеет ли он полную версию	
				if (mPurchaseDatabase.isPurchased("premium")) {
					result = true;
				}
				
				// The database is opened per call and closed here after both lookups.
				mPurchaseDatabase.close();
			}
		}
		return result;
	}
	
	public static void setInitialized(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean("db_initialized", true);
		// commit writes synchronously, so a getInitialized call right after this sees true.
		edit.commit();
	}
	
	public static boolean getInitialized(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns false until setInitialized has run once.
		return prefs.getBoolean("db_initialized", false);
	}
}
