// Stand-in for the Flurry analytics SDK (com.flurry.android.FlurryAgent): keeps the open session and what it is sent, sends nothing.
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the calls this project makes. A run or a test reads the public fields: the open session
 * (null when none is open), the events and the errors (each as {id, message, info}) in the order
 * they were sent.
 */
public final class FlurryAgent {

	public static Context session;
	public static String sessionKey;
	public static boolean captureUncaughtExceptions = true;
	public static final List<String> events = new ArrayList<String>();
	public static final List<String[]> errors = new ArrayList<String[]>();

	private FlurryAgent() {
	}

	public static synchronized void onStartSession(Context context, String key) {
		session = context;
		sessionKey = key;
	}

	public static synchronized void onEndSession(Context context) {
		session = null;
	}

	public static synchronized void onEvent(String event) {
		events.add(event);
	}

	public static synchronized void onError(String id, String message, String info) {
		errors.add(new String[] { id, message, info });
	}

	public static void setCaptureUncaughtExceptions(boolean capture) {
		captureUncaughtExceptions = capture;
	}
}
