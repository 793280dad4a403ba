/*
 * Keeps string values in one private SharedPreferences file and registers that file with Android's
 * key/value backup, so the backup service can save and restore it. The framework calls onCreate to
 * attach a helper for the file. The static get, set, remove and removeAll methods read and edit
 * that same file from any Context, and every edit also calls dataChanged so that a backup gets
 * scheduled.
 */
package com.telralin.cckit;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupManager;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedStoreBackupAgent extends BackupAgentHelper {

    // The name of the SharedPreferences file
    static final String PREFS_NAME = "shared_store";

    // A key to uniquely identify the set of backup data
    static final String BACKUP_KEY = "shared_store";

    public void onCreate() {
        SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this,
                PREFS_NAME);
        addHelper(BACKUP_KEY, helper);
    }

    public static String get(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key yields the empty string. If the read throws, as getString does when the
        // key holds a non-string value, the entry is removed and the empty string is returned.
        try {
            return settings.getString(key, "");
        } catch (Exception e){
            remove(context, key);
            return "";
        }
    }

    public static void set(Context context, String key, String value){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        editor.apply();

        BackupManager manager = new BackupManager(context);
        manager.dataChanged();
    }

    public static void remove(Context context, String key){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();

        BackupManager manager = new BackupManager(context);
        manager.dataChanged();
    }

    public static void removeAll(Context context){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        editor.apply();

        BackupManager manager = new BackupManager(context);
        manager.dataChanged();
    }

}
