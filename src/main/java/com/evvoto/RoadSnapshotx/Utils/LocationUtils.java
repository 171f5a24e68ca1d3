/*
 * Shared constants for requesting location updates and storing that choice in preferences, plus a
 * helper that formats a Location's coordinates through the latitude_longitude format string.
 */
package com.evvoto.RoadSnapshotx.Utils;

import android.content.Context;
import android.location.Location;

import com.evvoto.RoadSnapshotx.R;

public final class LocationUtils {
    public static final String APPTAG = "LocationSample";
    public static final String SHARED_PREFERENCES =
            "com.evvoto.RoadSnapshot.SHARED_PREFERENCES";
    public static final String KEY_UPDATES_REQUESTED =
            "com.evvoto.RoadSnapshot.KEY_UPDATES_REQUESTED";
    public static final long FAST_INTERVAL_CEILING_IN_MILLISECONDS = 1000;
    public static final int MILLISECONDS_PER_SECOND = 1000;
    public static final int UPDATE_INTERVAL_IN_SECONDS = 5;
    public static final int FAST_CEILING_IN_SECONDS = 1;
    /**
     * 1000 ms per second times 5 seconds gives 5000 ms between regular updates.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS =
            MILLISECONDS_PER_SECOND * UPDATE_INTERVAL_IN_SECONDS;
    public static final String EMPTY_STRING = new String();
    
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    
    /**
     * A null location gives EMPTY_STRING and not null, so callers can display the result directly.
     */
    public static String getLatLng(Context context, Location currentLocation) {
        if (currentLocation != null) {
            return context.getString(R.string.latitude_longitude,
                    currentLocation.getLatitude(),
                    currentLocation.getLongitude());
        } else {
            return EMPTY_STRING;
        }
    }
}
