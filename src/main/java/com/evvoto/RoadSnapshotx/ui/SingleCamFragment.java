/*
 * Shows the snapshot of one camera, picked with a region spinner (mMap) and a camera spinner
 * (mArea). mKeyValue and mDescValue are parallel lists; the area adapter is built over mDescValue.
 * Picking an area fetches its snapshot and saves the region, area and key to the default
 * SharedPreferences, which onResume reads back. When the language has changed, onResume reloads
 * CamManager behind a progress dialog, and mDialogDismissData polls until loading ends, then
 * rebuilds the adapters. Tapping the snapshot shows it full screen, rotated 90 degrees in
 * portrait.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Language;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SingleCamFragment extends SherlockFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	private Spinner					mMap;
	private Bitmap						mImage;
	private CamManager				mLocationList;
	private String						mKey;
	private String						mDesc;
	private TextView					mAreaName;
	private ImageButton				mBtnLast;
	private ImageButton				mBtnNext;
	private String						_APP_TAG					= "SingleCam";
	private ImageView					mView;
	private SharedPreferences	mPrefs;
	private Handler						mHandler					= new Handler();
	private Button						mBtnRefresh;
	private ProgressDialog		mDialog;
	private String						mLocale;
	private String						mLocalePref;
	private String						mLastLocalePref;
	private ArrayAdapter<String>	mAdapterMap				= null;
	private ArrayAdapter<String>	mAdapterArea			= null;
	/**
	 * Saved spinner positions, read back from preferences in onResume and written by SetPref.
	 */
	private int								mLastMapPos				= 0;
	private int								mLastAreaPos			= 0;
	private Spinner					mArea;
	private String						mLastKey;
	private List<String>			mKeyValue				= new ArrayList<String>();
	private List<String>			mDescValue			= new ArrayList<String>();
	/**
	 * The first region refill keeps the saved area position; later region changes start at area 0.
	 */
	private boolean						mFirstLoad			= true;

	// Waits until the camera list has finished loading, then dismisses the progress dialog
	final Runnable							mDialogDismissData	= new Runnable()
																						{
																							public void run() {
																								// Polls every 100 ms while loading; removing first
																								// keeps at most one post pending.
																								if (mLocationList.isLoading()) {
																									mHandler.removeCallbacks(mDialogDismissData);
																									mHandler.postDelayed(mDialogDismissData, 100);
																								} else {
																									if (mDialog.isShowing())
																										mDialog.dismiss();
																									LoadData();
																								}
																							}
																						};
	private AdView						adView;
	private ImageView					mFullView;
	private Bitmap						mFull							= null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.single_cam, container, false);
		adView = (AdView) v.findViewById(R.id.adView);
		// Ads are requested only when the pro app is not installed; otherwise the banner is
		// hidden.
		if (!Utils.isProInstalled(getActivity())) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);
		}
		mLocale = Language.getLanguage(getActivity());
		// Starts equal to the current language, so the first onResume does not reload the camera
		// list.
		mLastLocalePref = mLocale;
		mLocationList = CamManager.getInstance(getActivity());
		mAreaName = (TextView) v.findViewById(R.id.mAreaName);
		mBtnLast = (ImageButton) v.findViewById(R.id.mBtnLast);
		mBtnNext = (ImageButton) v.findViewById(R.id.mBtnNext);
		mBtnLast.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
		mBtnRefresh = (Button) v.findViewById(R.id.mBtnRefresh);
		mBtnRefresh.setOnClickListener(this);
		mMap = (Spinner) v.findViewById(R.id.mMap);
		mArea = (Spinner) v.findViewById(R.id.mArea);
		mMap.setOnItemSelectedListener(this);
		mArea.setOnItemSelectedListener(this);
		mView = (ImageView) v.findViewById(R.id.mView);
		mView.setOnClickListener(this);
		mFullView = (ImageView) v.findViewById(R.id.mFullView);
		mFullView.setVisibility(View.GONE);
		mFullView.setOnClickListener(this);
		return v;
	}

	private void LoadData() {
		mAdapterMap = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mLocationList.getRegionArray());
		mAdapterMap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// getRegionPos maps the spinner position, as a string, to the value getData expects; the
		// area list is refilled for the saved region.
		List<CamItem> feedArray = mLocationList.getData(mLocationList.getRegionPos().get("" + mLastMapPos));
		mKeyValue.clear();
		mDescValue.clear();
		for (CamItem item : feedArray) {
			mKeyValue.add(item.getKey());
			mDescValue.add(item.getChiDesc());
		}
		// The adapter wraps mDescValue itself, so later clear and add calls followed by
		// notifyDataSetChanged update it in place.
		mAdapterArea = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mDescValue);
		mAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mMap.setAdapter(mAdapterMap);
		mArea.setAdapter(mAdapterArea);
		mMap.setSelection(mLastMapPos);
		mArea.setSelection(mLastAreaPos);
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
		mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		if (mPrefs != null)	{
			mLastKey = mPrefs.getString("mLastKey", "");
			mLastMapPos = mPrefs.getInt("mLastMapPos", 0);
			mLastAreaPos = mPrefs.getInt("mLastAreaPos", 0);
		}
		mLocale = Language.getLanguage(getActivity());
		// The list is reloaded only when the language differs from the last load; LoadData below
		// still runs at once with the current data, and again after loading ends.
		if (!mLastLocalePref.equals(mLocale)) {
			mLastLocalePref = mLocale;
			mDialog = ProgressDialog.show(getActivity(), "", (CharSequence) getText(R.string.dialog_load), true);
			mLocationList.LoadData(mLocale);
			mHandler.post(mDialogDismissData);
		}
		LoadData();
	}

	@Override
	public void onItemSelected(AdapterView<?> v, View arg1, int pos, long arg3) {
		switch (v.getId()) {
		case R.id.mMap:
			// When the same region is reported again with a filled list, nothing is refilled, so
			// the chosen area is kept.
			if (mKeyValue.size() > 0 && pos == mLastMapPos) {

			} else {
				List<CamItem> feedArray = mLocationList.getData(mLocationList.getRegionPos().get("" + pos));
				mKeyValue.clear();
				mDescValue.clear();
				for (CamItem item : feedArray) {
					mKeyValue.add(item.getKey());
					mDescValue.add(item.getChiDesc());
				}
				mAdapterArea.notifyDataSetChanged();
				if (mFirstLoad) {
					mFirstLoad = false;
					// Example: a saved area position of 7 in a region with 5 cameras gives 7 >= 5,
					// so area 0 is chosen.
					if (mLastAreaPos >= mDescValue.size()) {
						mArea.setSelection(0);
					} else {
						mArea.setSelection(mLastAreaPos);
					}
				} else {
					mArea.setSelection(0);
				}
				mLastMapPos = pos;
			}
			break;
		case R.id.mArea:
			// Choosing an area fetches its snapshot and saves the choice at once, so onResume can
			// restore it.
			mLastAreaPos = pos;
			mKey = mKeyValue.get(pos);
			mDesc = mDescValue.get(pos);
			mLastKey = mKey;
			loadImage(mKey);
			SetPref();
		default:
			break;
		}
	}

	private void SetPref() {
		if (mPrefs != null) {
			SharedPreferences.Editor ed = mPrefs.edit();
			ed.putString("mLastKey", mLastKey);
			ed.putInt("mLastMapPos", mLastMapPos);
			ed.putInt("mLastAreaPos", mLastAreaPos);
			// commit writes the preferences synchronously before returning.
			ed.commit();
		}
	}

	private void loadImage(final String key) {
		String url;
		if (!TextUtils.isEmpty(key)) {
			url = "http://tdcctv.data.one.gov.hk/" + key + ".JPG";
			BitmapUtils.fetchImageWithTimeCheck(getActivity(), url, key, null, null, new BitmapUtils.OnFetchCompleteListener() {
				@Override
				public void onFetchComplete(Object cookie, Bitmap result) {
					// The result of a camera no longer chosen is dropped.
					if (result != null && key.equals(mKey)) {
						mImage = result;
						mView.setImageBitmap(mImage);
						// The description is shown only once the matching image has arrived.
						mAreaName.setText(mDesc);
					}
				}
			});
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mFullView:
			mFullView.setImageBitmap(null);
			mFullView.setVisibility(View.GONE);
			if (mFull != null) {
				mFull.recycle();
				mFull = null;
			}
			break;
		case R.id.mView:
			if (mImage != null) {
				// In portrait a rotated copy is made and kept in mFull; in landscape the snapshot
				// is shown as is and mFull stays null, so hiding it does not recycle mImage.
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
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
			// Previous and next step through the area spinner and stop at the first and last
			// entries.
			int pos = mArea.getSelectedItemPosition()-1;
			if (pos >= 0) {
				mArea.setSelection(pos);
			}
			break;
		case R.id.mBtnRefresh:
			if (mKey != "") {
				loadImage(mKey);
			}
			break;
		case R.id.mBtnNext:
			pos = mArea.getSelectedItemPosition()+1;
			if (pos < mArea.getCount()) {
				mArea.setSelection(pos);
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		// The snapshot is recycled, and the polling and dialog are stopped, so nothing touches
		// this fragment after it is destroyed.
		if (mImage != null) {
			mImage.recycle();
			mImage = null;
		}
		mHandler.removeCallbacks(mDialogDismissData);
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

}
