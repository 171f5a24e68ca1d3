/*
 * Turns a Google Play services ConnectionResult error code into a localized message from the app's
 * string resources. Each listed code has its own string, and any other code falls back to the
 * generic unknown-error string, so the method always returns a resource string.
 */
package com.evvoto.RoadSnapshotx.Utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.ConnectionResult;
import com.evvoto.RoadSnapshotx.R;

public class LocationServiceErrorMessages {
	
	/**
	 * Only the static method is meant to be used, and the private constructor stops instances
	 * being made.
	 */
	private LocationServiceErrorMessages() {
	}

	/**
	 * context must not be null, because its resources are read before the code is checked.
	 */
	public static String getErrorString(Context context, int errorCode) {
		Resources mResources = context.getResources();
		String errorString;

		switch (errorCode) {
			case (ConnectionResult.DEVELOPER_ERROR):
				errorString = mResources
						.getString(R.string.connection_error_misconfigured);
				break;
			case ConnectionResult.INTERNAL_ERROR:
				errorString = mResources
						.getString(R.string.connection_error_internal);
				break;
			case ConnectionResult.INVALID_ACCOUNT:
				errorString = mResources
						.getString(R.string.connection_error_invalid_account);
				break;
			case ConnectionResult.LICENSE_CHECK_FAILED:
				errorString = mResources
						.getString(R.string.connection_error_license_check_failed);
				break;
			case ConnectionResult.NETWORK_ERROR:
				errorString = mResources
						.getString(R.string.connection_error_network);
				break;
			case ConnectionResult.RESOLUTION_REQUIRED:
				errorString = mResources
						.getString(R.string.connection_error_needs_resolution);
				break;
			case ConnectionResult.SERVICE_DISABLED:
				errorString = mResources
						.getString(R.string.connection_error_disabled);
				break;
			case ConnectionResult.SERVICE_INVALID:
				errorString = mResources
						.getString(R.string.connection_error_invalid);
				break;
			case ConnectionResult.SERVICE_MISSING:
				errorString = mResources
						.getString(R.string.connection_error_missing);
				break;
			case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				errorString = mResources
						.getString(R.string.connection_error_outdated);
				break;
			case ConnectionResult.SIGN_IN_REQUIRED:
				errorString = mResources
					.getString(R.string.connection_error_sign_in_required);
				break;
			// Covers success codes and any code not listed above.
			default:
				errorString = mResources
						.getString(R.string.connection_error_unknown);
				break;
		}

		return errorString;
	}
}
