/*
 * Saves the chosen locale code under "locale" in the default preferences, committing in a
 * background task, and reads it back. An unset value or "auto" falls back to the device
 * configuration's language.
 */
package com.evvoto.RoadSnapshotx;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

public class Language {

	public static void setLanguage(final Context context, final String lang) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				sp.edit().putString("locale", lang).commit();
				return null;
			}
			
		}.execute();
	}

	public static String getLanguage(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String local = sp.getString("locale", "");
		if (local.equals("") || local.equals("auto"))
			local = context.getResources().getConfiguration().locale.getLanguage();
		return local;
	}
}
