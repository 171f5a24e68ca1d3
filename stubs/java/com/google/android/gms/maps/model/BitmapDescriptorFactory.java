/*
 * Stand-in for the maps library's BitmapDescriptorFactory, for running the app under
 * Robolectric (no real maps service).
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	private BitmapDescriptorFactory() {
	}

	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
