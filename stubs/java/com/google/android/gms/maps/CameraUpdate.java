/*
 * Stand-in for the maps library's CameraUpdate, for running the app under Robolectric
 * (no real maps service). Carries the camera position to move to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
	final CameraPosition mPosition;

	CameraUpdate(CameraPosition position) {
		mPosition = position;
	}
}
