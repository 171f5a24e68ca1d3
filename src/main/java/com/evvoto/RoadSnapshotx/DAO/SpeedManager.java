/*
 * Holds journey-time readings from a public XML feed, grouped into one SpeedItem per location,
 * plus a fixed table of location coordinates. LoadData runs only when Utils.isProInstalled is true
 * and either the list is empty or more than two minutes have passed since the stored load time. It
 * parses the feed on a background thread and rebuilds the list while holding the instance lock,
 * then records the time in the default shared preferences. get and size take the same lock, so
 * they wait for a rebuild in progress and never see a half-built list.
 */
package com.evvoto.RoadSnapshotx.DAO;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.evvoto.RoadSnapshotx.Model.LocationInfo;
import com.evvoto.RoadSnapshotx.Model.SpeedDest;
import com.evvoto.RoadSnapshotx.Model.SpeedItem;
import com.evvoto.RoadSnapshotx.Utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SpeedManager {

	private static SpeedManager sInstance;
	private Context mContext;
	private List<SpeedItem> mSpeedItem = new ArrayList<SpeedItem>();
	private String mAllNews;
	private int mTotaldata = 0;
	private boolean mLoading;

	/**
	 * Fixed latitude and longitude for each location id, shared as one static list.
	 */
	public static final ArrayList<LocationInfo> mLocInfo = new ArrayList<LocationInfo>() {
		{
			add(new LocationInfo("H1", 22.279312f, 114.172104f));
			add(new LocationInfo("H2", 22.271587f, 114.180180f));
			add(new LocationInfo("H3", 22.292019f, 114.193870f));
			add(new LocationInfo("H11", 22.285236f, 114.221344f));
			add(new LocationInfo("K01", 22.315044f, 114.166790f));
			add(new LocationInfo("K02", 22.305897f, 114.178474f));
			add(new LocationInfo("K03", 22.324183f, 114.178375f));
			add(new LocationInfo("K04", 22.313310f, 114.176930f));
			add(new LocationInfo("K05", 22.319902f, 114.206730f));
			add(new LocationInfo("K06", 22.309177f, 114.184080f));
			add(new LocationInfo("SJ1", 22.404797f, 114.207350f));
			add(new LocationInfo("SJ2", 22.389757f, 114.210594f));
			add(new LocationInfo("SJ3", 22.426975f, 114.206970f));
			add(new LocationInfo("SJ4", 22.464108f, 114.053710f));
			add(new LocationInfo("SJ5", 22.401075f, 113.977230f));
		}
	};

	public static SpeedManager getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new SpeedManager(ctx.getApplicationContext());
		}
		return sInstance;
	}

	private SpeedManager(Context c) {
		mContext = c;
		mLoading = false;
	}

	protected void finalize() {
	}

	private void add(SpeedItem item) {
		mSpeedItem.add(item);
	}

	private void clear() {
		mSpeedItem.clear();
	}

	/**
	 * Linear search by id. Returns null when nothing matches. It waits for a rebuild in progress.
	 */
	public synchronized SpeedItem get(String id) {
		for (SpeedItem item : mSpeedItem) {
			if (item.getId().equals(id)) {
				return item;
			}
		}
		return null;
	}

	public synchronized int size() {
		return mSpeedItem.size();
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void LoadData() {
		if (!Utils.isProInstalled(mContext))
			return;
		// An empty list always reloads; otherwise the two-minute timer decides.
		if (size() != 0 && !isTimeToRefresh(mContext))
			return;

		mLoading = true;
		Thread t = new Thread() {
			public void run() {
				try {
					final Document doc = Jsoup
							.connect(
									"http://data.one.gov.hk/others/td/journeytime.xml")
							.timeout(5000).get();
					// These seven element lists are read in parallel by index, so the n-th entry
					// of each describes one reading.
					final Elements LOCATION_ID = doc.select("LOCATION_ID");
					final Elements DESTINATION_ID = doc.select("DESTINATION_ID");
					final Elements CAPTURE_DATE = doc.select("CAPTURE_DATE");
					final Elements JOURNEY_TYPE = doc.select("JOURNEY_TYPE");
					final Elements JOURNEY_DATA = doc.select("JOURNEY_DATA");
					final Elements COLOUR_ID = doc.select("COLOUR_ID");
					final Elements JOURNEY_DESC = doc.select("JOURNEY_DESC");

					// Existing items are dropped before the feed is rebuilt, by one load at a time
					// and unseen by readers until it is done.
					synchronized (SpeedManager.this) {
						if (LOCATION_ID != null)
							clear();

						mTotaldata = 0;
						mAllNews = "";
						String last_loc = "";
						SpeedItem item = null;
						for (final Element t : LOCATION_ID) {
							try {
								final SpeedDest dest = new SpeedDest(DESTINATION_ID
										.get(mTotaldata).text(), CAPTURE_DATE.get(
										mTotaldata).text(), JOURNEY_TYPE.get(
										mTotaldata).text(), JOURNEY_DATA.get(
										mTotaldata).text(), COLOUR_ID.get(
										mTotaldata).text(), JOURNEY_DESC.get(
										mTotaldata).text());

								// consecutive entries with the same location belong to one item
								if (!last_loc.equals(t.text())) {
									if (item != null)
										add(item);
									// The location id is read at the same index as t, so it equals
									// t's text.
									item = new SpeedItem(LOCATION_ID.get(mTotaldata)
											.text(), dest);
								} else {
									item.add(dest);
								}
								last_loc = t.text();
								mTotaldata++;
							} catch (final IndexOutOfBoundsException e) {
								e.printStackTrace();
							}
						}
						// Items are added only when the location changes, so the item still open
						// at the end is added here.
						if (item != null)
							add(item);
					}
					// The time is stored only after the document was fetched; an IOException
					// leaves the old time, so the next call tries again.
					mLoading = false;
					setTime(mContext);
				} catch (final IOException e) {
					e.printStackTrace();
					mLoading = false;
				}
			}
		};
		t.start();
	}

	/**
	 * Stores the current time under speedtimer on a background task, writing it with commit.
	 */
	public static void setTime(final Context context) {
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... arg0) {
				SharedPreferences sp = PreferenceManager
						.getDefaultSharedPreferences(context);
				sp.edit()
						.putLong("speedtimer", System.currentTimeMillis())
						.commit();
				return null;
			}
		}.execute();
	}

	/**
	 * True once more than 120000 ms (two minutes) have passed since the stored time; with no
	 * stored time the default of 0 makes it true.
	 */
	public static Boolean isTimeToRefresh(final Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);

		if (System.currentTimeMillis() > sp.getLong("speedtimer", 0)
				+ (1 * 120000)) {
			return true;
		} else {
			return false;
		}
	}
}
