/*
 * Checks how SpeedManager loads the journey-time feed from the tests' local host under
 * Robolectric. Nothing is fetched until the pro key package is installed. Records with the same
 * location next to each other merge into one item. A second load within two minutes makes no
 * request. Each test clears the app's singletons and the served files first, then loads through
 * LoadData and waits on isLoading.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvoto.RoadSnapshotx.DAO.SpeedManager;
import com.evvoto.RoadSnapshotx.Model.SpeedItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedManagerRulesTest {
	private static final String FEED = "data.one.gov.hk/others/td/journeytime.xml";
	private Context ctx;
	private SpeedManager sm;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		// Four records in the order H1-CH, H1-EH, H2-CH, H1-WH. The order matters, because only
		// neighbouring records with the same location are expected to merge.
		TestSupport.put(FEED, "<list>" + rec("H1", "CH") + rec("H1", "EH") + rec("H2", "CH") + rec("H1", "WH") + "</list>");
		ctx = RuntimeEnvironment.getApplication();
		// Taken after resetStatics, so each test gets a new instance instead of one left by an
		// earlier test.
		sm = SpeedManager.getInstance(ctx);
	}

	private static String rec(String loc, String dest) {
		return "<r><LOCATION_ID>" + loc + "</LOCATION_ID><DESTINATION_ID>" + dest
				+ "</DESTINATION_ID><CAPTURE_DATE>2025-01-15T08:30:00</CAPTURE_DATE><JOURNEY_TYPE>1</JOURNEY_TYPE>"
				+ "<JOURNEY_DATA>9</JOURNEY_DATA><COLOUR_ID>3</COLOUR_ID><JOURNEY_DESC></JOURNEY_DESC></r>";
	}

	private void load() {
		sm.LoadData();
		// LoadData works in the background, so the test waits until isLoading turns false.
		TestSupport.idleUntil(() -> !sm.isLoading());
	}

	@Test
	public void withoutProKeyNothingIsFetched() {
		sm.LoadData();
		// With no pro key, LoadData returns without starting a load, so isLoading is already false
		// and the feed was never requested.
		assertFalse(sm.isLoading());
		assertEquals(0, TestSupport.hits(FEED));
		assertEquals(0, sm.size());
	}

	@Test
	public void consecutiveLocationsFormOneItemAndRefreshWaitsTwoMinutes() {
		TestSupport.installPro(ctx);
		load();
		// H1 H1 H2 H1: the later H1 starts a third item
		assertEquals(3, sm.size());
		SpeedItem h1 = sm.get("H1");
		assertEquals(2, h1.size());
		// Index 1 is the second merged record, H1-EH.
		assertEquals("EH", h1.get(1).getId());
		// WH came after H2, so it belongs to the third item and not to the first H1 item.
		assertNull(h1.get("WH"));
		assertEquals(1, sm.get("H2").size());

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
		// The refresh time is written in the background after the load, so the test waits for it
		// before checking the two-minute rule.
		TestSupport.idleUntil(() -> sp.contains("speedtimer"));
		sm.LoadData();
		assertFalse(sm.isLoading());
		assertEquals(1, TestSupport.hits(FEED));
		// Setting the stored time 121 s back, just past two minutes, lets the next load fetch
		// again. The size stays 3, so the reload replaces the items rather than adding to them.
		sp.edit().putLong("speedtimer", System.currentTimeMillis() - 121000).commit();
		load();
		assertEquals(2, TestSupport.hits(FEED));
		assertEquals(3, sm.size());
	}
}
