/*
 * Shows one camera image chosen through two spinners. The first spinner picks a region from
 * CamManager and the second picks a camera within it; the chosen camera's key drives an image
 * fetch that fills the main view. onResume restores the last region, camera position and key from
 * default SharedPreferences, reloads CamManager if the language changed, and rebuilds both
 * spinners through LoadData. Selection events pass through two AsyncTasks whose onPostExecute
 * steps refill the shared key and description lists, start the fetch and save the choice. Tapping
 * the image shows it full screen, turned a quarter turn in portrait, until it is tapped again or
 * Back is pressed.
 */
package com.evvoto.RoadSnapshotx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SingleCam extends Activity implements
AdapterView.OnItemSelectedListener, View.OnClickListener {
	private String _APP_TAG = "SingleCam";

	private ProgressDialog mDialog;
	private AdView adView;
	private Handler mHandler = new Handler();

	private Spinner mMap, mArea;
	private ArrayAdapter<String> mAdapterMap = null, mAdapterArea = null;
	private ImageView mView, mFullView;

	private CamManager mLocationList;

	/**
	 * Region and camera spinner positions last chosen. onResume restores them from preferences and
	 * SetPref saves them, and they decide which items are selected after each spinner rebuild.
	 */
	private int mLastMapPos = 0, mLastAreaPos = 0;

	/**
	 * Parallel lists: index i of mKeyValue holds the key of the camera described at index i of
	 * mDescValue. mDescValue also backs mAdapterArea, so both lists are refilled in place rather
	 * than replaced.
	 */
	private List<String>mKeyValue = new ArrayList<String>(), mDescValue = new ArrayList<String>();

	private String mKey, mDesc, mLastKey;
	private Bitmap mImage;
	/**
	 * Stays true until the first region change is applied, so that change restores the saved
	 * camera position. Every later region change starts at the first camera.
	 */
	private boolean mFirstLoad = true;
	/**
	 * Rotated copy made only for portrait full-screen display. It is recycled and cleared whenever
	 * the full view closes.
	 */
	private Bitmap mFull = null;
	// SharedPreferences
	private SharedPreferences mPrefs;

	/**
	 * mLastLocalePref is the language CamManager data was last loaded for, and onResume compares
	 * it with the current one.
	 */
	private String mLocale, mLastLocalePref, mLocalePref;
	private TextView mAreaName;
	private ImageButton mBtnLast, mBtnNext;
	private Button mBtnRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView. The indeterminate progress
		// indicator then marks a pending image fetch.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.single_cam);
		setProgressBarIndeterminateVisibility(false);

		adView = (AdView) this.findViewById(R.id.adView);
		if(!Utils.isProInstalled(this)) {
			// Full AD
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}

		mLocale = Language.getLanguage(this);
		// Matching the current language here lets the first onResume skip the CamManager reload
		// and only rebuild the spinners.
		mLastLocalePref = mLocale;

		// Load Settings
		mLocationList = CamManager.getInstance(this);

		mAreaName = (TextView) findViewById(R.id.mAreaName);
		mBtnLast = (ImageButton) findViewById(R.id.mBtnLast);
		mBtnNext = (ImageButton) findViewById(R.id.mBtnNext);
		mBtnLast.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
		mBtnRefresh = (Button) findViewById(R.id.mBtnRefresh);
		mBtnRefresh.setOnClickListener(this);

		mMap = (Spinner) findViewById(R.id.mMap);
		mArea = (Spinner) findViewById(R.id.mArea);
		mMap.setOnItemSelectedListener(this);
		mArea.setOnItemSelectedListener(this);
		mView = (ImageView) findViewById(R.id.mView);
		mView.setOnClickListener(this);
		mFullView = (ImageView) findViewById(R.id.mFullView);
		mFullView.setVisibility(View.GONE);
		mFullView.setOnClickListener(this);
	}

	/**
	 * Builds the region adapter and the camera adapter for the region at mLastMapPos, then selects
	 * the saved positions. Either position falls back to 0 when it is beyond its list, and any
	 * IndexOutOfBoundsException is only logged.
	 */
	private void LoadData() {
		try {
			mAdapterMap = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mLocationList.getRegionArray());
			mAdapterMap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			// The region key is the position as a string, so position 2 looks up "2" in
			// getRegionPos before fetching that region's cameras.
			List<CamItem> feedArray = mLocationList.getData(mLocationList.getRegionPos().get(""+mLastMapPos));
			mKeyValue.clear();
			mDescValue.clear();
			for(CamItem item : feedArray){
				mKeyValue.add(item.getKey());
				mDescValue.add(item.getChiDesc());
			}
			mAdapterArea = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mDescValue);
			mAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			mMap.setAdapter(mAdapterMap);
			mArea.setAdapter(mAdapterArea);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

		try {
			// With 3 regions and a saved position of 5, getCount 3 is not greater than 5, so
			// region 0 is selected instead.
			if (mMap.getCount() > mLastMapPos) {
				mMap.setSelection(mLastMapPos);
			} else {
				mMap.setSelection(0);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		try {
			if (mArea.getCount() > mLastAreaPos) {
				mArea.setSelection(mLastAreaPos);
			} else {
				mArea.setSelection(0);
			}
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v,
			int pos, long id) {
		switch (parent.getId()) {
		case R.id.mMap:
			// The camera list is rebuilt only when it is empty or the region really changed. When
			// LoadData reselects the saved region, the restored camera selection is therefore not
			// reset.
			if ((mKeyValue.size() <= 0) || (!(pos == mLastMapPos))) {
				new SetAdapterATask().execute(pos);
			}
			break;
		case R.id.mArea:
			// Every camera selection, including one made by the previous and next buttons, loads
			// that camera's image and saves the choice.
			new SetAdapterBTask().execute(pos);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing until onResume has set mPrefs. commit writes the values synchronously before
	 * returning.
	 */
	private void SetPref() {
		if(mPrefs!=null){
			SharedPreferences.Editor ed = mPrefs.edit();
			ed.putString("mLastKey", mLastKey);
			ed.putInt("mLastMapPos", mLastMapPos);
			ed.putInt("mLastAreaPos", mLastAreaPos);
			ed.commit();
		}
	}

	/**
	 * doInBackground only passes the position through, so the list refill runs on the UI thread
	 * after the current selection event.
	 */
	private class SetAdapterATask extends AsyncTask<Integer, Void, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			int pos = params[0];
			return pos;
		}

		@Override
		protected void onPostExecute(Integer pos) {
			// The lists back the camera spinner, so they are refilled on the UI thread only.
			List<CamItem> feedArray = mLocationList.getData(mLocationList.getRegionPos().get(""+pos));
			mKeyValue.clear();
			mDescValue.clear();
			for(CamItem item : feedArray){
				mKeyValue.add(item.getKey());
				mDescValue.add(item.getChiDesc());
			}
			mAdapterArea.notifyDataSetChanged();
			try {
				if (mFirstLoad) {
					mFirstLoad = false;
					// With 4 cameras and a saved position of 4, neither test selects 4 and camera
					// 0 is chosen. A saved position of 2 selects camera 2.
					if(mLastAreaPos > mDescValue.size()){
						mArea.setSelection(0);
					} else if (mArea.getCount() > mLastAreaPos) {
						mArea.setSelection(mLastAreaPos);
					} else {
						mArea.setSelection(0);
					}
				} else {
					mArea.setSelection(0);
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			// Recorded only after the refill, so onItemSelected compares new positions against the
			// region whose cameras are shown.
			mLastMapPos = pos;
		}

	}

	/**
	 * onPostExecute indexes the key and description lists by the selected position, so that
	 * position must lie within the lists as they stand at that moment.
	 */
	private class SetAdapterBTask extends AsyncTask<Integer, Void, Integer> {

		@Override
		protected Integer doInBackground(Integer... params) {
			int pos = params[0];
			mLastAreaPos = pos;
			return pos;
		}

		@Override
		protected void onPostExecute(Integer pos) {
			// mKey and mDesc are kept for the refresh button and the image callback. The lists
			// are read on the UI thread, which alone refills them.
			mKey = mKeyValue.get(pos);
			mDesc = mDescValue.get(pos);
			mLastKey = mKey;
			loadImage(mKey);
			SetPref();
		}

	}

	/**
	 * An empty key does nothing. Otherwise the progress indicator is turned on and the image URL
	 * is built from the key with a ".JPG" suffix.
	 */
	private void loadImage(final String key) {
		if (!TextUtils.isEmpty(key)) {
			setProgressBarIndeterminateVisibility(true);
			if (!TextUtils.isEmpty(key)) {
				BitmapUtils.fetchImageWithTimeCheck(SingleCam.this,
						"http://tdcctv.data.one.gov.hk/"+key+".JPG", key, null, null, new BitmapUtils.OnFetchCompleteListener() {

							@Override
							public void onFetchComplete(Object cookie,
									Bitmap result) {
								// With a null result, or the result of a camera no longer
								// chosen, the previous image, name and progress indicator are
								// left as they are.
								if (result != null && key.equals(mKey)) {
									mImage = result;
									mView.setImageBitmap(mImage);
									mAreaName.setText(mDesc);
									setProgressBarIndeterminateVisibility(false);
								}
							}
						}
						);
			}

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The bitmap is detached from the view before it is recycled, so the view never draws a
		// recycled bitmap.
		case R.id.mFullView:
			mFullView.setImageBitmap(null);
			mFullView.setVisibility(View.GONE);
			if(mFull != null) {
				mFull.recycle();
				mFull = null;
			}
			break;
		case R.id.mView:
			if (mImage != null) {
				// Portrait shows a copy turned 90 degrees and kept in mFull. Landscape shows
				// mImage itself, so mFull stays null.
				if(SingleCam.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
					Matrix matrix = new Matrix();
			        matrix.postRotate(90);
			        mFull = Bitmap.createBitmap(mImage, 0, 0, mImage.getWidth(), mImage.getHeight(), matrix, true);
					mFullView.setImageBitmap(mFull);
				} else {
					mFullView.setImageBitmap(mImage);
				}
				mFullView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.mBtnLast:
			// At the first camera pos becomes -1 and nothing happens, so stepping back does not
			// wrap around.
			int pos = mArea.getSelectedItemPosition() - 1;
			if (pos >= 0) {
				try {
					if (mArea.getCount() > pos) {
						mArea.setSelection(pos);
					} else {
						mArea.setSelection(0);
					}
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.mBtnRefresh:
			if(mKey!=""){
				// Refetches the current camera's image and leaves the spinner selection unchanged.
				loadImage(mKey);
			}
			break;
		case R.id.mBtnNext:
			// At the last camera po equals getCount and nothing happens, so stepping forward does
			// not wrap to the first camera.
			int po = mArea.getSelectedItemPosition() + 1;
			try {
				if (po < mArea.getCount()) {
					if (mArea.getCount() > po) {
						mArea.setSelection(po);
					} else {
						mArea.setSelection(0);
					}
				}
			} catch (IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// While the full view is open, Back only closes it; returning true consumes the key so
			// the activity stays open.
			if(mFullView.getVisibility()==View.VISIBLE) {
				mFullView.setImageBitmap(null);
				mFullView.setVisibility(View.GONE);
				if(mFull != null) {
					mFull.recycle();
					mFull = null;
				}
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		if(adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adView != null) {
			adView.resume();
		}

		// Preferences are read again on every resume, so positions and key reflect the last saved
		// selection.
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if(mPrefs!=null){
			mLastKey = mPrefs.getString("mLastKey", "");
			mLastMapPos = mPrefs.getInt("mLastMapPos", 0);
			mLastAreaPos = mPrefs.getInt("mLastAreaPos", 0);
		}

		// Load Spinner Data
		mLocale = Language.getLanguage(this);
		// When the language changed, CamManager reloads behind a modal dialog and
		// mDialogDismissData rebuilds the spinners once loading ends. LoadData below also runs at
		// once with whatever data is present.
		if (!mLastLocalePref.equals(mLocale)) {
			mLastLocalePref = mLocale;
			mDialog = ProgressDialog.show(SingleCam.this, "", getText(R.string.dialog_load), true);
			mLocationList.LoadData(mLocale);
			mHandler.post(mDialogDismissData);
		}
		LoadData();
	}

	@Override
	protected void onDestroy() {
		if(adView != null) {
			adView.destroy();
		}
		// The last fetched image is released with the activity. A full-screen copy, if any, is not
		// touched here.
		if(mImage != null) {
			mImage.recycle();
			mImage = null;
		}
		// Drops a pending poll so it cannot run after the activity is destroyed, and closes its
		// dialog.
		mHandler.removeCallbacks(mDialogDismissData);
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Polls every 100 ms on the main thread until CamManager stops loading, then dismisses the
	 * dialog and rebuilds the spinners from the reloaded cameras. Removing before reposting keeps
	 * at most one pending copy.
	 */
	final Runnable mDialogDismissData = new Runnable() {
		public void run() {
			if (mLocationList.isLoading()) {
				// Loop
				mHandler.removeCallbacks(mDialogDismissData);
				mHandler.postDelayed(mDialogDismissData, 100);
			} else {
				if (mDialog.isShowing()) {
					mDialog.dismiss();
				}
				LoadData();
			}
		}
	};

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
