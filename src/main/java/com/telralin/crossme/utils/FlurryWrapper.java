/*
 * Static wrapper around FlurryAgent that keeps one analytics session open while tracked activities
 * run, and reports exceptions. init must run first: it stores the application and key, clears the
 * tracked set and installs UEH as the default uncaught-exception handler, which chains to the
 * handler it replaced. start_flurry_session and stop_flurry_session count activities by class name
 * plus hash code: the session opens with the first one and closes when the set empties, while a
 * null activity forces the start or end. reportThrowable condenses a cause chain into a single
 * error event, and UEH uses it for crashes before terminating the session.
 */
package com.telralin.crossme.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import com.flurry.android.FlurryAgent;

import java.util.HashSet;
import java.util.Vector;

public class FlurryWrapper
{
	/**
	 * State shared by every method and by UEH; it is only valid after init.
	 */
	private static Application application;
	private static HashSet<String> activities = new HashSet<String>();
	private static String flurry_key;
	private static boolean sessionStarted;

	public static void init(Application app, String key)
	{
		flurry_key = key;
		application = app;
		// Flurry's own exception capture is turned off, and the UEH installed next reports
		// uncaught exceptions instead.
		FlurryAgent.setCaptureUncaughtExceptions(false);
		// UEH's constructor reads the current default handler, which is still the previous one
		// here because the argument is built before the replacement.
		Thread.setDefaultUncaughtExceptionHandler(new UEH());
		activities.clear();
	}

	public static void terminate()
	{
		stop_flurry_session(null);
		activities.clear();
	}

	public static void start_flurry_session(Activity activity)
	{
		String ac = null;
		if (activity != null)
			ac = activity.getClass().getName() + activity.hashCode();
		// A null activity forces the session open if it is not already; otherwise only the first
		// tracked activity opens it.
		if (!sessionStarted && (ac == null || activities.size() == 0))
		{
			sessionStarted = true;
			FlurryAgent.onStartSession(application, flurry_key);
		}
		// activities is a set, so adding the same activity twice is counted once.
		if (ac != null)
			activities.add(ac);
	}

	public static void stop_flurry_session(Activity activity)
	{
		String ac = null;
		if (activity != null)
			ac = activity.getClass().getName() + activity.hashCode();
		if (ac != null)
			activities.remove(ac);
		// A null activity forces the session closed; otherwise it closes only when the last
		// tracked activity leaves.
		if (sessionStarted && (ac == null || activities.size() == 0))
		{
			sessionStarted = false;
			FlurryAgent.onEndSession(application);
		}
	}

	public static final void reportThrowable(Throwable throwable, final boolean uncaught, final String info)
	{
		final Throwable t = throwable;
		try
		{
			// v ends up ordered from the outermost throwable to the innermost cause, which is
			// added last.
			Vector<Throwable> v = new Vector<Throwable>();
			while (true)
			{
				Throwable tmp = throwable.getCause();
				if (tmp == null)
					break;
				v.add(throwable);
				throwable = tmp;
			}
			v.add(throwable);
			String findstr = "com.telralin.crossme";
			String model = Build.MODEL;
			String version = Build.VERSION.RELEASE;
			// Walks from the innermost cause outward.
			for (int cnt = v.size() - 1; cnt >= 0; cnt--)
			{
				throwable = v.elementAt(cnt);
				String elements = "";
				boolean own = false;
				StackTraceElement[] trace = throwable.getStackTrace();
				for (int cnt2 = 0; cnt2 < trace.length; cnt2++)
				{
					boolean match = trace[cnt2].getClassName().startsWith(findstr);
					own |= match;
					// The first frame and every frame of this app are kept, with the package
					// prefix removed, while each run of other frames collapses into a single
					// "...".
					if (cnt2 == 0 || match)
						elements += " \nat " + trace[cnt2].toString().replace(findstr, "");
					else
					{
						if (!elements.endsWith("\n..."))
							elements += "\n...";
					}
				}
				// The innermost throwable with frames of this app is reported, else the outermost.
				// Only one error is ever reported, because the loop breaks after reporting.
				if (cnt > 0 && !own)
					continue;
				String msg = throwable.getMessage();
				if (msg == null)
					msg = "";
				elements = throwable.getClass().getName() + elements;
				// Extra data reads model|release|info|message, with empty fields where info or the
				// message is null.
				String msg2 = model + "|" + version;
				msg2 += "|";
				if (info != null)
					msg2 += info;
				msg2 += "|" + msg;

				FlurryAgent.onError(uncaught ? "uncaught_error" : "internal_error", elements, msg2);
				break;
			}
		}
		catch (Exception ex)
		{
			// If building the report throws, both that exception and the original throwable are
			// sent raw, marked DEAD.
			ex.printStackTrace();
			FlurryAgent.onError("uncaught_error", ex.toString(), "DEAD");
			FlurryAgent.onError(uncaught ? "uncaught_error" : "internal_error", t.toString(), "DEAD");
		}
	}

	static class UEH implements Thread.UncaughtExceptionHandler
	{
		private Thread.UncaughtExceptionHandler def_ueh;

		public UEH()
		{
			def_ueh = Thread.getDefaultUncaughtExceptionHandler();
		}

		public final void uncaughtException(Thread t, Throwable e)
		{
			try
			{
				// A session is forced open because none may be running at crash time; finally then
				// closes it and passes the crash to the previous handler.
				start_flurry_session(null);
				reportThrowable(e, true, null);
			}
			finally
			{
				terminate();
				if (def_ueh != null)
					def_ueh.uncaughtException(t, e);
			}
		}
	}
}
