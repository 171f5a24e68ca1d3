/*
 * Checks SpeedDest without Android. Capture dates are parsed and shifted into the default time
 * zone, colour ids map to ARGB values, the description appears for only one journey type, and
 * known destination ids have a name. The default zone is forced to GMT+08:00 for each test and
 * restored afterwards, because the expected times depend on it.
 */
package com.evvoto.RoadSnapshotx.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** SpeedDest's rules; plain JUnit, as SpeedDest uses no Android class. */
public class SpeedDestRulesTest {
	private TimeZone mZone;

	@Before
	public void setUp() {
		mZone = TimeZone.getDefault();
		// A fixed offset, so 10:00 becomes 18:00 on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(mZone);
	}

	private static SpeedDest dest(String id, String date, String type, String colour) {
		// Journey data "9" and description "slow" are fixed; only id, date, type and colour vary.
		return new SpeedDest(id, date, type, "9", colour, "slow");
	}

	@Test
	public void captureDateIsShiftedByTheZoneOffset() {
		assertEquals("2025-01-15 18:00:00", dest("CH", "2025-01-15T10:00:00", "1", "1").capture_date);
		// 19:30 plus 8 hours crosses midnight to 03:30 the next day.
		assertEquals("2025-01-16 03:30:00", dest("CH", "2025-01-15T19:30:00", "1", "1").capture_date);
		// A date not in the ISO form gives an empty string, not an exception.
		assertEquals("", dest("CH", "15/01/2025 10:00", "1", "1").capture_date);
	}

	@Test
	public void colourDescriptionAndName() {
		int[] colours = { 0xFFFF0000, 0xFFFFFF00, 0xFF00FF00, 0 };
		for (int c = 1; c <= 4; c++)
			assertEquals(colours[c - 1], dest("CH", "2025-01-15T10:00:00", "1", "" + c).getColor());
		// The description is kept for type 2 and empty for type 1.
		assertEquals("slow", dest("CH", "2025-01-15T10:00:00", "2", "1").getDesc());
		assertEquals("", dest("CH", "2025-01-15T10:00:00", "1", "1").getDesc());
		assertEquals("\u7d05\u78e1\u6d77\u5e95\u96a7\u9053", dest("CH", "2025-01-15T10:00:00", "1", "1").getName());
		// An unknown id has no name.
		assertNull(dest("XX", "2025-01-15T10:00:00", "1", "1").getName());
	}
}
