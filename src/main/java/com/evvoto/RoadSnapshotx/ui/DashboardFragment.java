/*
 * Home screen with five buttons, each opening its own activity. Once the activity exists, the
 * fragment gets the NewsManager instance and posts a check on the main-thread Handler. The check
 * waits until the news button exists and loading has finished, then attaches a count badge to that
 * button. Until then it re-posts itself every 100 ms. onDetach removes any pending check so
 * polling stops with the fragment.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.content.Intent;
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
import com.evvoto.RoadSnapshotx.MapActivity;
import com.evvoto.RoadSnapshotx.NewsDisplay;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.SingleCam;
import com.evvoto.RoadSnapshotx.WeatherForecast;

public class DashboardFragment extends Fragment {
	NewsManager mNews;
	Handler mHandler = new Handler();
	Button mUnlock, mNewsButton;
	// Shows the news count badge once loading is done, otherwise polls again shortly
	final Runnable mDialogDismissNews = new Runnable() {
		public void run() {
			// mNewsButton is only set in onCreateView, so an early run falls through to the retry
			// branch.
			if(!mNews.isLoading() && mNewsButton != null){
				int totalNews = mNews.getTotalNews();
				// A new BadgeView is created for each completed check, and the check does not
				// repost once it has succeeded.
				BadgeView badge = new BadgeView(getActivity(), mNewsButton);
				badge.setText(""+totalNews);
				badge.setBackgroundResource(R.drawable.badge_ifaux);
				badge.setTextSize(16);
				badge.setBadgeMargin(40, 10);
				// A positive count slides in from 100 px to the right with a bounce over 1000 ms.
				// A count of zero appears at once.
				if(totalNews > 0){
					TranslateAnimation anim = new TranslateAnimation(100, 0, 0, 0);
					anim.setInterpolator(new BounceInterpolator());
					anim.setDuration(1000); 
					badge.toggle(anim, null);
				}
				else {
					badge.show();
				}
			}
			else {
				// Removing before posting keeps at most one copy of this runnable queued.
				mHandler.removeCallbacks(mDialogDismissNews);
				mHandler.postDelayed(mDialogDismissNews, 100); 
			}
		}
	};
	
	@Override
    public void onActivityCreated(Bundle instance) {
		super.onActivityCreated(instance);
		mNews = NewsManager.getInstance(getActivity());
		// The first check runs 500 ms after the activity is created. Each later check follows 100
		// ms after the previous one.
		mHandler.postDelayed(mDialogDismissNews, 500);
	}
	
	@Override
    public void onDetach (){
		super.onDetach();
		// Without this, a queued check could run after detach, when getActivity() returns null.
		mHandler.removeCallbacks(mDialogDismissNews);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        
        root.findViewById(R.id.home_btn_start).setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View view) {
				startActivity(new Intent(getActivity(), PagerContainer.class));
		    }
        });
        root.findViewById(R.id.home_btn_single).setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View view) {
				startActivity(new Intent(getActivity(), SingleCam.class));			
		    }
        });
        root.findViewById(R.id.home_btn_map).setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View view) {
				startActivity(new Intent(getActivity(), MapActivity.class));			
		    }
        });
        
        // Kept so the badge runnable and findNewsButton can reach the button.
        mNewsButton = (Button) root.findViewById(R.id.home_btn_news);
        root.findViewById(R.id.home_btn_news).setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View view) {
				startActivity(new Intent(getActivity(), NewsDisplay.class));			
		    }
        });
        root.findViewById(R.id.home_btn_weather).setOnClickListener(new View.OnClickListener(){
			@Override
		    public void onClick(View view) {
				startActivity(new Intent(getActivity(), WeatherForecast.class));
		    }
        });
        return root;
    }
    
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Returns null until onCreateView has run.
	 */
	public Button findNewsButton(){
		return mNewsButton;
	}
	
}
