/*
 * Records uncaught exceptions as JSON report files, then passes the crash on to the handler that
 * was the default when this one was constructed. addError builds the report from the serialized
 * cause chain plus app and device fields. It writes the report under StaticVariables.FILES_PATH
 * and starts a background upload. StaticVariables.init must have run first; otherwise FILES_PATH
 * is null, the write fails inside the catch-all, and no report is kept.
 */
package com.torrofen;

import android.os.Build;

import java.io.File;

import org.json.JSONObject;

class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public CustomExceptionHandler() {
        //save Dalvik default error handler
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public void uncaughtException(Thread t, Throwable e) {
        // The report is saved before delegating, so it exists even if the delegated handler ends
        // the process.
        addError(e, true, null);
        defaultExceptionHandler.uncaughtException(t, e);
    }

    static void addError(Throwable e, boolean force_close, String info) {
        // Catching Throwable keeps a failure while reporting from escaping the crash path.
        try {

            JSONObject json = new JSONObject();
            json.put("exceptions", ExceptionSerializer.serializeRecurcive(e));
            json.put("package_name", StaticVariables.APP_PACKAGE);
            json.put("package_version", StaticVariables.APP_VERSION);
            json.put("model", Build.MODEL);
            json.put("version", Build.VERSION.RELEASE);
            json.put("protocol_version", "1");
            if (info != null) json.put("info", info);
            // Stored as 1 when called from uncaughtException, otherwise as the caller's flag.
            json.put("force_close", force_close ? 1 : 0);
            json.put("date", System.currentTimeMillis());
            String data = json.toString();

            StaticVariables.FILES_PATH.mkdirs();
            // The name starts with the time in milliseconds; createTempFile keeps two reports
            // written in the same millisecond apart.
            File file = File.createTempFile(System.currentTimeMillis() + "-", ".report", StaticVariables.FILES_PATH);

            Utils.saveToFile(data, file);

            Sender.sendInThread();

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

}
