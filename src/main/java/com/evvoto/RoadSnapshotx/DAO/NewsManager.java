/*
 * Downloads a traffic news XML feed with Jsoup on a background thread and keeps the result in a
 * singleton. The short texts in the chosen language are paired by position with the ReferenceDate
 * elements. Those pairs are joined into one display string and also stored in two parallel lists.
 * Callers poll isLoading() before reading getAllNews() and getTotalNews().
 */
package com.evvoto.RoadSnapshotx.DAO;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class NewsManager {

	private static NewsManager sInstance;
	private Context mContext;
	private List<String> mShort = new ArrayList<String>();
	private List<String> mDate = new ArrayList<String>();
	private String mAllNews;
	private int mTotalNews = 0;
	private boolean mLoading;

	public static NewsManager getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new NewsManager(ctx.getApplicationContext());
		}
		return sInstance;
	}

	private NewsManager(Context c) {
		mContext = c;
		mLoading = false;
	}

	protected void finalize() {
	}

	private void add(String news, String date) {
		mShort.add(news);
		mDate.add(date);
	}

	public String getAllNews() {
		return mAllNews;
	}

	public int getTotalNews() {
		return mTotalNews;
	}

	public boolean isLoading() {
		return mLoading;
	}

	public void LoadData(final String locale) {
		mLoading = true;
		Thread t = new Thread() {
			public void run() {
				try {
					final Document doc = Jsoup
							.connect(
									"http://data.one.gov.hk/tc/td/specialtrafficnews.xml")
							.timeout(5000).get();
					final Elements xDate = doc.select("ReferenceDate");
					Elements xShort;
					// Any locale other than en selects the Chinese short texts.
					if (locale.equals("en")) {
						xShort = doc.select("EngShort");
					} else {
						xShort = doc.select("ChinShort");
					}

					mTotalNews = 0;
					mAllNews = "";
					// The n-th short text takes the n-th date. If there are fewer dates, get
					// throws IndexOutOfBoundsException, which is caught below, and the text built
					// so far is kept.
					for (final Element t : xShort) {
						// Each entry adds its text, a blank line, its date, then two blank lines.
						mAllNews += t.text() + "\n\n"
								+ xDate.get(mTotalNews).text() + "\n\n\n";
						add(t.text(), xDate.get(mTotalNews).text());
						mTotalNews++;
					}
					mLoading = false;
				} catch (final IOException e) {
					e.printStackTrace();
					// mLoading is cleared on success and on each caught exception, so polling
					// callers stop waiting.
					mLoading = false;
				} catch (final IndexOutOfBoundsException e) {
					e.printStackTrace();
					mLoading = false;
				}
			}
		};
		t.start();
	}
}
