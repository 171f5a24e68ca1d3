/*
 * Shows a clickable advertising banner. After the fragment's view is first laid out, it compares
 * the view's width and height and has Picasso load either a landscape or a portrait image into the
 * banner. A tap opens the ads page in whatever app handles ACTION_VIEW.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.evvoto.RoadSnapshotx.DAO.NewsManager;
import com.evvoto.RoadSnapshotx.R;
import com.squareup.picasso.Picasso;

public class AdsFragment extends Fragment implements View.OnClickListener{
	private NewsManager mNews;
	View mView;
	private static Context mContext;
	private Handler mHandler = new Handler();
	private ImageView mBanner;
	
	/**
	 * The context goes into a static field that every instance shares, and the fragment gets no
	 * arguments bundle.
	 */
	public static AdsFragment newInstance(Context c) {
		AdsFragment f = new AdsFragment();
		mContext = c;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater
				.inflate(R.layout.fragment_ads, container, false);
		// The inflated layout must contain a view with id banner, or the listener call below
		// throws.
		mBanner = (ImageView) v.findViewById(R.id.banner);
		mBanner.setOnClickListener(this);
		return v;
	}
	
	 @Override
	 public void onViewCreated(View view, Bundle savedInstanceState) {
	        super.onViewCreated(view, savedInstanceState);
	        mView = view;
	        // The view has zero width and height until layout runs, so the orientation choice has
	        // to wait for this callback.
	        mView.getViewTreeObserver().addOnGlobalLayoutListener(
	        		mGlobalLayoutListener);
	 }
	 
	 // Loads the banner matching the view's orientation once it has been laid out
	 @SuppressLint("NewApi")
	 private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
	        @Override
	        public void onGlobalLayout() {
			    // The listener removes itself first so the banner loads only once. API 16 renamed
			    // the removal method, which is why there are two branches.
			    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { 
			        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this); 
			    } else { 
			        mView.getViewTreeObserver().removeGlobalOnLayoutListener(this); 
			    }
			    int screenWidth = mView.getWidth();
			    int screenHeight = mView.getHeight();
			    Picasso pic = Picasso.with(getActivity());
			    // Only a strictly wider view counts as landscape: a square view, such as 500 by
			    // 500, gets the portrait image.
			    if(screenWidth > screenHeight)
			    	pic.load("http://ads-host.example/roadsnapshot/ads/ads_landscape.php").into(mBanner);
			    else
			    	pic.load("http://ads-host.example/roadsnapshot/ads/ads_portrait.php").into(mBanner);
		    }
	 };

	@Override
	public void onClick(View v) {
		String url = "http://ads-host.example/roadsnapshot/ads/";
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
}
