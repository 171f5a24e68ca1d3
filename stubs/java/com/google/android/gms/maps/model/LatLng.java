/*
 * Stand-in for the maps library's LatLng, for running the app under Robolectric
 * (no real maps service). A plain latitude/longitude pair.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
