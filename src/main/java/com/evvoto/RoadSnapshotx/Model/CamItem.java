/*
 * Holds one camera entry: key, region and description strings, float coordinates, a resource id
 * and a distance. The distance is set separately from the other fields and is the only thing
 * compareTo uses, so sorting a list orders entries nearest first.
 */
package com.evvoto.RoadSnapshotx.Model;

public class CamItem implements Comparable<CamItem>{
	String mPage, mKey, mChiReg, mChiDesc;
	float mLat, mLong;
	float mDist;
	int mRes;
	
	public CamItem(){
		// mRes and mDist keep their default of zero here, while the other constructor leaves mPage
		// null.
		mPage = mKey = mChiReg = mChiDesc = "";
		mLat = 0;
		mLong = 0;
	}
	
	public CamItem(String k, String chiReg, String chiDesc, float lat, float lo, int res){
		mKey = k;
		mChiReg = chiReg;
		mChiDesc = chiDesc;
		mLat = lat;
		mLong = lo;
		mRes = res;
	}
	/**
	 * Leaves mRes and mDist unchanged, so a reused item keeps its old distance until setDist is
	 * called.
	 */
	public void setData(String k, String chiReg, String chiDesc, float lat, float lo){
		mKey = k;
		mChiReg = chiReg;
		mChiDesc = chiDesc;
		mLat = lat;
		mLong = lo;
	}
	public int getRes(){
		return mRes;
	}
	public void setRes(int res){
		mRes = res;
	}
	public String getKey(){
		return mKey;
	}
	
	public String getChiReg(){
		return mChiReg;
	}
	
	public String getChiDesc(){
		return mChiDesc;
	}
	
	public float getLat(){
		return mLat;
	}
	
	public float getLong(){
		return mLong;
	}
	
	public float getDist(){
		return mDist;
	}
	public void setDist(float d){
		mDist = d;
	}
	
	@Override
	public int compareTo(CamItem item) {
		// Ascending by distance: 2.5 against 1.0 gives 1. A NaN on either side fails both tests
		// and gives 0.
		return mDist > item.mDist ? 1 : mDist < item.mDist ? -1 : 0;
	}
}
