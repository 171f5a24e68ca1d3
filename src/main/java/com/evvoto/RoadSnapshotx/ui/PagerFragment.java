/*
 * Shows one page of six camera slots, each an ImageButton with a caption text view, found by
 * walking the inflated layout. On resume, initAllImg reads the stored camera for each slot of page
 * mNum, fills mCamItem, sets the captions and fetches the snapshots, then schedules itself again
 * through mHandler and mReloadCams until onDetach. Clicks and long presses turn the tapped view's
 * id back into a slot index and report it to the host activity through Callbacks. deleteIV later
 * resets the slot remembered by the last consumed long press.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.MapActivity;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.ui.widget.AutoResizeTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PagerFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Slot buttons in the order setLayout meets them; index i here, in mTV and in mCamItem always
	 * refers to the same slot.
	 */
	private List<ImageButton>	mIV = new ArrayList<ImageButton>();
	private List<TextView>		mTV	= new ArrayList<TextView>();
	/**
	 * Slot size in pixels, set in onCreate: half the display width in portrait, a third in
	 * landscape, with height at 240/320 of width (for example 720 wide in portrait gives 360 by
	 * 270).
	 */
	private int							mDisplayWidth;
	private int							mDisplayHeight;
	/**
	 * Page index from the "num" argument, or 1 without arguments; it selects the pin image (mNum *
	 * 6 + slot) and the stored key "p<page>_<cam>".
	 */
	private int							mNum;
	private CamItem						mCamItem[]			= new CamItem[6];
	private Callbacks					mCallbacks			= sDummyCallbacks;
	/**
	 * Counts buttons registered by setLayout, and so also gives the next slot index.
	 */
	private int							mIBCount				= 0;
	private Handler						mHandler				= new Handler();
	/**
	 * removeCallbacks drops every pending post of this runnable, so the extra one posted by
	 * onResume collapses into a single reload chain instead of doubling.
	 */
	Runnable								mReloadCams			= new Runnable()
																					{
																						@Override
																						public void run() {
																							mHandler.removeCallbacks(mReloadCams);
																							initAllImg();
																						}
																					};
	/**
	 * Slot chosen by the last consumed long press, kept for a later deleteIV call.
	 */
	private ImageButton					mDeleteIV;
	private int							mDeleteCam;
	private int							mDeletePage;

	public PagerFragment() {
	}

	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static PagerFragment newInstance(int num) {
		// The page number goes into the arguments so it is still there when the framework
		// re-creates the fragment.
		PagerFragment f = new PagerFragment();
		Bundle args = new Bundle();
		args.putInt("num", num);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() != null) {
			mNum = getArguments() != null ? getArguments().getInt("num") : 1;
			Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				mDisplayWidth = display.getWidth() / 2;
				mDisplayHeight = (int) Math.floor(mDisplayWidth * 240 / 320);
			} else {
				mDisplayWidth = display.getWidth() / 3;
				mDisplayHeight = (int) Math.floor(mDisplayWidth * 240 / 320);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.cam_view_6, container, false);
		// The view can be inflated again for the same instance; without these resets old buttons
		// would stay in the lists and slot indices would shift.
		mIV.clear();
		mTV.clear();
		mCamItem = new CamItem[6];
		mIBCount = 0;

		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Slots are registered only when the root view is a FrameLayout.
		if (view instanceof FrameLayout) {
			setLayout((ViewGroup) view);
		}

	}

	/**
	 * Depth-first walk through nested LinearLayout and FrameLayout children, so slot order follows
	 * the layout's child order.
	 */
	private void setLayout(ViewGroup v) {
		int icount = v.getChildCount();
		for (int i = 0; i < icount; i++) {
			View vi = v.getChildAt(i);
			if (vi instanceof LinearLayout) {
				setLayout((ViewGroup) vi);
			} else if (vi instanceof FrameLayout) {
				setLayout((ViewGroup) vi);
			} else if (vi instanceof ImageButton) {
				ImageButton iv = (ImageButton) vi;
				// Only buttons without an id (-1) become slots; the id 10000 + index both marks
				// them as taken and lets onClick match them. Example: the third button on page 1
				// gets map_pin[8] and id 10002.
				if (iv.getId() == -1) {
					iv.setOnClickListener(this);
					iv.setOnLongClickListener(this);
					int t = mNum * 6 + mIBCount;
					iv.setImageResource(Cams.map_pin[t]);
					iv.setLayoutParams(new LinearLayout.LayoutParams(mDisplayWidth, mDisplayHeight));
					iv.setId(mIBCount + 10000);
					mIV.add(iv);
					mIBCount++;
				}
			} else if (vi instanceof AutoResizeTextView) {
				// Every AutoResizeTextView except the page title becomes the caption of the next
				// slot.
				if (vi.getId() != R.id.mFragmentTitleName)
					mTV.add((TextView) vi);
			}
		}
	}

	/**
	 * Shows the description in the given slot and fetches the camera snapshot for it.
	 * @param key
	 */
	private void loadImage(final String key, String posS, String desc) {
		// posS carries the slot index as text; an empty key sets the caption only and fetches
		// nothing.
		final int pos = Integer.parseInt(posS);
		mTV.get(pos).setText(desc);
		String url;
		if (!TextUtils.isEmpty(key)) {
			url = "http://tdcctv.data.one.gov.hk/" + key + ".JPG";
			BitmapUtils.fetchImageWithTimeCheck(getActivity(), url, key, null, null, new BitmapUtils.OnFetchCompleteListener() {
				@Override
				public void onFetchComplete(Object cookie, Bitmap result) {
					// A slot cleared or given another camera meanwhile keeps its image.
					if (result != null && key.equals(mCamItem[pos].getKey())) {
						mIV.get(pos).setImageBitmap(result);
						mIV.get(pos).setScaleType(ImageView.ScaleType.FIT_XY);
					}
				}
			});
		}
	}

	@Override
	public void onClick(View v) {
		// The slot index is found by counting buttons until the tapped id matches; a slot with a
		// key opens its camera, an empty one opens MapActivity.
		int cam = 0;
		for (ImageButton iv : mIV) {
			if (v.getId() == iv.getId()) {
				if (mCamItem[cam] != null && mCamItem[cam].getKey() != null && !mCamItem[cam].getKey().equals("")) {
					mCallbacks.onCamClicked(mCamItem[cam]);
				} else {
					this.startActivity(new Intent(getActivity(), MapActivity.class));
				}
				break;
			}
			cam++;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		int cam = 0;
		for (ImageButton iv : mIV) {
			if (v.getId() == iv.getId()) {
				// Only slots holding a camera record the delete target and consume the press.
				if (mCamItem[cam] != null && mCamItem[cam].getKey() != null && !mCamItem[cam].getKey().equals("")) {
					this.mDeleteIV = iv;
					this.mDeleteCam = cam;
					this.mDeletePage = mNum;
					mCallbacks.onCamLongClicked(mNum, cam);
					return true;
				}
				break;
			}
			cam++;
		}
		// A long press on an empty slot is not consumed, so the click listener also fires when the
		// press is released.
		return false;
	}

	/**
	 * Must follow a consumed long press, which sets mDeleteIV. It restores the slot's pin image
	 * and empty look, and a blank CamItem makes later clicks treat the slot as empty.
	 */
	public void deleteIV() {
		int pinIndex = mDeletePage * 6 + mDeleteCam;
		mDeleteIV.setImageResource(Cams.map_pin[pinIndex]);
		mDeleteIV.setBackgroundResource(R.drawable.cam_empty);
		mDeleteIV.setScaleType(ImageView.ScaleType.CENTER);
		mTV.get(mDeleteCam).setText(R.string.not_set);
		mCamItem[mDeleteCam] = new CamItem();

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Falls back to the no-op callbacks and stops the reload chain so nothing runs against a
		// detached fragment.
		mCallbacks = sDummyCallbacks;
		mHandler.removeCallbacks(mReloadCams);
	}

	/**
	 * A callback interface that all activities containing this fragment must implement. This mechanism allows activities to be notified of item
	 * selections.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		public void onCamClicked(CamItem item);

		public void onCamLongClicked(int page, int cam);
	}

	/**
	 * A dummy implementation of the {@link Callbacks} interface that does nothing. Used only when this fragment is not attached to an activity.
	 */
	private static Callbacks	sDummyCallbacks	= new Callbacks()
																			{
																				@Override
																				public void onCamClicked(CamItem item) {
																				}

																				@Override
																				public void onCamLongClicked(int page, int cam) {
																				}
																			};

	@Override
	public void onResume() {
		super.onResume();
		initAllImg();
	}

	/**
	 * Clears each slot's image and detaches the old drawable's callback so the button no longer
	 * references it.
	 */
	public void recycleBmp() {
		for (ImageView iv : mIV) {
			BitmapDrawable bd = (BitmapDrawable) iv.getDrawable();
			iv.setImageBitmap(null);
			if (bd != null) {
				bd.setCallback(null);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	private void initAllImg() {
		int page = mNum;
		for (int cam = 0; cam < 6; cam++) {
			// Reads the stored entry for this page and slot, for example "p2_4" for page 2, slot
			// 4: key[0] is the camera key, key[1] the description, and key[2] and key[3] are
			// parsed as floats.
			String[] key = Cams.getDataByCam(getActivity(), "p" + page + "_" + cam);
			if (key[0] != null && !key[0].equals("")) {
				mCamItem[cam] = new CamItem();
				mCamItem[cam].setData(key[0], "", key[1], Float.parseFloat(key[2]), Float.parseFloat(key[3]));
				loadImage(key[0], "" + cam, key[1]);
			} else {
				// An empty slot gets the empty background and the "not set" caption; its mCamItem
				// entry is left as it was.
				mIV.get(cam).setBackgroundResource(R.drawable.cam_empty);
				mTV.get(cam).setText(R.string.not_set);
			}
		}
		// Reload all snapshots periodically
		mHandler.postDelayed(mReloadCams, 15000L);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent i) {
		super.onActivityResult(requestCode, resultCode, i);

	}

	/**
	 * Returns true only when the file existed and delete succeeded.
	 */
	public static boolean delete_file(String path) {
		File file = new File(path);
		return PagerFragment.delete_file(file);
	}

	public static boolean delete_file(File file) {
		boolean deleted = false;
		if (file.exists()) {
			deleted = file.delete();
		}
		return deleted;
	}

	/**
	 * The first pass only reads the image size into o; the second decodes the whole image with a
	 * sample size of 1. An IOException returns null.
	 */
	public static Bitmap decodeFile(File file) {
		Bitmap bitmap = null;
		try {

			// Decode image size
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream in = new FileInputStream(file);
			BitmapFactory.decodeStream(in, null, o);
			in.close();

			int scale = 1;

			// Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			in = new FileInputStream(file);
			bitmap = BitmapFactory.decodeStream(in, null, o2);
			in.close();

		} catch (IOException e) {
		}
		return bitmap;
	}

}
