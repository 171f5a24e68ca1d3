/*
 * Stand-in for the maps library's BitmapDescriptor, for running the app under Robolectric
 * (no real maps service). It only remembers the drawable resource id of a marker icon.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
	private final int mResourceId;

	BitmapDescriptor(int resourceId) {
		mResourceId = resourceId;
	}

	/** The drawable the stand-in map view shows for a marker. */
	public int getResourceId() {
		return mResourceId;
	}
}
