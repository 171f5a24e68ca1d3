package com.evvoto.RoadSnapshotx;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvoto.RoadSnapshotx.ui.NewsFragment;

public class NewsDisplay extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null)
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsFragment.newInstance(this)).commit();
	}
}
