package com.evvoto.RoadSnapshotx;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.DAO.NewsManager;
import com.evvoto.RoadSnapshotx.DAO.WeatherManager;

/**
 * The launcher: hosts DashboardFragment and starts the loads that the other screens poll.
 */
public class Dashboard extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String locale = Language.getLanguage(this);
		CamManager.getInstance(this).LoadData(locale);
		NewsManager.getInstance(this).LoadData(locale);
		WeatherManager.getInstance(this).LoadData(this, locale, new WeatherManager.OnFetchCompleteListener() {
			@Override
			public void onFetchComplete() {
			}
		});
		setContentView(R.layout.dashboard);
	}
}
