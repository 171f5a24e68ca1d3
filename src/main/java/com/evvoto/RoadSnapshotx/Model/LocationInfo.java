/*
 * Pairs a string id with a float latitude and longitude, given to the constructor and read through
 * getters.
 */
package com.evvoto.RoadSnapshotx.Model;

public class LocationInfo {
	
	String mId;
	float mLat, mLong;
	
	public LocationInfo(String id, float la, float lo){
		mId = id;
		mLat = la;
		mLong = lo;
	}
	public String getId() {
		return mId;
	}
	public float getLat() {
		return mLat;
	}
	public float getLong() {
		return mLong;
	}
}
