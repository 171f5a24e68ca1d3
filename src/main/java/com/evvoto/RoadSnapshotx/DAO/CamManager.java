/*
 * Keeps one process-wide cache of camera entries read from the local database, along with the
 * distinct region names in first-seen order. LoadData fills the cache on a background thread and
 * publishes it on the main thread. The lookups by key and region work on that list, so callers
 * wait until isLoading() turns false. The region list and map are returned live, not copied, and
 * change when a load finishes or clear() runs. On first request it also builds 30 camera page
 * labels with matching keys, from five pages of six positions.
 */
package com.evvoto.RoadSnapshotx.DAO;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;

import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.DataBaseHelper;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CamManager {

	private static CamManager sInstance;
	private Context mContext;
	private List<CamItem> mFI = new ArrayList<CamItem>();
	/**
	 * Maps each region's index, written as decimal text, to the region name.
	 */
	private Map<String, String> mRegPos = new HashMap<String, String>();
	private List<String> mRegArray = new ArrayList<String>();
	/**
	 * 30 slots, one per page and position (5 × 6), filled together by whichever of getCamPage or
	 * getCamKeyString runs first.
	 */
	private String[] _CAM_PAGE = new String[30], _CAM_KEY_STRING = new String[30];
	private boolean mLoading;

	/**
	 * Creates the single instance lazily with the application context, so no activity is kept
	 * alive; the null check is not synchronized.
	 */
	public static CamManager getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new CamManager(ctx.getApplicationContext());
		}
		return sInstance;
	}

	private CamManager(Context c) {
		mContext = c;
		mLoading = false;
	}

	protected void finalize() {
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void clear() {
		mFI.clear();
		mRegPos.clear();
		mRegArray.clear();
	}

	public Map<String, String> getRegionPos() {
		return mRegPos;
	}

	public List<String> getRegionArray() {
		return mRegArray;
	}

	/**
	 * Returns at once and loads on a new thread. isLoading() reports true until the lists hold
	 * the cursor's rows. The rows are read into new lists on that thread, and the shared lists are
	 * cleared and refilled from them on the main thread, where the screens read them.
	 */
	public void LoadData(final String locale) {
		mLoading = true;
		Thread t = new Thread() {
			public void run() {
				DataBaseHelper mDbHelper = new DataBaseHelper(mContext);
				try {
					mDbHelper.openDataBase();
				} catch (SQLException sqle) {
					throw sqle;
				}

				final List<CamItem> items = new ArrayList<CamItem>();
				final Map<String, String> regPos = new HashMap<String, String>();
				final List<String> regArray = new ArrayList<String>();
				Cursor cams = mDbHelper.db_query_cam_all();
				cams.moveToFirst();
				int x = 0;
				String region, description;
				// Any locale other than en reads the Chinese region and description columns.
				if (locale.equals("en")) {
					region = "en-reg";
					description = "en-desc";
				} else {
					region = "chi-reg";
					description = "chi-desc";
				}

				int col_region = cams.getColumnIndex(region);
				int col_desc = cams.getColumnIndex(description);
				int col_key = cams.getColumnIndex("key");
				int col_lat = cams.getColumnIndex("latitude");
				int col_lng = cams.getColumnIndex("longitude");
				if (cams.getCount() > 0 && cams != null)
					do {
						// Regions stay unique in first-seen order; each new region's regPos key
						// equals its index in regArray, so the third distinct region gets key 2.
						if (!regArray.contains(cams.getString(col_region))) {
							regArray.add(cams.getString(col_region));
							regPos.put(regPos.size() + "",
									cams.getString(col_region));
						}
						items.add(new CamItem(cams.getString(col_key), cams
								.getString(col_region), cams
								.getString(col_desc), cams.getFloat(col_lat),
								cams.getFloat(col_lng), Cams.getMapPin(mContext,
										cams.getString(col_key))));
						x++;
					} while (cams.moveToNext());
				cams.close();
				if (mDbHelper != null)
					mDbHelper.close();
				// Swapping the contents on the main looper means the shared lists change only on
				// the thread where the screens read them.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (mRegPos != null)
							mRegPos.clear();
						mRegPos.putAll(regPos);
						mFI.clear();
						mFI.addAll(items);
						mRegArray.clear();
						mRegArray.addAll(regArray);
						sInstance.mLoading = false;
					}
				});
			}
		};
		t.start();
	}

	/**
	 * Sets every cached entry's pin to the white map pin.
	 */
	public void resetRes() {
		int x = 0;
		for (CamItem item : mFI) {
			mFI.get(x).setRes(R.drawable.map_pin_white);
			x++;
		}
	}

	/**
	 * Changes only the first entry whose key matches; an unknown key changes nothing.
	 */
	public void setRes(String key, int res) {
		int x = 0;
		for (CamItem item : mFI) {
			if (key.equals(item.getKey())) {
				mFI.get(x).setRes(res);
				return;
			}
			x++;
		}
		return;
	}

	public List<CamItem> getData() {
		return mFI;
	}

	/**
	 * The result starts with one empty CamItem, so matches begin at index 1. Matching uses
	 * getChiReg, so reg must be the Chinese region text.
	 */
	public List<CamItem> getData(String reg) {
		List<CamItem> data = new ArrayList<CamItem>();
		final int c = mFI.size();
		data.add(new CamItem());
		for (int x = 0; x < c; x++) {
			if (mFI.get(x).getChiReg().equals(reg))
				data.add(mFI.get(x));
		}
		return data;
	}
	
	/**
	 * Returns the index in getData() of the first entry with this key, or -1 when none matches.
	 */
	public int getPos(String key) {
		int x = 0;
		for (CamItem item : mFI) {
			if (key.equals(item.getKey()))
				return x;
			x++;
		}
		return -1;
	}
	
	/**
	 * Later calls return the arrays filled the first time. The page strings must hold at least
	 * five entries.
	 */
	public String[] getCamPage() {
		if (_CAM_PAGE != null && _CAM_PAGE.length > 0 && _CAM_PAGE[0] != null)
			return _CAM_PAGE;
		else {
			final String[] mPage = Cams.getCamPageString(mContext);
			int x = 0;
			for (int page = 0; page < 5; page++) {
				for (int cam = 0; cam < 6; cam++) {
					// Index x = page * 6 + cam. For page 1, position 2, x is 7, the label is that
					// page's text, " - ", the position text and 2, and the key is p1_1.
					_CAM_PAGE[x] = mPage[page] + " - "
							+ mContext.getText(R.string.position) + (cam + 1);
					_CAM_KEY_STRING[x] = "p" + page + "_" + cam;
					x++;
				}
			}
			return _CAM_PAGE;
		}
	}

	/**
	 * Runs the same fill as getCamPage, so both arrays are ready after either call.
	 */
	public String[] getCamKeyString() {
		if (_CAM_KEY_STRING != null && _CAM_KEY_STRING.length > 0
				&& _CAM_KEY_STRING[0] != null)
			return _CAM_KEY_STRING;
		else {
			final String[] mPage = Cams.getCamPageString(mContext);
			int x = 0;
			for (int page = 0; page < 5; page++) {
				for (int cam = 0; cam < 6; cam++) {
					_CAM_PAGE[x] = mPage[page] + " - "
							+ mContext.getText(R.string.position) + (cam + 1);
					_CAM_KEY_STRING[x] = "p" + page + "_" + cam;
					x++;
				}
			}
			return _CAM_KEY_STRING;
		}
	}
}
