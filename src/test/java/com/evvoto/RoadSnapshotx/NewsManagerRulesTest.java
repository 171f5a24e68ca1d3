/*
 * Checks how NewsManager parses the special traffic news feed served by the test server. Messages
 * without a ReferenceDate are dropped, and the locale picks the English or Chinese short text.
 * Each kept item is joined as text, two newlines, date and three newlines. Loading again on the
 * same instance replaces the list, so the count stays 2 rather than growing to 4.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;

import com.evvoto.RoadSnapshotx.DAO.NewsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsManagerRulesTest {
	private NewsManager nm;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		TestSupport.put("data.one.gov.hk/tc/td/specialtrafficnews.xml", "<list>" + msg(1, "<ReferenceDate>D1</ReferenceDate>")
				+ msg(2, "<ReferenceDate>D2</ReferenceDate>") + msg(3, "") + "</list>");
		nm = NewsManager.getInstance(RuntimeEnvironment.getApplication());
	}

	private static String msg(int n, String date) {
		return "<message><ChinShort>C" + n + "</ChinShort><EngShort>E" + n + "</EngShort>" + date + "</message>";
	}

	private void load(String locale) {
		nm.LoadData(locale);
		// LoadData returns before loading ends, so reads wait until isLoading turns false.
		TestSupport.idleUntil(() -> !nm.isLoading());
	}

	@Test
	public void newsWithoutDateIsDroppedAndLocaleSelectsText() {
		load("en");
		assertEquals(2, nm.getTotalNews());
		assertEquals("E1\n\nD1\n\n\nE2\n\nD2\n\n\n", nm.getAllNews());
		load("zh");
		assertEquals(2, nm.getTotalNews());
		assertEquals("C1\n\nD1\n\n\nC2\n\nD2\n\n\n", nm.getAllNews());
	}
}
