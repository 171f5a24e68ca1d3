/*
 * Shows the news text held by NewsManager in a text view, polling every 100 ms until the manager
 * stops loading. onCreateView starts the poll through mHandler, and onDestroyView cancels it.
 */
package com.evvoto.RoadSnapshotx.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.DAO.NewsManager;
import com.evvoto.RoadSnapshotx.R;

public class NewsFragment extends Fragment {

    private TextView mNewsText;
    /**
     * Created with the fragment, so the poll runs on the thread that built the fragment, normally
     * the UI thread that can touch mNewsText.
     */
    private Handler mHandler = new Handler(); 
    private NewsManager mNews;
    /**
     * Static and set only by newInstance.
     */
    private static Context mContext;

    public NewsFragment() {
    }
    
    public static NewsFragment newInstance(Context c) { 
        NewsFragment f = new NewsFragment(); 
        mContext = c;
        return f; 
    } 
 
	@Override 
    public void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState); 
        
    } 
 
    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 
        View v = inflater.inflate(R.layout.fragment_news, container, false); 
        ((TextView)v.findViewById(R.id.mFragmentTitleName)).setText(R.string.title_news);
        
        mNewsText = (TextView)v.findViewById(R.id.mNews);
        mNews = NewsManager.getInstance(getActivity());
        
        // Posted rather than run at once, so the first check happens after the view has been
        // returned.
        mHandler.post(mDialogDismissNews);
        
        return v; 
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending poll keeps it from writing to a text view that no longer exists.
        mHandler.removeCallbacks(mDialogDismissNews);
    }

    // Polls until the news have finished loading, then shows them.
    final Runnable mDialogDismissNews = new Runnable() {
        
        @Override
        public void run() {
            if (mNews.isLoading()) {
                // Removing first makes sure that at most one poll is queued at a time.
                mHandler.removeCallbacks(mDialogDismissNews);
                mHandler.postDelayed(mDialogDismissNews, 100);  
            } else {
                // A count of zero shows the no-news message instead of an empty text.
                int totalnews = mNews.getTotalNews();
                if (totalnews == 0)
                    mNewsText.setText(R.string.sd_no_news);
                else 
                    mNewsText.setText(mNews.getAllNews());
           }

        }

    };

}
