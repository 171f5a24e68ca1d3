/*
 * Stand-in for the ads library's AdRequest, for running the app under Robolectric
 * (no real ad service): an empty request.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
