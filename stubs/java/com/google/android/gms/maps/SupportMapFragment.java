/*
 * Stand-in for the maps library's SupportMapFragment, for running the app under Robolectric
 * (no real maps service, no map tiles). Its view is built in code: a status line (map type,
 * traffic, camera centre and zoom), an area for the open info window, and a list with one
 * tappable row per marker (icon + title, or the snippet when there is no title).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Draws no map tiles, unlike the library fragment: its view is a status line, an info-window area
 * and one row per marker, kept current through callbacks it sets on its GoogleMap, and tapping a
 * row stands in for tapping the marker.
 */
public class SupportMapFragment extends Fragment {
	private final GoogleMap mMap = new GoogleMap();
	private final Map<Marker, View> mRows = new HashMap<Marker, View>();
	private TextView mStatus;
	private FrameLayout mInfoArea;
	private LinearLayout mList;
	private Marker mInfoMarker;

	public SupportMapFragment() {
		mMap.mListener = new GoogleMap.Listener() {
			public void markerAdded(Marker marker) {
				addRow(marker);
			}

			public void markerRemoved(Marker marker) {
				removeRow(marker);
			}

			public void stateChanged() {
				showStatus();
			}
		};
	}

	/**
	 * Returns the same map even before onCreateView, unlike the library's getMap, which can return
	 * null until the map is ready.
	 */
	public GoogleMap getMap() {
		return mMap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context c = inflater.getContext();
		LinearLayout root = new LinearLayout(c);
		root.setOrientation(LinearLayout.VERTICAL);
		mStatus = new TextView(c);
		root.addView(mStatus, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		mInfoArea = new FrameLayout(c);
		root.addView(mInfoArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ScrollView scroll = new ScrollView(c);
		mList = new LinearLayout(c);
		mList.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(mList, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		mRows.clear();
		for (Marker m : mMap.mMarkers)
			addRow(m);
		showStatus();
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mStatus = null;
		mInfoArea = null;
		mList = null;
		mInfoMarker = null;
		mRows.clear();
	}

	private void addRow(final Marker marker) {
		if (mList == null)
			return;
		Context c = mList.getContext();
		LinearLayout row = new LinearLayout(c);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		ImageView icon = new ImageView(c);
		if (marker.getIcon() != null)
			icon.setImageResource(marker.getIcon().getResourceId());
		row.addView(icon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		TextView label = new TextView(c);
		label.setText(marker.getTitle() != null ? marker.getTitle() : marker.getSnippet());
		row.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onMarkerTapped(marker);
			}
		});
		mList.addView(row);
		mRows.put(marker, row);
	}

	private void removeRow(Marker marker) {
		View row = mRows.remove(marker);
		if (row != null && mList != null)
			mList.removeView(row);
		if (marker == mInfoMarker && mInfoArea != null) {
			mInfoArea.removeAllViews();
			mInfoMarker = null;
		}
	}

	private void showStatus() {
		if (mStatus == null)
			return;
		String type = mMap.getMapType() == GoogleMap.MAP_TYPE_NORMAL ? "normal"
				: mMap.getMapType() == GoogleMap.MAP_TYPE_HYBRID ? "hybrid" : "type " + mMap.getMapType();
		String text = "Map: " + type + ", traffic " + (mMap.isTrafficEnabled() ? "on" : "off");
		CameraPosition cam = mMap.getCameraPosition();
		if (cam != null && cam.target != null)
			text += String.format(Locale.US, ", centre %.5f, %.5f, zoom %.1f",
					cam.target.latitude, cam.target.longitude, cam.zoom);
		mStatus.setText(text);
	}

	/** A tap on a marker row: the click listener first, then the info window if it declines. */
	private void onMarkerTapped(Marker marker) {
		// When the listener declines, this only opens the info window, while the library's default
		// also moves the camera to the marker.
		if (mMap.mMarkerClickListener != null && mMap.mMarkerClickListener.onMarkerClick(marker))
			return;
		GoogleMap.InfoWindowAdapter adapter = mMap.mInfoWindowAdapter;
		if (adapter == null || mInfoArea == null)
			return;
		View window = adapter.getInfoWindow(marker);
		if (window == null)
			window = adapter.getInfoContents(marker);
		mInfoArea.removeAllViews();
		mInfoMarker = null;
		if (window == null)
			return;
		if (window.getParent() instanceof ViewGroup)
			((ViewGroup) window.getParent()).removeView(window);
		mInfoArea.addView(window);
		mInfoMarker = marker;
	}
}
