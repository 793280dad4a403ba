/*
 * Posts each .report file in the report directory to StaticVariables.URL as a form field named
 * data, together with the project id. sendInThread starts a new thread on every call. The static
 * lock makes concurrent sends run one after another, so a later send lists only the files still
 * left.
 */
package com.torrofen;

import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Uploads the saved report files one at a time and deletes each file once the server has accepted it.
 */
class Sender {

    static Object lock = new Object();

    static FilenameFilter filter = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            // Matches the suffix that addError passes to createTempFile.
            return filename.endsWith(".report");
        }
    };

    /**
     * Returns at once; reading files and network I/O run on the new thread.
     */
    public static void sendInThread() {
        new Thread() {
            public void run() {
                send();
            }
        }.start();
    }

    public static void send() {
        synchronized (lock) {
            sendInternal();
        }
    }

    private static void sendInternal() {
        try {

            StaticVariables.FILES_PATH.mkdirs();
            // listFiles returns null if the directory cannot be listed; null or an empty list ends
            // the send early.
            File[] list = StaticVariables.FILES_PATH.listFiles(filter);
            if (list != null) {
                if (list.length == 0) return;
            } else return;

            // The catch sits outside the loop, so one failing file stops the rest, and those files
            // wait for the next send.
            for (File file : list) {
                String data = Utils.readFileToString(file);

                Log.d(TAG, "Sending report " + file.getName());

                DefaultHttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(StaticVariables.URL);
                List<NameValuePair> nvps = new ArrayList<NameValuePair>();
                nvps.add(new BasicNameValuePair("data", data));
                nvps.add(new BasicNameValuePair("project_id", Long.toString(StaticVariables.PROJECT_ID)));
                httpPost.setEntity(new UrlEncodedFormEntity(nvps, "UTF-8"));
                // Only a 2xx reply counts as delivered; any other keeps the file for the next send.
                HttpResponse response = httpClient.execute(httpPost);

                // Integer division picks the status class, e.g. 204 / 100 = 2 deletes the file,
                // while 302 / 100 = 3 keeps it.
                if (response.getStatusLine().getStatusCode() / 100 == 2)
                    file.delete();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static final String TAG = "Sender";
}
