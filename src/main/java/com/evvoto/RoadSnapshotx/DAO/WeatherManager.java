/*
 * Keeps one shared, in-memory copy of the current weather and a list of forecast entries read from
 * OpenWeatherMap XML feeds, and refreshes it in the background. LoadData first asks
 * getTimeToRefresh whether the cache is empty or its stored stamp has passed the refresh window.
 * If not, it calls the listener at once; otherwise it fetches the current-conditions feed and then
 * the forecast feed on an AsyncTask and calls the listener from onPostExecute. The forecast lists
 * are filled side by side, so index pos means the same entry in each getter.
 */
package com.evvoto.RoadSnapshotx.DAO;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;

import com.evvoto.RoadSnapshotx.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WeatherManager {
    /**
     * Created on the first getInstance call and then returned to every caller, so all screens read
     * the same cached fields.
     */
    private static WeatherManager sInstance;
    private String mCondition = "";
    private String mTempC = "";
    private String mHumidity = "";
	private String mWindCondition = "";
	private String mIcon = "";
	private boolean mLoading = false;

    private String mForecastDate = "";
    /**
     * Null until a forecast request first connects; each later successful connection replaces all
     * five lists with new ones.
     */
    private ArrayList<String> mForecastDOW;
    private ArrayList<String> mForecastHigh;
    private ArrayList<String> mForecastLow;
    private ArrayList<String> mForecastIcon;
    private ArrayList<String> mForecastCondition;
    private String mCurrentDateTime ="";

    //Keys
	public static final String MY_PREFS = "com.evvoto.RoadSnapshot";
	public static final String LOCATION = "Hong%20Kong";
	public static final String APP_ID = "&APPID=YOUR_OPENWEATHER_APP_ID";
	public static final String _WEATHERONLINE_ZH_URL = "http://free.worldweatheronline.com/feed/weather.ashx?q=Hong+Kong&format=xml&num_of_days=5&key=YOUR_WORLDWEATHERONLINE_KEY";
	public static final String _WEATHER_GOOGLE_ZH_URL = "http://www.google.com.hk/ig/api?hl=zh-tw&weather=hk";
	public static final String _OPENWEATHER_EN_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather?q=" + LOCATION + "&mode=xml&units=metric" + APP_ID;
    public static final String _OPENWEATHER_EN_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast?q=" + LOCATION + "&mode=xml&units=metric" + APP_ID;
    public static final String _OPENWEATHER_ZH_CURRENT_URL = "http://api.openweathermap.org/data/2.5/weather?q=" + LOCATION + "&lang=zh_tw&mode=xml&units=metric" + APP_ID;
    public static final String _OPENWEATHER_ZH_FORECAST_URL = "http://api.openweathermap.org/data/2.5/forecast?q=" + LOCATION + "&lang=zh_tw&mode=xml&units=metric" + APP_ID;
    /**
     * formatter reads a forecast "from" value shaped yyyy-MM-ddTHH:mm:ss, and formatter2 writes it
     * back as month, day and time for the list.
     */
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    private static final SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()); //month, day and time only
    /**
     * Keeps one decimal and drops a leading zero: 21.37 becomes "21.4", 21 becomes "21.0" and 0.5
     * becomes ".5".
     */
    private static final DecimalFormat df = new DecimalFormat("#.0");
	/**
	 * Refresh window in minutes: 15 gives 15 × 60 × 1000 = 900,000 ms.
	 */
	private static int mWeatherMinute=15;

	/**
	 * The context is not kept.
	 */
	private WeatherManager(Context c) {
		mLoading=false;
	}

	public static WeatherManager getInstance(Context c) {
		if (sInstance == null) {
			sInstance = new WeatherManager(c.getApplicationContext());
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
	 * An empty temperature, as after a process start, forces a fetch. Otherwise, with a stored
	 * stamp of 1,000,000 ms uptime, this turns true once uptime passes 1,900,000 ms.
	 */
	public Boolean getTimeToRefresh(Context context) {
		if (TextUtils.isEmpty(mTempC)) return true;
		SharedPreferences pres = context.getSharedPreferences(WeatherManager.MY_PREFS, Context.MODE_PRIVATE);
		return (SystemClock.uptimeMillis() > pres.getLong("weather_time", 0) + (60 * 1000 * mWeatherMinute));
	}

	/**
	 * Stamps are uptime milliseconds, so they only compare against SystemClock.uptimeMillis as in
	 * getTimeToRefresh.
	 */
	public void setUpdatedTime(Context context) {
		SharedPreferences pres = context.getSharedPreferences(WeatherManager.MY_PREFS, Context.MODE_PRIVATE);
		if (pres != null) {
			SharedPreferences.Editor ed = pres.edit();
			ed.putLong("weather_time", SystemClock.uptimeMillis());
			ed.commit();
		}
	}

	public interface OnFetchCompleteListener {
		public void onFetchComplete();
	}

	/**
	 * The callback runs in both branches: right away on the caller's thread when the cache is
	 * fresh, or on the main thread after the task. mLoading is only raised when a fetch starts.
	 */
	public void LoadData(final Context context, String locale, final OnFetchCompleteListener callback) {
		if (!getTimeToRefresh(context)) {
			callback.onFetchComplete();
		} else {
			mLoading=true;
			// "en" fetches the English feeds and any other locale the Chinese ones.
			final boolean en = locale.equals("en");
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						// A 5-second timeout. On an IOException the current fields keep their old
						// values and the forecast request below still runs.
						Document doc = Jsoup.connect(en ? _OPENWEATHER_EN_CURRENT_URL : _OPENWEATHER_ZH_CURRENT_URL).timeout(5000).get();

						// Fields are only touched when the reply has a current element; inside it,
						// each missing attribute clears its own field to empty.
						if (doc.select("current").first()!=null) {
							if (!TextUtils.isEmpty(doc.select("weather").attr("value"))){ mCondition = doc.select("weather").attr("value"); } else { mCondition = ""; }
							// A reply value of "21.37" is stored as "21.4".
							if (!TextUtils.isEmpty(doc.select("temperature").attr("value"))){ mTempC = df.format(Double.parseDouble(doc.select("temperature").attr("value"))); } else { mTempC = ""; }
							// Joins the localized label, a space, the value and the unit, e.g. the
							// label followed by " 80%".
							if (!TextUtils.isEmpty(doc.select("humidity").attr("value"))){ mHumidity = context.getText(R.string.humidity_v) + " " + doc.select("humidity").attr("value") + doc.select("humidity").attr("unit"); } else { mHumidity = ""; }
							// Speed name and direction name joined by a hyphen; if both names are
							// missing the field becomes a lone "-".
							if (doc.select("wind > speed")!=null) { mWindCondition = doc.select("wind > speed").attr("name") + "-" + doc.select("wind > direction").attr("name"); } else { mWindCondition = ""; }
							// The icon code is turned into the address of its PNG image.
							if (!TextUtils.isEmpty(doc.select("weather").attr("icon"))){ mIcon = "http://openweathermap.org/img/w/" + doc.select("weather").attr("icon") + ".png";} else { mIcon = "";}
						}

					} catch (NullPointerException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}

                    try {
                        Document doc = Jsoup.connect(en ? _OPENWEATHER_EN_FORECAST_URL : _OPENWEATHER_ZH_FORECAST_URL).timeout(5000).get();

                        // New lists are made only after the connection succeeds, so a failed
                        // request keeps the previous forecast. A failure partway through parsing
                        // leaves the new lists partly filled.
                        mForecastDOW = new ArrayList<String>();
                        mForecastLow = new ArrayList<String>();
                        mForecastHigh = new ArrayList<String>();
                        mForecastIcon = new ArrayList<String>();
                        mForecastCondition = new ArrayList<String>();


                        // Each time element adds exactly one entry to every list, which keeps
                        // indices aligned across the five getters.
                        for (Element data : doc.select("time")) {
                            if (data.select("time").attr("from")!=null) {
                                try {
                                    // A value that fails to parse adds an empty string, so this
                                    // list stays the same length as the others.
                                    Date date = formatter.parse(data.select("time").attr("from"));
                                    mForecastDOW.add(formatter2.format(date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    mForecastDOW.add("");
                                }
                            } else { mForecastDOW.add(""); }
                            if (!TextUtils.isEmpty(data.select("time > temperature").attr("min"))) {
                                mForecastLow.add(df.format(Double.parseDouble(data.select("time > temperature").attr("min"))));
                            } else { mForecastLow.add(""); }
                            if (!TextUtils.isEmpty(data.select("time > temperature").attr("max"))) {
                                mForecastHigh.add(df.format( Double.parseDouble(data.select("time > temperature").attr("max"))));
                            } else { mForecastHigh.add(""); }
                            // The symbol's var code gives the icon image, and its name gives the
                            // condition text.
                            if (data.select("symbol").attr("var")!=null) {
                                mForecastIcon.add("http://openweathermap.org/img/w/" + data.select("symbol").attr("var") + ".png");
                            } else { mForecastIcon.add(""); }
                            if (data.select("symbol").attr("name")!=null) {
                                mForecastCondition.add(data.select("symbol").attr("name"));
                            } else { mForecastCondition.add(""); }
                        }
                        // The stamp is written only after the forecast parse finishes. A failed
                        // forecast leaves the older stamp, so a later LoadData fetches again once
                        // that stamp's window has passed.
                        setUpdatedTime(context);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					// Runs on the main thread. The flag is cleared before the callback so the
					// listener already sees isLoading as false.
					mLoading=false;
					callback.onFetchComplete();
				}
			}.execute();
		}
	}

	public String getIcon() {
		return mIcon;
	}

	public String getHumidity() {return mHumidity;}

	public String getDegrees() {return mTempC;}

    // region ****** For Forecast Listview ******
    public int getForecastDay() {
        // The count comes from the low-temperature list, which has the same length as the other
        // lists after a complete parse.
        return mForecastLow == null ? 0 : mForecastLow.size();
    }
    public String getForecastDegrees(int pos) throws IndexOutOfBoundsException {
        // Returns "- °C" whenever either list is missing or empty, whatever pos is; otherwise a
        // pos outside the lists throws. An example result is "18.5°C - 24.0°C".
        return ((mForecastLow == null) || (mForecastHigh==null) || (mForecastLow.size()==0) || (mForecastHigh.size()==0) ) ? "- °C" : mForecastLow.get(pos) + "°C - " + mForecastHigh.get(pos)+ "°C";
    }
    public String getForecastDOW(int pos) throws IndexOutOfBoundsException {
        return ((mForecastDOW == null) || (mForecastDOW.size()==0)) ? " - " : mForecastDOW.get(pos);
    }
    public String getForecastIcon(int pos) throws IndexOutOfBoundsException {
        return ((mForecastIcon == null) || (mForecastIcon.size()==0)) ? " - " : mForecastIcon.get(pos);
    }
    public String getForecastCondition(int pos) throws IndexOutOfBoundsException {
        return ((mForecastCondition == null) || (mForecastCondition.size()==0)) ? " - " : mForecastCondition.get(pos);
    }
    //endregion

    // region ******Helper method to shift a Date by the default zone's standard offset ******
    public static Date getSecondsDifference(Date timeStamp){

        // getOffset includes any daylight saving in force at that instant.
        int offset = TimeZone.getDefault().getOffset(timeStamp.getTime());
        // A timestamp in daylight time loses the DST amount, leaving the standard offset.
        if (TimeZone.getDefault().inDaylightTime(timeStamp)){
            offset -= TimeZone.getDefault().getDSTSavings();
        }
        // In a zone eight hours ahead with no daylight time, this adds 28,800,000 ms.
        long referenceSeconds = timeStamp.getTime() + offset;
        return  new Date(referenceSeconds);
    }
    // endregion

}
