/*
 * Static helpers over the default SharedPreferences that hold camera slots and display settings.
 * Thirty slots, 5 pages of 6, are keyed "keyp<page>_<cam>"; per-camera key, description and
 * coordinates are keyed with the camera id as suffix. Page titles live under "page1".."page5" with
 * string-resource defaults, zoom defaults to 17, and "time<key>" drives a two-minute refresh
 * check. Every setter commits inside an AsyncTask, so a read right after a set may still see the
 * old value.
 */
package com.evvoto.RoadSnapshotx;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evvoto.RoadSnapshotx.Utils.Utils;

public class Cams {
	/**
	 * One row per page, six pins each, so a slot's pin is at index page*6 + cam.
	 */
	public static int[] map_pin = {
		R.drawable.p0_1,R.drawable.p0_2,R.drawable.p0_3,R.drawable.p0_4,R.drawable.p0_5,R.drawable.p0_6,
		R.drawable.p1_1,R.drawable.p1_2,R.drawable.p1_3,R.drawable.p1_4,R.drawable.p1_5,R.drawable.p1_6,
		R.drawable.p2_1,R.drawable.p2_2,R.drawable.p2_3,R.drawable.p2_4,R.drawable.p2_5,R.drawable.p2_6,
		R.drawable.p3_1,R.drawable.p3_2,R.drawable.p3_3,R.drawable.p3_4,R.drawable.p3_5,R.drawable.p3_6,
		R.drawable.p4_1,R.drawable.p4_2,R.drawable.p4_3,R.drawable.p4_4,R.drawable.p4_5,R.drawable.p4_6,
		};

	/**
	 * Walks the slots in map_pin order while x counts them; a key in page 2, cam 3 gives x = 15,
	 * pin p2_4. An empty key matches the first unset slot, since unset slots read as "", and key
	 * must not be null.
	 */
	public static int getMapPin(Context context, String key) {
		final int TotalPage = 5;
		final int TotalCamPerPage = 6;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		int x = 0;
		for (int page = 0; page < TotalPage; page++) {
			for (int cam = 0; cam < TotalCamPerPage; cam++) {
				if (key.equals(sp.getString("keyp" + page + "_" + cam, "")))
					return map_pin[x];
				else
					x++;
			}
		}
		// The key is in no slot.
		return R.drawable.map_pin_white;
	}
	
	public static String[] getCamPageString(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String page[] = {
				sp.getString("page1", (String) context.getText(R.string.page_1)),
				sp.getString("page2", (String) context.getText(R.string.page_2)),
				sp.getString("page3", (String) context.getText(R.string.page_3)),
				sp.getString("page4", (String) context.getText(R.string.page_4)),
				sp.getString("page5", (String) context.getText(R.string.page_5)),
		};
		return page;
	}
	
	public static void setZoom(final Context context, final int zoom) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				sp.edit().putInt("zoom", zoom).commit();
				return null;
			}
			
		}.execute();
	}
	public static int getZoom(final Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getInt("zoom", 17);		
	}
	public static void setTime(final Context context, final String key) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				sp.edit().putLong("time" + key, System.currentTimeMillis()).commit();
				return null;
			}
			
		}.execute();
	}

	/**
	 * A key never stamped reads 0 and so always counts as due; otherwise more than 120000 ms must
	 * have passed since setTime.
	 */
	public static Boolean isTimeToRefresh(final Context context, final String key) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return (System.currentTimeMillis() > (sp.getLong("time" + key, 0))+2*60*1000L)?true:false;
	}

	/**
	 * Order is key, description, lat, lon. Coordinates are the strings setCam wrote with ""+float,
	 * and "0" when missing.
	 */
	public static String[] getDataByCam(final Context context, final String cam) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return new String[] {
				sp.getString("key"+cam, ""),
				sp.getString("desc"+cam, ""),
				sp.getString("lat"+cam, "0"),
				sp.getString("lon"+cam, "0"),
		};
	}
	public static String getDescByCam(final Context context, final String cam) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString("desc"+cam, "");
	}
	
	public static String getKeyByCam(final Context context, final String cam) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getString("key"+cam, "");
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void setCam(final Context context, final String cam, final String key, final String desc, final float lat, final float lon) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("key"+cam, key)
				.putString("desc"+cam, desc)
				.putString("lat"+cam, ""+lat)
				.putString("lon"+cam, ""+lon)
				.commit();
				return null;
			}
		}.execute();
	}
	
	/**
	 * Same slot keys as getMapPin, but read through Utils.getVar; returns on the first non-empty
	 * slot.
	 */
	public static boolean isAnyCamSet(Context context) {
		final int TotalPage = 5;
		final int TotalCamPerPage = 6;
		for (int page = 0; page < TotalPage; page++) {
			for (int cam = 0; cam < TotalCamPerPage; cam++) {
				String cam_val = Utils.getVar(context, "keyp" + page + "_" + cam);
				if (!TextUtils.isEmpty(cam_val))
					return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Pages 0..4 map to "page1".."page5", matching setTitle; any other page gives "".
	 */
	public static String getTitle(Context context, int page) {
		String title;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		switch(page) {
		case 0:
			title = sp.getString("page1", (String) context.getText(R.string.page_1)); 
			break;
		case 1:
			title = sp.getString("page2", (String) context.getText(R.string.page_2)); 
			break;
		case 2:
			title = sp.getString("page3", (String) context.getText(R.string.page_3)); 
			break;
		case 3:
			title = sp.getString("page4", (String) context.getText(R.string.page_4)); 
			break;
		case 4:
			title = sp.getString("page5", (String) context.getText(R.string.page_5)); 
			break;
		default:
			title = "";
			break;
		}
		return title;
	}
	
	public static void setTitle(final Context context, final int page, final String title) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
				String pages = "";
				switch(page) {
				case 0:
					pages = "page1";
					break;
				case 1:
					pages = "page2";
					break;
				case 2:
					pages = "page3";
					break;
				case 3:
					pages = "page4";
					break;
				case 4:
					pages = "page5";
					break;
				default:
					break;
				}
				sp.edit().putString(pages, title).commit();
			return null;
			}
		}.execute();
	}

	
}
