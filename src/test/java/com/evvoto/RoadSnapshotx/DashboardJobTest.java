package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.DAO.WeatherManager;
import com.evvoto.RoadSnapshotx.ui.NewsFragment;
import com.readystatesoftware.viewbadger.BadgeView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher and its loads, the news screen, the weather screen. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest extends JobBase {
	private static final String TWO_NEWS = "<list><message><EngShort>Lane closed</EngShort>"
			+ "<ReferenceDate>2025/01/15 08:10:00</ReferenceDate></message><message><EngShort>Heavy traffic</EngShort>"
			+ "<ReferenceDate>2025/01/15 08:25:00</ReferenceDate></message></list>";
	private static final String W = "api.openweathermap.org/data/2.5/";

	@Test
	public void launcherLoadsCamerasNewsAndWeatherAndBadgesTheNewsCount() {
		TestSupport.put(NEWS, TWO_NEWS);
		TestSupport.put(W + "weather", "<current><temperature value=\"24.36\"/><weather value=\"few clouds\"/></current>");
		Dashboard d = startDashboard();
		WeatherManager weather = WeatherManager.getInstance(d);
		TestSupport.idleUntil(() -> !all(d.getWindow().getDecorView(), BadgeView.class).isEmpty()
				&& "24.4".equals(weather.getDegrees()));

		BadgeView badge = all(d.getWindow().getDecorView(), BadgeView.class).get(0);
		assertEquals("2", badge.getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());
		for (int id : new int[] { R.id.home_btn_start, R.id.home_btn_single, R.id.home_btn_map, R.id.home_btn_news,
				R.id.home_btn_weather })
			assertTrue(d.findViewById(id).isShown());
		CamManager cams = CamManager.getInstance(d);
		assertTrue(cams.getPos("K107F") >= 0);
		assertTrue(cams.getRegionArray().contains("Kowloon"));
	}

	@Test
	public void newsButtonShowsEveryNewsWithItsDate() {
		TestSupport.put(NEWS, TWO_NEWS);
		NewsDisplay news = start(NewsDisplay.class, click(startDashboard(), R.id.home_btn_news));
		TestSupport.idleUntil(() -> text(news.getWindow().getDecorView(), R.id.mNews).length() > 0);

		assertEquals("Lane closed\n\n2025/01/15 08:10:00\n\n\nHeavy traffic\n\n2025/01/15 08:25:00\n\n\n",
				text(news.getWindow().getDecorView(), R.id.mNews));
	}

	@Test
	public void newsWithAnEmptyFeedShowsTheNoNewsText() {
		TestSupport.put(NEWS, "<list></list>");
		NewsDisplay news = start(NewsDisplay.class, click(startDashboard(), R.id.home_btn_news));
		TestSupport.idleUntil(() -> text(news.getWindow().getDecorView(), R.id.mNews).length() > 0);

		assertEquals(news.getString(R.string.sd_no_news), text(news.getWindow().getDecorView(), R.id.mNews));
	}

	@Test
	public void newsScreenRestoredInANewProcessStillShows() throws Exception {
		ActivityController<NewsDisplay> first = Robolectric.buildActivity(NewsDisplay.class,
				click(startDashboard(), R.id.home_btn_news)).setup();
		Bundle saved = new Bundle();
		first.saveInstanceState(saved).pause().stop().destroy();
		// A new process holds none of the statics the old one set.
		TestSupport.resetStatics();
		Field context = NewsFragment.class.getDeclaredField("mContext");
		context.setAccessible(true);
		context.set(null, null);
		NewsDisplay news = Robolectric.buildActivity(NewsDisplay.class).setup(saved).get();
		TestSupport.idle();

		assertEquals(news.getString(R.string.sd_no_news), text(news.getWindow().getDecorView(), R.id.mNews));
	}

	@Test
	public void weatherButtonShowsCurrentConditionAndForecastRows() {
		TestSupport.put(W + "weather", "<current><temperature value=\"24.36\"/><humidity value=\"78\" unit=\"%\"/>"
				+ "<wind><speed name=\"Gentle Breeze\"/><direction name=\"East\"/></wind>"
				+ "<weather value=\"few clouds\" icon=\"02d\"/></current>");
		TestSupport.put(W + "forecast", "<weatherdata><forecast>"
				+ "<time from=\"2025-01-15T09:00:00\"><symbol name=\"scattered clouds\" var=\"03d\"/>"
				+ "<temperature min=\"23.1\" max=\"25.4\"/></time>"
				+ "<time from=\"2025-01-15T12:00:00\"><symbol name=\"light rain\" var=\"10d\"/>"
				+ "<temperature min=\"24.0\" max=\"26.2\"/></time></forecast></weatherdata>");
		Dashboard d = startDashboard();
		WeatherManager weather = WeatherManager.getInstance(d);
		TestSupport.idleUntil(() -> weather.getForecastDay() == 2 && !weather.isLoading());
		WeatherForecast w = start(WeatherForecast.class, click(d, R.id.home_btn_weather));
		TestSupport.idle();

		assertEquals("24.4°C", text(w.getWindow().getDecorView(), R.id.mTvTempC));
		assertEquals("few clouds Humidity 78%", text(w.getWindow().getDecorView(), R.id.mTvDetail));
		assertEquals("Gentle Breeze-East", text(w.getWindow().getDecorView(), R.id.mTvWind));
		assertEquals(View.GONE, w.findViewById(R.id.spinner).getVisibility());
		ListView list = (ListView) w.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("01-15 12:00", text(row, R.id.tvDate));
		assertEquals("24.0°C - 26.2°C", text(row, R.id.tvTemp));
		assertEquals("light rain", text(row, R.id.tvCondition));
	}

	@Test
	public void weatherScreenFetchesTheWeatherWhenTheLauncherGotNone() {
		Dashboard d = startDashboard();
		WeatherManager weather = WeatherManager.getInstance(d);
		TestSupport.idleUntil(() -> !weather.isLoading());
		TestSupport.put(W + "weather", "<current><temperature value=\"24.36\"/></current>");
		WeatherForecast w = start(WeatherForecast.class, click(d, R.id.home_btn_weather));
		TestSupport.idleUntil(() -> "24.4°C".equals(text(w.getWindow().getDecorView(), R.id.mTvTempC)));
	}
}
