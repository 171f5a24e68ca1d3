/*
 * Checks WeatherManager against served current-weather and forecast XML. It covers the placeholder
 * texts shown before any forecast, how each feed becomes display strings, and the fifteen-minute
 * wait before fetching again. It also checks that forecast entries missing a start time or a
 * temperature still line up by index. Each test clears the singletons and the served files and
 * takes a fresh WeatherManager. LoadData reports that it is done through a callback that sets
 * mDone.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvoto.RoadSnapshotx.DAO.WeatherManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerRulesTest {
	private static final String NOW = "api.openweathermap.org/data/2.5/weather";
	private static final String FORECAST = "api.openweathermap.org/data/2.5/forecast";
	private Context ctx;
	private WeatherManager wm;
	/**
	 * Set by the LoadData callback. load clears it first, so a wait cannot pass on an earlier
	 * load's completion.
	 */
	private boolean mDone;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		TestSupport.put(NOW, "<current><temperature value=\"24.36\"/><humidity value=\"78\" unit=\"%\"/><wind>"
				+ "<speed name=\"Gentle Breeze\"/><direction name=\"East\"/></wind><weather value=\"few clouds\" icon=\"02d\"/></current>");
		TestSupport.put(FORECAST, "<weatherdata><forecast>"
				+ "<time from=\"2025-01-15T09:00:00\"><symbol name=\"clouds\" var=\"03d\"/><temperature min=\"23.1\" max=\"25.44\"/></time>"
				+ "<time from=\"2025-01-15T12:00:00\"><symbol name=\"light rain\" var=\"10d\"/><temperature min=\"24\" max=\"26\"/></time>"
				+ "</forecast></weatherdata>");
		ctx = RuntimeEnvironment.getApplication();
		wm = WeatherManager.getInstance(ctx);
	}

	private void load() {
		mDone = false;
		wm.LoadData(ctx, "en", () -> mDone = true);
	}

	@Test
	public void placeholdersBeforeAnyForecast() {
		assertEquals(0, wm.getForecastDay());
		assertEquals("- \u00b0C", wm.getForecastDegrees(0));
		assertEquals(" - ", wm.getForecastDOW(0));
		assertEquals(" - ", wm.getForecastIcon(0));
		assertEquals(" - ", wm.getForecastCondition(0));
	}

	@Test
	public void parsesBothFeedsThenWaitsFifteenMinutes() {
		load();
		// Still loading right after the call, so both feeds are fetched in the background.
		assertTrue(wm.isLoading());
		TestSupport.idleUntil(() -> mDone);
		// 24.36 is shown with one decimal as 24.4. Humidity joins its value and unit, and wind
		// joins the speed name and direction with a dash.
		assertArrayEquals(new String[] { "few clouds", "24.4", "Humidity 78%", "Gentle Breeze-East" }, wm.getData());
		assertEquals("http://openweathermap.org/img/w/02d.png", wm.getIcon());
		// One forecast day per time element, two here.
		assertEquals(2, wm.getForecastDay());
		// Both ends are shown with one decimal, so 25.44 becomes 25.4.
		assertEquals("23.1\u00b0C - 25.4\u00b0C", wm.getForecastDegrees(0));
		// From 2025-01-15T12:00:00, only month-day and hour:minute are kept.
		assertEquals("01-15 12:00", wm.getForecastDOW(1));
		assertEquals("http://openweathermap.org/img/w/10d.png", wm.getForecastIcon(1));
		assertEquals("light rain", wm.getForecastCondition(1));

		load();
		// A load within fifteen minutes calls back at once without a request, so both hit counts
		// stay at 1.
		assertTrue(mDone);
		assertEquals(1, TestSupport.hits(NOW));
		assertEquals(1, TestSupport.hits(FORECAST));
		// Advances the main looper's clock by 16 minutes, past the fifteen-minute wait, so the
		// next load fetches both feeds again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
		load();
		TestSupport.idleUntil(() -> mDone);
		assertEquals(2, TestSupport.hits(NOW));
		assertEquals(2, TestSupport.hits(FORECAST));
	}

	@Test
	public void forecastTimesWithoutStartOrTemperatureKeepEveryListAligned() {
		TestSupport.put(FORECAST, "<weatherdata><forecast>"
				+ "<time><symbol name=\"clouds\" var=\"03d\"/><temperature min=\"20\" max=\"22\"/></time>"
				+ "<time from=\"2025-01-15T12:00:00\"><symbol name=\"light rain\" var=\"10d\"/></time>"
				+ "</forecast></weatherdata>");
		load();
		TestSupport.idleUntil(() -> mDone);
		assertEquals(2, wm.getForecastDay());
		// A time with no start still counts as an entry, with an empty label, so the following
		// entries keep their index.
		assertEquals("", wm.getForecastDOW(0));
		// Whole numbers get one decimal: "20" becomes 20.0.
		assertEquals("20.0\u00b0C - 22.0\u00b0C", wm.getForecastDegrees(0));
		assertEquals("01-15 12:00", wm.getForecastDOW(1));
		// A missing temperature leaves only the units and the dash.
		assertEquals("\u00b0C - \u00b0C", wm.getForecastDegrees(1));
		assertEquals("light rain", wm.getForecastCondition(1));
	}
}
