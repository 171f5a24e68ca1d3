package com.evvoto.RoadSnapshotx.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

/**
 * Small helpers over the default SharedPreferences, the network state and the pro key check.
 * Setters commit at once, so a read right after a set sees the new value.
 */
public class Utils {
	/** The separate key package whose presence unlocks the pro features. */
	public static final String PRO_PACKAGE = "com.evvoto.RoadSnapshotx.pro";

	/** Returns the stored string, or "" when unset. */
	public static String getVar(Context context, String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString(key, "");
	}

	public static boolean getBoolean(Context context, String key, boolean def) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean(key, def);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putBoolean(key, value).commit();
	}

	/** Returns the stored int, or -1 when unset. */
	public static int getInt(Context context, String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getInt(key, -1);
	}

	public static void setInt(Context context, String key, int value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		sp.edit().putInt(key, value).commit();
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
		return ni != null && ni.isConnected();
	}

	/** True when the pro key package is installed on the device. */
	public static boolean isProInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(PRO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
