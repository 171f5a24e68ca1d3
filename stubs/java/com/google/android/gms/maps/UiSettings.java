/*
 * Stand-in for the maps library's UiSettings, for running the app under Robolectric
 * (no real maps service). It only keeps the values set.
 */
package com.google.android.gms.maps;

public final class UiSettings {
	private boolean mCompass, mMyLocationButton, mZoomControls;
	private boolean mRotate, mScroll, mTilt, mZoom;

	UiSettings() {
	}

	public void setAllGesturesEnabled(boolean enabled) {
		mRotate = enabled;
		mScroll = enabled;
		mTilt = enabled;
		mZoom = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		mCompass = enabled;
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		mMyLocationButton = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		mRotate = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		mScroll = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		mTilt = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		mZoomControls = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		mZoom = enabled;
	}
}
