/*
 * Holds the crash reporter's process-wide settings. init fills the package name, version name,
 * report directory and project id from the Context, and must run before any report is written or
 * sent. If the package lookup fails, APP_PACKAGE and APP_VERSION keep the value unknown.
 */
package com.torrofen;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

class StaticVariables {

    static String URL = "http://203.0.113.10/errors/report.ashx";
    static String APP_PACKAGE = "unknown";
    static String APP_VERSION = "unknown";
    static String FILE_ENCODING = "UTF-8";
    static File FILES_PATH;
    static long PROJECT_ID;

    static void init(Context context, long project_id) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            APP_VERSION = pi.versionName;
            APP_PACKAGE = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A subdirectory of the app's private files directory; addError and Sender create it with
        // mkdirs on first use.
        FILES_PATH = new File(context.getFilesDir(), "crash_reports");
        PROJECT_ID = project_id;
    }

}
