/*
 * Stand-in for the maps library's Marker, for running the app under Robolectric
 * (no real maps service). Made by GoogleMap.addMarker; remove() takes it off that map.
 */
package com.google.android.gms.maps.model;

public final class Marker {
	private final MarkerOptions mOptions;
	private Runnable mOnRemove;

	/** Called by the stand-in GoogleMap; onRemove takes the marker off the map. */
	public Marker(MarkerOptions options, Runnable onRemove) {
		mOptions = options;
		mOnRemove = onRemove;
	}

	public String getTitle() {
		return mOptions.getTitle();
	}

	public String getSnippet() {
		return mOptions.getSnippet();
	}

	/** The icon the stand-in map view shows, or null when none was given. */
	public BitmapDescriptor getIcon() {
		return mOptions.getIcon();
	}

	public void remove() {
		if (mOnRemove != null) {
			Runnable r = mOnRemove;
			mOnRemove = null;
			r.run();
		}
	}
}
