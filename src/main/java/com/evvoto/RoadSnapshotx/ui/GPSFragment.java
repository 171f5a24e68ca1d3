/*
 * Shows the road camera images nearest the current location in a grid, each with a title and a
 * distance label. Location fixes arrive through gotLocation, which sorts all cameras by distance
 * and keeps the first n, where n is the number of image buttons found in the layout. updateAllCams
 * then writes the distances and, when the set of cameras changed, fetches the images. A handler
 * also reruns updateAllCams every 6 s while the fragment is resumed and attached. The lists mIV,
 * mTV and mMV are parallel, so the i-th button, title and distance label belong to the i-th
 * nearest camera, and tapping a button passes that camera to the host activity's Callbacks.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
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

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.evvoto.RoadSnapshotx.ui.widget.AutoResizeTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GPSFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * setLayout fills these in layout traversal order. Clearing them must go together with
	 * resetting mIBCount so that ids and indexes stay aligned.
	 */
	private List<ImageButton> mIV = new ArrayList<ImageButton>();
	private List<AutoResizeTextView> mTV = new ArrayList<AutoResizeTextView>();
	private List<TextView> mMV = new ArrayList<TextView>();
	private Callbacks mCallbacks = sDummyCallbacks;
	
	private static GPSFragment sInstance = null;
	private static Callbacks sDummyCallbacks = new Callbacks() {
		public void onCamClicked(CamItem cam) {}
	};
	/**
	 * Static, so it holds the context passed to the latest newInstance call and every instance
	 * shares it. onCreate, getClosestLocation and loadImage all read it.
	 */
	private static Context mContext = null;
	
	private int mDisplayWidth;
	private int mDisplayHeight;
	private boolean mFirstLoad = true;
	private int mIBCount = 0;
	private CamManager mLocationList;
	
	private ArrayList<CamItem> mClosest;
	private ArrayList<CamItem> mLastClosest;
	
    public GPSFragment() {
    }
	
	/**
	 * Returns the same shared instance after the first call, and each call replaces the stored
	 * context even when the instance already exists.
	 */
	public static GPSFragment newInstance(Context c) {
		mContext = c;
    	if(sInstance == null)
    		sInstance = new GPSFragment();
		return sInstance;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mContext != null) {
    		// Each tile takes half the screen width in portrait and a third in landscape, with a
    		// 4:3 height in integer arithmetic. On a 720 px wide portrait screen that gives 360 by
    		// 270.
    		Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    		if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        		mDisplayWidth = display.getWidth()/2;
        		mDisplayHeight = (int) Math.floor(mDisplayWidth * 240 / 320);
    		}
    		else {
        		mDisplayWidth = display.getWidth()/3;
        		mDisplayHeight = (int) Math.floor(mDisplayWidth * 240 / 320);
    		}
    		if(mLocationList == null)
    			mLocationList = CamManager.getInstance(mContext);
        }
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	setHasOptionsMenu(true);
		ViewGroup v = (ViewGroup) inflater.inflate(R.layout.cam_view_6, container, false);
        // A fresh view is inflated each time, so the old buttons and labels are dropped and the
        // counter restarts at zero before onViewCreated collects them again.
        mIV.clear();
        mTV.clear();
        mMV.clear();
        mIBCount = 0;
        return v;
    }
	
	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a FrameLayout root is walked; with any other root the lists stay empty and no
        // camera is shown.
        if(view instanceof FrameLayout)
        	setLayout((ViewGroup) view);
    }
	
	/**
	 * Recurses depth-first through nested LinearLayout and FrameLayout children.
	 */
	private void setLayout(ViewGroup v) {
		int icount = v.getChildCount();
		for(int i=0;i<icount;i++) {
			View vi = v.getChildAt(i);
			if(vi instanceof LinearLayout)
				setLayout((ViewGroup) vi);
			else if(vi instanceof FrameLayout)
				setLayout((ViewGroup) vi);
			else if(vi instanceof ImageButton) {
				ImageButton iv = (ImageButton) vi;
				// Only buttons without an id are taken, and each gets id 10050 plus its index,
				// which onClick uses to find that index. A second walk over the same views skips
				// them. Without the pro app only the first button shows the loading image.
				if(iv.getId() == -1) {
					iv.setOnClickListener(this);
					if(mIBCount == 0 || Utils.isProInstalled(getActivity()))
						iv.setImageResource(R.drawable.cam_loading);
					iv.setLayoutParams(new LinearLayout.LayoutParams(mDisplayWidth, mDisplayHeight));
					iv.setId(mIBCount+10050);
					mIV.add(iv);
					mIBCount++;
				}
			}
			else if(vi instanceof AutoResizeTextView)
				mTV.add((AutoResizeTextView) vi);
			else if(vi instanceof TextView) {
				vi.setVisibility(View.VISIBLE);
				mMV.add((TextView) vi);
			}
		}
	}
	
	Location mLastLocation;
	long mLastNetworkUpdate = 0;
	public void gotLocation(Location location) {
		// Ignores null and the same Location object seen last time. Network-provider fixes are
		// dropped unless 15 s have passed since the last accepted fix from any provider, so a
		// network fix 10 s after a GPS fix is ignored, while fixes from other providers pass.
		if(location!=null && location != mLastLocation && (!location.getProvider().equals(LocationManager.NETWORK_PROVIDER) || mLastNetworkUpdate + 15000 <= System.currentTimeMillis())) {
			mLastNetworkUpdate = System.currentTimeMillis();
			mClosest = getClosestLocation(location);
			updateAllCams();
			mLastLocation = location;
		}
	}
	
	/**
	 * Writes a distance into every CamItem from the manager and sorts a copy of that list, so the
	 * manager's order, which the map and the single camera screen index into, stays. It returns
	 * the first n items, where n is the number of buttons, so the data must hold at least that
	 * many.
	 */
	private ArrayList<CamItem> getClosestLocation(Location location) {
		if(location == null)
			return null;
		ArrayList<CamItem> closecams = new ArrayList<CamItem>();
		float lat = (float) location.getLatitude();
		float lon = (float) location.getLongitude();
		if(mLocationList == null)
			mLocationList = CamManager.getInstance(mContext);
		List<CamItem> cam_items = new ArrayList<CamItem>(mLocationList.getData());
		for(CamItem cam_item : cam_items)
			cam_item.setDist(distFrom(lat, lon, cam_item.getLat(), cam_item.getLong()));
		Collections.sort(cam_items, new FloatComparator());
		
		// Takes one camera per button, so with no buttons collected the result is empty.
		int q = mIV.size();
		for(int cam=0;cam<q;cam++) {
			closecams.add(cam_items.get(cam));
		}
		return closecams;
	}
	
	/**
	 * Delegates the ordering entirely to CamItem.compareTo.
	 */
	public class FloatComparator implements Comparator<CamItem> {

	    @Override
	    public int compare(CamItem o1, CamItem o2) {
	        return o1.compareTo(o2);
	    }
	}
	
	/**
	 * Haversine great-circle distance with the earth radius in miles, converted to metres at 1609
	 * per mile. Two points 0.01 degrees of latitude apart give about 0.691 miles, about 1112 m.
	 */
	public static float distFrom(float lat1, float lng1, float lat2, float lng2) {
	    double earthRadius = 3958.75;
	    double dLat = Math.toRadians(lat2-lat1);
	    double dLng = Math.toRadians(lng2-lng1);
	    double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
	               Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
	               Math.sin(dLng/2) * Math.sin(dLng/2);
	    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
	    double dist = earthRadius * c;

	    int meterConversion = 1609;

	    return (float) (dist * meterConversion);
	}
	
	/**
	 * Runs from gotLocation and from the repeating reload. On a first load with an unchanged list
	 * both branches run, so the distances are written and then written again with the images.
	 * mFirstLoad and mLastClosest change only when the fetch loop finishes without an index error.
	 */
	private void updateAllCams() {
		if(mClosest == null)
			return;
		int q=0;
		try { q = mIV.size(); } catch(IndexOutOfBoundsException e) {
			View currentView = getView();
			if(currentView instanceof FrameLayout) {
		        mIV.clear();
		        mTV.clear();
		        mMV.clear();
		        mIBCount = 0;
		        setLayout((ViewGroup) currentView);
		        q = mIV.size();
			}
		}
		
		/* same cameras as before: only refresh the distances */
		if(mLastClosest != null && arrayEquals(mLastClosest,mClosest))
			for(int cam=0;cam<q;cam++) {
				try {
				CamItem key = mClosest.get(cam);
				updateMeter(key.getKey(), cam, key.getChiDesc(), key.getDist());
				} catch(IndexOutOfBoundsException e) {
					e.printStackTrace();
					break;
				}
			}
		/* re-fetch if lat/long changed or first load */
		if(mFirstLoad || !arrayEquals(mLastClosest,mClosest)) {
			try {
			for(int cam=0;cam<q;cam++) {
				CamItem key = mClosest.get(cam);
				updateMeter(key.getKey(), cam, key.getChiDesc(), key.getDist());
				loadImage(key.getKey(), cam, key.getChiDesc(), key.getDist());
			}
			mLastClosest = mClosest;
			mFirstLoad = false;
			} catch(IndexOutOfBoundsException e) {
				e.printStackTrace();
			}
		}
	}
    
    /**
     * Compares keys position by position over arr1's length. A null list counts as different, so
     * the first update after startup always takes the fetch path.
     */
    public boolean arrayEquals(ArrayList<CamItem> arr1, ArrayList<CamItem> arr2) {
    	if(arr1==null || arr2==null)
    		return false;
    	int x=0;
    	for(CamItem item : arr1) {
    		if(!item.getKey().equals(arr2.get(x).getKey()))
    			return false;
    		x++;
    	}
    	return true;
    }
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        setUserVisibleHint(true);
    }
	
	@Override
    public void onResume() {
        super.onResume();
        
		// Forces the next updateAllCams to fetch the images again even if the nearest cameras did
		// not change while paused.
		mFirstLoad = true;
		mHandler.postDelayed(mReloadCams, 500);
    }
	
	private Handler mHandler = new Handler();
	/**
	 * Removing pending posts before rescheduling keeps a single 6 s cycle even when onResume posts
	 * again; onDetach ends the cycle.
	 */
	Runnable mReloadCams = new Runnable() {
	   public void run() {
		    mHandler.removeCallbacks(mReloadCams);
    		updateAllCams();
		    mHandler.postDelayed(mReloadCams, 6000);
	   }
	};
	
	/**
	 * Clears each button's image and detaches the old drawable's callback. The cast needs every
	 * button to hold a BitmapDrawable.
	 */
	public void recycleBmp() {
		for (ImageView iv : mIV) {
		    BitmapDrawable bd = (BitmapDrawable)iv.getDrawable();
		    iv.setImageBitmap(null);
		    bd.setCallback(null);
		}
	}
	
	/**
	 * Distances above 999 m show in kilometres with two decimals, so 1234.5 gives 1.23km; others
	 * show in whole metres, so 850.4 gives 850m.
	 */
	private void updateMeter(String key, int pos, String desc, float dist) {
		String meters;
		if(dist > 999)
			meters = String.format("%.2f", dist/1000) + "km";
		else
			meters = String.format("%.0f", dist) + "m";
		mMV.get(pos).setText(meters);
	}
	
	private void loadImage(final String key, final int pos, String desc, float dist) {
		mTV.get(pos).setText(desc);
		
		// Without the pro app only the nearest camera loads an image and the others show a lock
		// icon. An empty key leaves the button's current image.
		if(pos != 0 && !Utils.isProInstalled(mContext))
			mIV.get(pos).setImageResource(R.drawable.icon_lock);
		else if(! TextUtils.isEmpty(key)) {
			String imgurl = "http://tdcctv.data.one.gov.hk/"+ key +".JPG";
			// The image address is built from the camera key, and a null result keeps whatever
			// image the button already shows.
			BitmapUtils.fetchImageWithTimeCheck(mContext, imgurl, key, null, null, new BitmapUtils.OnFetchCompleteListener() {
                @Override
                public void onFetchComplete(Object cookie, Bitmap result) {
                	if(result != null) {
                		mIV.get(pos).setImageBitmap(result);
                		mIV.get(pos).setScaleType(ImageView.ScaleType.FIT_XY);
                	}
                }
			});
		}
	}
	
	@Override
	public void onClick(View v) {
		int cam = 0;
		// The tapped button's position in mIV is the index into mClosest. Cameras with a null or
		// empty key are not reported.
		for (ImageButton iv : mIV) {
			if(v.getId() == iv.getId()) {
				if(mClosest!=null && mClosest.get(cam) !=null && mClosest.get(cam).getKey() != null && !mClosest.get(cam).getKey().equals(""))
                	mCallbacks.onCamClicked(mClosest.get(cam));
				break;
			}
			else
				cam++;
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must implement Callbacks, or attaching throws.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Restores the no-op callbacks so that later clicks reach no activity, and stops the
		// reload cycle.
		mCallbacks = sDummyCallbacks;
		mHandler.removeCallbacks(mReloadCams);
	}
	
	public interface Callbacks {
		public void onCamClicked(CamItem cam);
	}

}
