/*
 * Shows current weather and a day-by-day forecast list from the shared WeatherManager. onCreate
 * takes one of three paths: it starts a load with mWeatherUpdate as callback, polls every 100 ms
 * through mCheckUpdate while a load runs, or shows held data at once. Each path ends in
 * updateWeatherList, which hides the spinner, fills the header views and attaches a new
 * ListAdapter. The adapter reads every row straight from WeatherManager by position, so rows show
 * whatever data the manager holds when the list draws.
 */
package com.evvoto.RoadSnapshotx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evvoto.RoadSnapshotx.DAO.WeatherManager;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.squareup.picasso.Picasso;

public class WeatherForecast extends Activity {

	// Main Handler
	Handler mHandler = new Handler();

	// UI Adapter
	private BaseAdapter mAdapter;
	private WeatherManager mWeather;
	private String mLocale;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.weather_forecast);

		adView = (AdView) this.findViewById(R.id.adView);
		if(!Utils.isProInstalled(this)) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}

		mLocale = Language.getLanguage(this);
		mWeather = WeatherManager.getInstance(this);

		// Weather that is missing or old, with no load running, is fetched for this screen.
		if (mWeather.getTimeToRefresh(this) && !mWeather.isLoading()) {
			mWeather.LoadData(this, mLocale, mWeatherUpdate);
		} else {
			// A load that is already running is waited for by polling rather than started a second
			// time.
			if (mWeather.isLoading()) {
				mHandler.postDelayed(mCheckUpdate, 100);
			} else {
				updateWeatherList();
			}
		}
	}

	/**
	 * Expects at least four entries in the data array. Entry 1 is shown with "°C", entries 0 and 2
	 * are joined by a space as the detail, and entry 3 is the wind. An empty value gives "- °C" or
	 * a blank line.
	 */
	private void updateWeatherList() {
		findViewById(R.id.spinner).setVisibility(View.GONE);
		findViewById(R.id.listView).setVisibility(View.VISIBLE);

		String[] data = mWeather.getData();
		TextView tvTemp = (TextView) findViewById(R.id.mTvTempC);
		TextView tvDetail = (TextView) findViewById(R.id.mTvDetail);
		TextView tvWind = (TextView) findViewById(R.id.mTvWind);
		ImageView ivWeather = (ImageView) findViewById(R.id.ivWeather);
		if (!TextUtils.isEmpty(mWeather.getIcon())) {
			// Picasso loads the icon asynchronously and sets it on the view when it arrives.
			Picasso.with(this).load(mWeather.getIcon()).into(ivWeather);
		}
		if(!TextUtils.isEmpty(data[1])) {
			tvTemp.setText(data[1]+"°C");
		} else {
			tvTemp.setText("- °C");
		}
		if (!TextUtils.isEmpty(data[0])) {
			tvDetail.setText(data[0]+" "+data[2]);
		} else {
			tvDetail.setText("");
		}
		if (!TextUtils.isEmpty(data[3])) {
			tvWind.setText(data[3]);
		} else {
			tvWind.setText("");
		}


		ListView mList = (ListView) findViewById(R.id.listView);
		// A fresh adapter on each call makes the list re-read the forecast day count from the
		// manager.
		mAdapter = new ListAdapter(this);
		mList.setAdapter(mAdapter);
	}

	/**
	 * A null manager counts as finished. Removing before reposting keeps at most one pending copy
	 * of the poll.
	 */
	Runnable mCheckUpdate = new Runnable() {
		public void run() {
			if (mWeather!=null && mWeather.isLoading()) {
				// Waiting data update
				mHandler.removeCallbacks(mCheckUpdate);
				mHandler.postDelayed(mCheckUpdate, 100);
			} else {
				updateWeatherList();
			}
		}
	};

	WeatherManager.OnFetchCompleteListener mWeatherUpdate = new WeatherManager.OnFetchCompleteListener() {

		@Override
		public void onFetchComplete() {
			updateWeatherList();
		}
	};

	class ListAdapter extends BaseAdapter {
		private Context mContext;
		private LayoutInflater mInflater;

		public ListAdapter(Context context) {
			this.mContext = context;
			mInflater =LayoutInflater.from(context);
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			// One row per forecast day reported by the manager, or none without a manager.
			return mWeather==null?0:mWeather.getForecastDay();
		}

		@Override
		public Object getItem(int position) {
			// Rows hold no objects of their own; the position itself is the item and its id.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Inflated rows keep their child views in a ViewHolder tag, so recycled rows skip the
			// findViewById lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.weather_date, null);
				holder = new ViewHolder();
				holder.tvTemp = (TextView) convertView.findViewById(R.id.tvTemp);
				holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
				holder.tvCondition = (TextView) convertView.findViewById(R.id.tvCondition);
				holder.ivWeather = (ImageView) convertView.findViewById(R.id.ivWeather);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (!TextUtils.isEmpty(mWeather.getForecastDegrees(position))) {
				holder.tvTemp.setText(mWeather.getForecastDegrees(position));
			}
			if (!TextUtils.isEmpty(mWeather.getForecastDOW(position))) {
				holder.tvDate.setText(mWeather.getForecastDOW(position));
			}
			if (!TextUtils.isEmpty(mWeather.getForecastCondition(position))) {
				holder.tvCondition.setText(mWeather.getForecastCondition(position));
			}
			holder.ivWeather = (ImageView) convertView.findViewById(R.id.ivWeather);
			if (!TextUtils.isEmpty(mWeather.getForecastIcon(position))) {
				Picasso.with(mContext).load(mWeather.getForecastIcon(position)).into(holder.ivWeather);
			}
			return convertView;
		}

		class ViewHolder{
			TextView tvTemp;
			TextView tvDate;
			TextView tvCondition;
			ImageView ivWeather;
		}
	}


	@Override
	public void onPause() {
		if(adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onDestroy() {
		if(adView != null) {
			adView.destroy();
		}
		// Drops a pending poll so updateWeatherList cannot run after the activity is destroyed.
		mHandler.removeCallbacks(mCheckUpdate);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/** Called when leaving the activity */
	@Override
	public void onStop() {
		super.onStop();
	}
}
