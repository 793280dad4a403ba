/*
 * Static bridge between the Android activity and native game code. setContext stores the current
 * Activity in a shared static field that the helpers read, and onDestroy clears it. Helpers that
 * check the field do nothing, or return a fallback, while it is null. Results reach native code
 * either as return values or through native callbacks: setParameters receives the device
 * description and setTextFromDialog receives dialog input.
 */
package com.telralin.crossme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.telralin.crossme.facebook.FacebookActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeBridge {
	
	private static Activity context = null;
	
	
	public static void setContext(final Activity cntx) {
		context = cntx;
	}
	
	
	public static void onDestroy() {
		context = null;
	}
	
	
	/**
	 * Native code receives dialog input here: the typed text on OK, or an empty string on cancel
	 * or when the activity is gone.
	 */
	private static native void setTextFromDialog(final String result);
	public static native void onConfigurationChanged();
	public static native boolean onKeyDown(int code);
	private static native void setParameters(String parameters);
	
	
	public static ArrayList<Integer> getArrayList(final String intArray) {
		ArrayList<Integer> arrayList = new ArrayList<Integer>();
		
		// Null or empty input yields null, not an empty list.
		if (intArray == null || intArray.length() == 0) {
			return null;
		}
		
		final String[] intList = intArray.split(" ");
		// Parsing stops at the first token that is not an integer but keeps the ones before it, so
		// "1 2 x 4" returns [1, 2].
		try {
			for(final String i: intList) {
				arrayList.add(Integer.valueOf(i));
			}
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
		
		return arrayList;
	}
	
	
	public static void getEmailFromFacebook() {
		if (context != null) {
			Intent intent = new Intent(context, FacebookActivity.class);
			// The only difference from closeFacebookSession is this extra flag; that method sends
			// 'close' instead.
			intent.putExtra("start", true);
			context.startActivity(intent);
		}
	}
	
	
	public static void closeFacebookSession() {
		if (context != null) {
			Intent intent = new Intent(context, FacebookActivity.class);
			intent.putExtra("close", true);
			context.startActivity(intent);
		}
	}
	
	
	public static String getAppVersion() {
		// "1.0.0" is returned when there is no context, the lookup fails or the package has no
		// version name.
		String result = "1.0.0";
		
		if (context == null) {
			return result;
		}
		
		try {
			result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			if (result == null) {
				result = "1.0.0";
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = "1.0.0";
		}
		return result;
	}
	
	
	/**
	 * Reads resources from the passed activity, but isTablet and getInstalledApps use the static
	 * context. Unless setContext has run, those two report false and an empty list.
	 */
	public static void setParameters(Activity context) {
		boolean isTablet = isTablet();
		String store = context.getString(R.string.store);
		// app_type must be an integer string, or Integer.valueOf throws NumberFormatException.
		int appType = Integer.valueOf(context.getString(R.string.app_type));
		
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("is_tablet", isTablet);
			parameters.put("store", store);
			parameters.put("app_type", appType);
			// Null build fields become empty strings; present ones are lowercased with the default
			// locale.
			parameters.put("os_version", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE.toLowerCase());
			parameters.put("brand", Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase());
			parameters.put("model", Build.MODEL == null ? "" : Build.MODEL.toLowerCase());
			parameters.put("abi", Build.CPU_ABI == null ? "" : Build.CPU_ABI.toLowerCase());
			parameters.put("hardware", Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase());
			parameters.put("language", Locale.getDefault().toString());
			JSONArray installed = new JSONArray();
			for (String app : getInstalledApps()) { installed.put(app); }
			parameters.put("installed", installed);
			JSONArray imgResources = new JSONArray();
			for (String img : Utils.getFileList(context, "imgs")) { imgResources.put(img); }
			parameters.put("img_resources", imgResources);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		setParameters(parameters.toString());
	}
	
	
	public static List<String> getInstalledApps() {
		List<String> installed = new ArrayList<String>();
		if (context != null) {
			try {
				List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
				String appName;
				for (PackageInfo app: packages) {
					appName = app.packageName;
					// Only package names containing that string are listed.
					if (appName.contains("com.telralin.crossme")) {
						installed.add(appName);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return installed;
	}
	
	
	public static boolean isTablet() {
		// Large and extra-large screen size buckets count as tablets; with no context the answer
		// is false.
		return ((context != null) && ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE));
	}
	
	
	public static void share(final String text) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "CrossMe");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, "CrossMe"));
	}
	
	
	public static void openUrl(final String url) {
		if (context != null) {
			try {
				Intent openLink = new Intent(Intent.ACTION_VIEW);
				openLink.setData(Uri.parse(url));
				context.startActivity(openLink);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	public static void vibrate() {
		if (context != null) {
			Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			// Vibrates for 40 milliseconds.
			v.vibrate(40);
		}
	}
	
	
	public static boolean hasVibrator() {
		if (context != null) {
			try {
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				return vibrator.hasVibrator();
			} catch (final Throwable th) {
				if (!NativeBridge.isTablet())
				{
					return true;
				}
			}
		}
		return false;
	}
	
	
	public static float getBatteryLevel() {
		if (context != null) {
			// Registering a null receiver returns the sticky battery intent without listening for
			// later updates.
			Intent batteryIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			if (batteryIntent != null) {
				int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
				if (level != -1 && scale != -1) {
					// Gives a percentage, so level 45 on scale 50 returns 90.0; -1 means the level
					// is unknown.
					return ((float) level / (float) scale) * 100.0f;
				}
			}
		}
		return -1;
	}
	
	
	public static void getTextFromDialog(final String title, final String message) {
		if (context != null) {
			// Dialogs must be built on the UI thread, so the work is posted there and the answer
			// comes back later through setTextFromDialog.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The activity may be gone by now; native code still gets its one reply.
					if (context == null) {
						setTextFromDialog("");
						return;
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setTitle(title);
					builder.setMessage(message);
					builder.setCancelable(true);
					final EditText input = new EditText(context);
					input.setFilters(new InputFilter[] { new InputFilter() {
						@Override
						public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
							// Only letters, digits and underscores can be typed or pasted. An
							// insertion with any other character is dropped whole, and deletions
							// pass through as empty source.
							if ((source.equals("")) || (source.toString().matches("[a-zA-Z_0-9]+"))) {
								return source;
							} else {
								return "";
							}
						}
					} });
					builder.setView(input);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Editable editable = input.getText();
							if (editable != null) {
								setTextFromDialog(editable.toString());
							}
						}
					});
					// Pressing back or tapping outside the dialog cancels it, and native code then
					// gets an empty string.
					builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							setTextFromDialog("");
						}
					});
					builder.show();
				}
			});
		}
	}

	public static String getLink(final int appType) {
		String link = "";
		// appType 0 and 1 select the two link resources; any other value returns an empty string.
		switch(appType) {
			case 0:
				link = context.getString(R.string.link_original);
				break;
			case 1:
				link = context.getString(R.string.link_color);
				break;
		}
		
		return link;
	}

	public static String getShareLink(final int appType) {
		String link = "";
		// Same mapping as getLink, using the share link resources.
		switch(appType) {
			case 0:
				link = context.getString(R.string.share_link_original);
				break;
			case 1:
				link = context.getString(R.string.share_link_color);
				break;
		}
		
		return link;
	}
	
	public static boolean isDbExists(String dbName) {
		// The database helpers pass the current static context straight to DbHelper.
		return DbHelper.isDbExists(context, dbName);
	}

	public static void copyDb(String dbName) {
		DbHelper.copyDb(context, dbName);
	}

	public static void removeDb(String dbName) {
		DbHelper.removeDb(context, dbName);
	}

}
