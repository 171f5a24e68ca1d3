/*
 * Stand-in for the maps library's GoogleMap, for running the app under Robolectric
 * (no real maps service, nothing is rendered). It keeps its markers, traffic flag, map type,
 * camera position and listeners; SupportMapFragment shows them as plain views.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;
	public static final int MAP_TYPE_HYBRID = 4;

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);
		View getInfoContents(Marker marker);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	/** How the stand-in fragment hears of changes to redraw its view. */
	interface Listener {
		void markerAdded(Marker marker);
		void markerRemoved(Marker marker);
		void stateChanged();
	}

	final List<Marker> mMarkers = new ArrayList<Marker>();
	private final UiSettings mUiSettings = new UiSettings();
	private boolean mTraffic;
	private int mMapType = MAP_TYPE_NORMAL;
	private CameraPosition mCamera;
	InfoWindowAdapter mInfoWindowAdapter;
	OnMarkerClickListener mMarkerClickListener;
	private OnCameraChangeListener mCameraChangeListener;
	Listener mListener;

	GoogleMap() {
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker[] holder = new Marker[1];
		Marker marker = new Marker(options, new Runnable() {
			public void run() {
				if (mMarkers.remove(holder[0]) && mListener != null)
					mListener.markerRemoved(holder[0]);
			}
		});
		holder[0] = marker;
		mMarkers.add(marker);
		if (mListener != null)
			mListener.markerAdded(marker);
		return marker;
	}

	public void setTrafficEnabled(boolean enabled) {
		mTraffic = enabled;
		changed();
	}

	public boolean isTrafficEnabled() {
		return mTraffic;
	}

	public int getMapType() {
		return mMapType;
	}

	public void setMapType(int type) {
		mMapType = type;
		changed();
	}

	public UiSettings getUiSettings() {
		return mUiSettings;
	}

	/**
	 * The camera moves at once and the change listener is called within this call, unlike the maps
	 * library, which animates the move and reports it later.
	 */
	public void animateCamera(CameraUpdate update) {
		mCamera = update.mPosition;
		changed();
		if (mCameraChangeListener != null)
			mCameraChangeListener.onCameraChange(mCamera);
	}

	public CameraPosition getCameraPosition() {
		return mCamera;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		mInfoWindowAdapter = adapter;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mMarkerClickListener = listener;
	}

	/**
	 * Does nothing in this stub, unlike the maps library, where it turns on the my-location layer.
	 */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setOnCameraChangeListener(OnCameraChangeListener listener) {
		mCameraChangeListener = listener;
	}

	private void changed() {
		if (mListener != null)
			mListener.stateChanged();
	}
}
