/*
 * Stand-in for the maps library's MapsInitializer, for running the app under Robolectric
 * (no real maps service): there is nothing to initialise.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

	private MapsInitializer() {
	}

	public static void initialize(Context context) {
	}
}
