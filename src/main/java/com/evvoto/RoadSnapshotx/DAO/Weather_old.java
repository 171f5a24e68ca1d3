/*
 * Keeps one shared copy of current weather read from an XML feed, taking the data attribute of
 * five current_conditions elements. LoadData raises the loading flag and fetches on an AsyncTask.
 * It clears the flag when the task ends and gives no callback, so callers poll isLoading and then
 * read getData. Fields stay null until the first successful read.
 */
package com.evvoto.RoadSnapshotx.DAO;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

class Weather_old {
    private static Weather_old sInstance;
    private String mCondition;
    private String mTempC;
    private String mHumidity;
	private String mWindCondition;
	private String mIcon;
	private boolean mLoading = false;

	private Weather_old(Context c) {
		mLoading=false;
	}

	public static Weather_old getInstance(Context c) {
		if (sInstance == null) {
			sInstance = new Weather_old(c.getApplicationContext());
		}
		return sInstance;
	}

	public boolean isLoading() {
		return mLoading;
	}

	public String[] getData() {
		return new String[]{ mCondition, mTempC, mHumidity, mWindCondition};
	}

	/**
	 * "en" selects the English feed and any other value selects zh-tw. A null locale makes no
	 * request.
	 */
	public void LoadData(final String locale) {
		mLoading=true;
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				try {
					Document doc;

                    // An exact, case-sensitive match on "en"; a value such as "EN" gets the zh-tw
                    // feed.
                    if (locale.equals("en")) {
                        doc = Jsoup.connect("http://www.google.com/ig/api?hl=en&weather=hk").timeout(5000).get();
                    } else {
                        doc = Jsoup.connect("http://www.google.com/ig/api?hl=zh-tw&weather=hk").timeout(5000).get();
                    }

                    mCondition = doc.select("current_conditions > condition").first().attr("data");
                    mTempC = doc.select("current_conditions > temp_c").first().attr("data");
                    mHumidity = doc.select("current_conditions > humidity").first().attr("data");
                    mWindCondition = doc.select("current_conditions > wind_condition").first().attr("data");
                    mIcon = doc.select("current_conditions > icon").first().attr("data");
				} catch (NullPointerException e) {
					// A reply without one of the elements keeps the fields read so far.
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// Runs on the main thread. The flag is cleared after failures too, so isLoading
				// returning false does not mean the fields were filled.
				mLoading=false;
			}
		}.execute();
	}
}
