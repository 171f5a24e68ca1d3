/*
 * Shows a six-page swipe view of road cameras (five camera pages from a shared PagerFragment list,
 * plus a GPS page last) and a full-screen detail panel for a tapped camera. The detail panel pairs
 * the camera snapshot from the external cache with a static map fetched at an adjustable zoom.
 * From the panel the user can open a map screen, or share a 320x480 JPEG that stacks the snapshot
 * over the cached map. Page fragments, the GPS fragment, the context and the current position are
 * static, so they are shared by every instance and outlive any one view. Setup runs in order:
 * onCreateView builds the adapter, onViewCreated fills the static fragment list, and the adapter
 * task wires the pager afterwards.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.espiandev.showcaseview.ShowcaseView;
import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.MapActivity;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PagerContainerFragment extends Fragment implements TitlePageIndicator.OnCenterItemClickListener,
		ViewPager.OnPageChangeListener, android.view.View.OnClickListener, PagerFragment.Callbacks,
		GPSFragment.Callbacks {
	/**
	 * Page count; the last index (NUM_ITEMS - 1 = 5) is the GPS page and indices 0 to 4 come from
	 * mPF.
	 */
	static final int NUM_ITEMS = 6;

	private ViewPager mPager;
	private CamPageAdapter mAdapter;

	private TitlePageIndicator mIndicator;
	private LinearLayout mFullView;
	private ImageView mStreetView;
	private ImageView mMapView;
	private TextView mCamDesc;
	private ImageButton mBtnZoomDown;
	private ImageButton mBtnZoomUp;
	private Button mBtnMap;
	private Button mBtnShare;
	/**
	 * Snapshot currently shown in the detail panel; recycled when the panel closes or the fragment
	 * is destroyed.
	 */
	private Bitmap mFull = null;
	/**
	 * Camera shown in the detail panel; the map, share and zoom actions read it, so it is set by
	 * onCamClicked first.
	 */
	private CamItem mCamItem;
	private static int mCurrentPos;

	static Context mContext;
	private static PagerContainerFragment sInstance;
	/**
	 * Static and filled once, so the adapter returns the same PagerFragment objects on every
	 * rebuild.
	 */
	private static ArrayList<PagerFragment> mPF = new ArrayList<PagerFragment>();

	private String mDeleteCam;
	private int mDeleteCamPage;
	private CamManager mLocationList;
	private static GPSFragment mGPS;
	/**
	 * Preference key for the start page; -1 means unset, 99 means the GPS page, anything else is a
	 * page index.
	 */
	public final static String SET_DEFAULT_PAGE = "setdefaultpage";
	private List<CamItem> feedArray = new ArrayList<CamItem>();

	private int mZoom;

	ShowcaseView sv;
	ShowcaseView.ConfigOptions mOptions = new ShowcaseView.ConfigOptions();

	/**
	 * Returns one shared instance for the process, but replaces the static context on every call.
	 */
	public static PagerContainerFragment newInstance(Context c) {
		mContext = c;
		if (sInstance == null)
			sInstance = new PagerContainerFragment();
		return sInstance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.preview_pager, container, false);
		mPager = (ViewPager) v.findViewById(R.id.pager);
		mIndicator = (TitlePageIndicator) v.findViewById(R.id.indicator);
		mFullView = (LinearLayout) v.findViewById(R.id.mFullView);
		mCamDesc = (TextView) v.findViewById(R.id.cam_desc);
		mStreetView = (ImageView) v.findViewById(R.id.mStreetView);
		mMapView = (ImageView) v.findViewById(R.id.mMapView);
		mBtnZoomDown = (ImageButton) v.findViewById(R.id.mBtnZoomDown);
		mBtnZoomUp = (ImageButton) v.findViewById(R.id.mBtnZoomUp);
		mBtnMap = (Button) v.findViewById(R.id.mBtnMap);
		mBtnShare = (Button) v.findViewById(R.id.mBtnShare);

		mAdapter = new CamPageAdapter(getChildFragmentManager());
		new setAdapterTask().execute();
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// feedArray is loaded only once, so a later call keeps the list it already has.
		mLocationList = CamManager.getInstance(getActivity());
		if (feedArray.size() == 0)
			feedArray = mLocationList.getData();
		String[] default_cam_key = { "K107F", "H215F", "K952F", "H802F", "K901F", "H702F" };
		// On a first run with no camera set, page 4 is seeded with six default cameras as "p4_0"
		// to "p4_5". Each key is skipped if the manager cannot find it (-1). Camera x gets pin
		// map_pin[24 + x], e.g. x = 2 uses map_pin[26].
		if (!Cams.isAnyCamSet(getActivity())) {
			for (int x = 0; x < NUM_ITEMS; x++) {
				int selectIndex = mLocationList.getPos(default_cam_key[x]);
				if (selectIndex != -1) {
					CamItem fi = feedArray.get(selectIndex);
					Cams.setCam(getActivity(), "p4_" + x, default_cam_key[x], fi.getChiDesc(), fi.getLat(),
							fi.getLong());
					mLocationList.setRes(default_cam_key[x], Cams.map_pin[4 * 6 + x]);
				}
			}
		}
		// Exactly five camera fragments are added, matching indices 0 to 4; index 5 is served by
		// mGPS in the adapter.
		if (mPF.size() == 0) {
			mPF.add(0, PagerFragment.newInstance(0));
			mPF.add(1, PagerFragment.newInstance(1));
			mPF.add(2, PagerFragment.newInstance(2));
			mPF.add(3, PagerFragment.newInstance(3));
			mPF.add(4, PagerFragment.newInstance(4));
		}
		if (mGPS == null)
			mGPS = GPSFragment.newInstance(mContext);
	}

	/**
	 * Runs nothing in the background; onPostExecute attaches the adapter on the UI thread after
	 * onCreateView has returned and onViewCreated has filled mPF and mGPS.
	 */
	private class setAdapterTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mAdapter == null)
				mAdapter = new CamPageAdapter(getChildFragmentManager());
			mPager.setAdapter(mAdapter);
			mIndicator.setViewPager(mPager);
			mIndicator.setOnCenterItemClickListener(PagerContainerFragment.this);
			int default_page = Utils.getInt(getActivity(), SET_DEFAULT_PAGE);
			// Start page choice: an unset value (-1) stores and shows page 4, the stored 99 maps
			// to the GPS page 5, and any other stored value is used as the index directly.
			if (default_page == -1) {
				Utils.setInt(getActivity(), SET_DEFAULT_PAGE, 4);
				mCurrentPos = 4;
			} else if (default_page == 99) {
				mCurrentPos = 5;
			} else
				mCurrentPos = default_page;

			mIndicator.setCurrentItem(mCurrentPos);
			mIndicator.setOnPageChangeListener(PagerContainerFragment.this);
			mFullView.setVisibility(View.GONE);
			mFullView.setOnClickListener(PagerContainerFragment.this);
			mBtnZoomDown.setOnClickListener(PagerContainerFragment.this);
			mBtnZoomUp.setOnClickListener(PagerContainerFragment.this);
			mBtnMap.setOnClickListener(PagerContainerFragment.this);
			mBtnShare.setOnClickListener(PagerContainerFragment.this);
			mZoom = Cams.getZoom(mContext);
			mOptions.block = true;
			mOptions.shotType = ShowcaseView.TYPE_ONE_SHOT;
		}
	}

	/**
	 * Share stays disabled until a map bitmap arrives, so sharing is only possible once a map has
	 * loaded; an empty key fetches nothing and leaves it disabled.
	 */
	private void loadMapImage(String key, float lat, float lon, int zoom) {
		mBtnShare.setEnabled(false);
		if (!TextUtils.isEmpty(key)) {
			String map_url = "http://maps.googleapis.com/maps/api/staticmap?"
					+ "size=320x240"
					+ "&maptype=mobile"
					+ "&sensor=false"
					+ "&key=YOUR_MAPS_API_KEY"
					+ "&zoom="+ zoom + "&center=" + lat + "," + lon + "&markers=color:red%7C" + lat + "," + lon;
			// The zoom is passed as a string along with the key, and the callback only updates the
			// view when a bitmap comes back.
			BitmapUtils.fetchMap(mContext, map_url, key, zoom + "", new BitmapUtils.OnFetchCompleteListener() {

				@Override
				public void onFetchComplete(Object cookie, Bitmap result) {
					if (result != null) {
						mMapView.setImageBitmap(result);
						mBtnShare.setEnabled(true);
					}
				}
			});
		}
	}

	@Override
	public void onCenterItemClick(final int position) {
		// Any showing tutorial overlay is hidden before the setup dialog opens.
		if (sv != null && sv.isShown())
			sv.hide();
		if (position != 6) {
			LayoutInflater factory = LayoutInflater.from(mContext);
			final View textEntryView = factory.inflate(R.layout.edit_name_dialog, null);
			final EditText mEtTitle = (EditText) textEntryView.findViewById(R.id.etTitle);
			final CheckBox mCbDefault = (CheckBox) textEntryView.findViewById(R.id.cbDefault);
			// Camera pages 0 to 4 get an editable title; for the GPS page (5) the title field is
			// hidden and only the default-page checkbox is used.
			if (position < 5) {
				mEtTitle.setText(Cams.getTitle(mContext, position).trim());
				mEtTitle.requestFocus();
				mEtTitle.selectAll();
			} else {
				mEtTitle.setVisibility(View.GONE);
			}
			try {
				// The location page is stored as 99.
				if (Utils.getInt(getActivity(), SET_DEFAULT_PAGE) == (position == 5 ? 99 : position))
					mCbDefault.setChecked(true);
				else
					mCbDefault.setChecked(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			new AlertDialog.Builder(mContext).setTitle(R.string.dialog_page_setup).setView(textEntryView)
					.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// define default page
							if (mCbDefault != null && mCbDefault.isChecked()) {
								// Mirrors the encoding used when the checkbox was set: page 5 is
								// stored as 99, other pages as their index.
								if (position == 5)
									Utils.setInt(getActivity(), SET_DEFAULT_PAGE, 99);
								else
									Utils.setInt(getActivity(), SET_DEFAULT_PAGE, position);
							}
							// Runs for every position, including 5, where the hidden field
							// supplies its text.
							Cams.setTitle(mContext, position, mEtTitle.getText().toString().trim());
							dialog.dismiss();
						}
					}).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();
						}
					}).show();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Bitmaps in the shared page fragments are released here, not in onDestroyView.
		for (PagerFragment pf : mPF)
			pf.recycleBmp();
		if (mFull != null)
			if (!mFull.isRecycled())
				mFull.recycle();
		mFull = null;
	}

	public static class CamPageAdapter extends FragmentStatePagerAdapter {
		public CamPageAdapter(FragmentManager fm) {
			super(fm);

		}

		@Override
		public int getCount() {
			return NUM_ITEMS;
		}

		@Override
		public Fragment getItem(int position) {
			// Index 5 returns the shared GPS fragment; indices 0 to 4 index straight into mPF.
			if (position == (NUM_ITEMS - 1))
				return mGPS;
			else
				return mPF.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// getCount is NUM_ITEMS, so the pager only asks for titles at indices 0 to 5.
			if (position == (NUM_ITEMS - 1))
				return mContext.getText(R.string.page_gps);
			else if (position == (NUM_ITEMS))
				return mContext.getText(R.string.page_ads);
			else
				return Cams.getTitle(mContext, position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int pos) {
		mCurrentPos = pos;
	}

	@Override
	public void onClick(View v) {
		// Tapping the panel closes it, clears both images, and recycles the snapshot so the next
		// camera tap loads a fresh one.
		if (v.getId() == R.id.mFullView) {
			mMapView.setImageDrawable(null);
			mStreetView.setImageBitmap(null);
			mFullView.setVisibility(View.GONE);
			if (mFull != null)
				if (!mFull.isRecycled())
					mFull.recycle();
			mFull = null;
		} else if (v.getId() == R.id.mBtnShare) {
			Bitmap b = genImage();
			if (b != null) {
				// Name comes from the time on a 24-hour clock (kk), e.g. RS_20240101_134501.jpg,
				// placed in Pictures/RoadSnapshot on external storage.
				String fileName = "RS_" + DateFormat.format("yyyyMMdd_kkmmss", new Date()) + ".jpg"; //$NON-NLS-1$ //$NON-NLS-2$
				String path = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator
						+ "RoadSnapshot" + File.separator + fileName;
				File f = new File(path);
				// Only the parent folders are created here; the JPEG is written by saveImage.
				if (!f.exists()) {
					f.getParentFile().mkdirs();
				}
				saveImage(b, f);
			}
		} else if (v.getId() == R.id.mBtnMap) {
			Intent i = new Intent(getActivity(), MapActivity.class);
			i.putExtra("centerlat", mCamItem.getLat());
			i.putExtra("centerlon", mCamItem.getLong());
			startActivity(i);
		} else if (v.getId() == R.id.mBtnZoomDown) {
			// With the check before and after the step, zoom can go down to 13. Pressing at 14
			// moves to 13 and disables the button, and a press at 13 only disables it.
			if (mZoom < 14)
				mBtnZoomDown.setEnabled(false);
			else {
				mBtnZoomUp.setEnabled(true);
				mZoom--;
				// A loading image is shown and the new zoom is saved before the next map arrives;
				// share is disabled again inside loadMapImage.
				mMapView.setImageResource(R.drawable.cam_loading);
				loadMapImage(mCamItem.getKey(), mCamItem.getLat(), mCamItem.getLong(), mZoom);
				Cams.setZoom(mContext, mZoom);
				if (mZoom < 14)
					mBtnZoomDown.setEnabled(false);
				else
					mBtnZoomDown.setEnabled(true);
			}
		} else if (v.getId() == R.id.mBtnZoomUp) {
			// Mirrors zoom-down, so the highest zoom reached is 20. Pressing at 19 moves to 20 and
			// disables the button.
			if (mZoom > 18)
				mBtnZoomUp.setEnabled(false);
			else {
				mBtnZoomDown.setEnabled(true);
				mZoom++;
				mMapView.setImageResource(R.drawable.cam_loading);
				loadMapImage(mCamItem.getKey(), mCamItem.getLat(), mCamItem.getLong(), mZoom);
				Cams.setZoom(mContext, mZoom);
				if (mZoom > 18)
					mBtnZoomUp.setEnabled(false);
				else
					mBtnZoomUp.setEnabled(true);
			}
		}
	}

	/**
	 * Draws the cached snapshot at the top of a 320x480 canvas and the cached map at y = 240. It
	 * returns null when no map file exists for the current key and zoom, and then onClick shares
	 * nothing.
	 */
	private Bitmap genImage() {
		int fullWidth = 320;
		int fullHeight = 480;
		Bitmap mResultBmp = Bitmap.createBitmap(fullWidth, fullHeight, Bitmap.Config.ARGB_8888);
		Canvas cv = new Canvas(mResultBmp);
		Bitmap b = getBitmap(mCamItem.getKey());
		cv.drawBitmap(b, 0f, 0f, null);
		// The file name matches the key and zoom of the map last requested, e.g. map_<key>_15.tmp
		// for zoom 15.
		final File cacheFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Android"
				+ File.separator + "data" + File.separator + getActivity().getPackageName() + File.separator + "cache"
				+ File.separator + "map_" + mCamItem.getKey() + "_" + mZoom + ".tmp");
		if (!cacheFile.exists())
			mResultBmp = null;
		else {
			// map image goes into the lower half, below the camera snapshot
			b = BitmapFactory.decodeFile(cacheFile.toString(), null);
			cv.drawBitmap(b, 0f, fullHeight / 2f, null);
			cv.save(Canvas.ALL_SAVE_FLAG);
			cv.restore();

			if (b != null)
				if (!b.isRecycled())
					b.recycle();
		}
		return mResultBmp;
	}

	private void saveImage(final Bitmap bmp, final File f) {
		new AsyncTask<String, Void, File>() {
			@Override
			protected File doInBackground(String... params) {
				try {
					FileOutputStream bos = new FileOutputStream(f);
					bmp.compress(Bitmap.CompressFormat.JPEG, 90, bos);
					bos.flush();
					bos.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return f;
			}

			@Override
			protected void onPostExecute(File f) {
				// The composed bitmap is owned here and recycled once it has been written.
				if (bmp != null)
					if (!bmp.isRecycled())
						bmp.recycle();
				final Intent share = new Intent(Intent.ACTION_SEND);
				share.putExtra(Intent.EXTRA_SUBJECT, mCamItem.getChiDesc());
				// Shares the saved file by its file URI with a JPEG type, through the system
				// chooser titled with the share string.
				share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
				share.setType("image/jpeg"); //$NON-NLS-1$
				startActivity(Intent.createChooser(share, getText(R.string.share)));
			}
		}.execute();
	}

	@Override
	public void onCamClicked(CamItem cam) {
		mCamItem = cam;
		mFull = getBitmap(cam.getKey());
		if (mFull != null) {
			mCamDesc.setText(cam.getChiDesc());
			loadMapImage(cam.getKey(), cam.getLat(), cam.getLong(), mZoom);
			mStreetView.setImageBitmap(mFull);
			mFullView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCamLongClicked(final int page, final int cam) {
		// Builds the preference key the same way onViewCreated does, e.g. page 2 cam 3 gives
		// "p2_3"; the dialog reads this field later.
		mDeleteCam = "p" + page + "_" + cam; //$NON-NLS-1$//$NON-NLS-2$
		mDeleteCamPage = page;
		new AlertDialog.Builder(getActivity()).setIcon(android.R.drawable.ic_dialog_alert).setTitle(R.string.delete)
				.setMessage(R.string.delete_cam).setCancelable(false).setPositiveButton(R.string.OK, deleteClickListener)
				.setNegativeButton(R.string.Cancel, deleteClickListener).show();
	}

	/**
	 * On OK, the stored camera for mDeleteCam is blanked with empty strings and zero coordinates,
	 * then that page fragment's view is cleared. Cancel does nothing.
	 */
	DialogInterface.OnClickListener deleteClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				Cams.setCam(getActivity(), mDeleteCam, "", "", 0, 0); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				if (mAdapter.getItem(mDeleteCamPage) != null)
					((PagerFragment) mAdapter.getItem(mDeleteCamPage)).deleteIV();
				break;
			default:
				break;
			}
		}
	};

	@SuppressLint("NewApi")
	private Bitmap getBitmap(String key) {
		File f;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
			f = new File(mContext.getExternalCacheDir(), key + ".tmp"); //$NON-NLS-1$
		else
			f = new File(getExternalCacheDir(mContext), key + ".tmp"); //$NON-NLS-1$

		return decodeFile(f);

	}

	private static File getExternalCacheDir(Context context) {
		// Builds the same Android/data/<package>/cache path that later versions return, and
		// creates it if needed.
		File extCacheDir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" //$NON-NLS-1$
				+ context.getApplicationInfo().packageName + "/cache/"); //$NON-NLS-1$
		extCacheDir.mkdirs();
		return extCacheDir;
	}

	/**
	 * Decodes at full size: the bounds-only pass fills o but is not used, and inSampleSize stays
	 * 1. A missing or unreadable file ends in the empty catch and returns null.
	 */
	public static Bitmap decodeFile(File file) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			int scale = 1;

			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(in, null, o2);
			in.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Field used by {@link #onDetach()} to clear the child fragment manager
	 * field in the parent {@link Fragment} class.
	 */
	private static final Field sChildFragmentManagerField;
	static {
		// Looked up once when the class loads; if the support library has no such field, it stays
		// null and onDetach does nothing.
		Field f = null;
		try {
			f = Fragment.class.getDeclaredField("mChildFragmentManager"); //$NON-NLS-1$
			f.setAccessible(true);
		} catch (NoSuchFieldException e) {
			Log.e("RoadSnapshot", "Error getting mChildFragmentManager field", e); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sChildFragmentManagerField = f;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the framework's private child-manager field, so the next getChildFragmentManager
		// call after reattaching creates a new manager. Failures are only logged.
		if (sChildFragmentManagerField != null) {
			try {
				sChildFragmentManagerField.set(this, null);
			} catch (Exception e) {
				Log.e("RoadSnapshot", "Error setting mChildFragmentManager field", e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}

}
