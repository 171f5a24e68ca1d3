package com.evvoto.RoadSnapshotx.ui;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.Utils.LocationUtils;

/**
 * Hosts PagerContainerFragment. Its pages attach to this activity, so their callbacks are handed
 * on to that fragment; locations go to the nearby-cameras page.
 */
public class PagerContainer extends FragmentActivity implements PagerFragment.Callbacks, GPSFragment.Callbacks,
		LocationListener {

	private static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
	private PagerContainerFragment mPagerContainer;
	private LocationManager mLocationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPagerContainer = PagerContainerFragment.newInstance(this);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, mPagerContainer).commit();
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		for (String provider : PROVIDERS) {
			mLocationManager.requestLocationUpdates(provider, LocationUtils.UPDATE_INTERVAL_IN_MILLISECONDS, 0, this);
			onLocationChanged(mLocationManager.getLastKnownLocation(provider));
		}
	}

	@Override
	protected void onPause() {
		mLocationManager.removeUpdates(this);
		super.onPause();
	}

	@Override
	public void onLocationChanged(Location location) {
		GPSFragment.newInstance(this).gotLocation(location);
	}

	@Override
	public void onCamClicked(CamItem item) {
		mPagerContainer.onCamClicked(item);
	}

	@Override
	public void onCamLongClicked(int page, int cam) {
		mPagerContainer.onCamLongClicked(page, cam);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
