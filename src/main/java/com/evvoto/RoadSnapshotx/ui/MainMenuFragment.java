/*
 * Shows the main menu, forwards button clicks to the host activity by view id, and marks the news
 * button with a badge holding the total news count. Half a second after each onStart it begins
 * polling the NewsManager singleton until loading ends, then attaches the badge. onStop cancels
 * any polling still pending.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.readystatesoftware.viewbadger.BadgeView;
import com.evvoto.RoadSnapshotx.DAO.NewsManager;
import com.evvoto.RoadSnapshotx.R;

public class MainMenuFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Points at a no-op implementation while detached, so click handling never needs a null check.
	 */
	private Callbacks mCallbacks = sDummyCallbacks;

	private static Callbacks sDummyCallbacks = new Callbacks() {
		public void onMainMenuItemChecked(int res, boolean isChecked) {}
	};
	
	Button mNewsButton, mUnlock;
	
	NewsManager mNews;
	Handler mHandler = new Handler();
	
	/**
	 * Polls every 100 ms until news has loaded and the button exists, then attaches a new badge.
	 * Each onStart starts another round and adds another badge; onStop ends a round still polling.
	 */
	final Runnable mDialogDismissNews = new Runnable() {
		   public void run() {
		    	if(mNews.isLoading() || mNewsButton == null) {
		    	    mHandler.removeCallbacks(mDialogDismissNews);
		    	    mHandler.postDelayed(mDialogDismissNews, 100);
		    	}
		    	else {
			    	int totalNews = mNews.getTotalNews();
			    	BadgeView badge = new BadgeView(getActivity(), mNewsButton);
			    	
			    	badge.setText("" + totalNews);
			        badge.setBackgroundResource(R.drawable.badge_ifaux);
			        badge.setTextSize(16f);
			        badge.setBadgeMargin(50, 20);
			    	// A non-zero count slides the badge in from 100 px to the right with a 1 s
			    	// bounce, while zero shows it at once.
			    	if(totalNews>0) {
			    		TranslateAnimation anim = new TranslateAnimation(100,0,0,0);
			    		anim.setInterpolator(new BounceInterpolator());
			    		anim.setDuration(1000);
			    		badge.toggle(anim,null);
			    	}
			    	else
			            badge.show();
		    	}
		   }
		};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout root's own layout attributes are not resolved
		// against any container.
		View v = inflater.inflate(R.layout.main_menu, null);
	    mNewsButton = (Button) v.findViewById(R.id.home_btn_news);
	    mNewsButton.setOnClickListener(this);

		return v;
	}
	
	@Override
    public void onStart() {
        super.onStart();
        // Fetched at every start before the poll is posted, so the runnable always finds mNews
        // set.
        mNews = NewsManager.getInstance(getActivity());
        mHandler.postDelayed(mDialogDismissNews, 500);
    }

	@Override
	public void onStop() {
		super.onStop();
		mHandler.removeCallbacks(mDialogDismissNews);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException("Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		mCallbacks = sDummyCallbacks;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Clicks on the unlock id are ignored, and every other id goes to the host with isChecked
		// false.
		case R.id.home_btn_unlock:
			break;
		default:
			mCallbacks.onMainMenuItemChecked(v.getId(), false);
			break;
		}
	}
	
	/**
	 * Receives the clicked view's id.
	 */
	public interface Callbacks {
		public void onMainMenuItemChecked(int res, boolean isChecked);
	}

}
