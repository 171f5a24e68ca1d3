/*
 * Checks DataBaseHelper against a real database reached through Robolectric's application context:
 * the seeded camera table, insert, update and delete of history rows, and aggregates that pick
 * rows by their stored date rather than by insert order. Each test opens the database in setUp and
 * closes it in tearDown. The tests expect each run to begin with no history rows, as the first
 * assertion of the zero-average test shows.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperRulesTest {
	private DataBaseHelper db;

	@Before
	public void setUp() {
		db = new DataBaseHelper(RuntimeEnvironment.getApplication());
		db.openDataBase();
	}

	@After
	public void tearDown() {
		db.close();
	}

	/** A stored date, in UTC as SQLite's 'now'. */
	private static String daysAgo(int days) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("UTC"));
		// The long constant widens days before the multiply, so 100 days (8,640,000,000 ms) does
		// not overflow int. The result is formatted in UTC so it compares directly with SQLite's
		// UTC 'now'.
		return f.format(new Date(System.currentTimeMillis() - days * 86400000L));
	}

	@Test
	public void seededCameras() {
		Cursor c = db.db_query_cam_all();
		// 180 seeded cameras. The loop then requires exactly one row whose column 0 is K107F, with
		// its English description and latitude read by column name.
		assertEquals(180, c.getCount());
		int found = 0;
		while (c.moveToNext())
			if (c.getString(0).equals("K107F")) {
				assertEquals("Cross Harbour Tunnel Kowloon Side", c.getString(c.getColumnIndex("en-desc")));
				assertEquals("22.302666", c.getString(c.getColumnIndex("latitude")));
				found++;
			}
		c.close();
		assertEquals(1, found);
	}

	@Test
	public void insertUpdateDelete() {
		long id = db.insertHistory("Shell", 1000, 0, 50, 30);
		assertTrue(id > 0);
		// Update finds the row by its id passed as a string and returns the number of rows
		// changed, so the id one past the inserted row changes 0.
		assertEquals(1, db.updateHistory("" + id, 1400, 400, 60, 35));
		assertEquals(0, db.updateHistory("" + (id + 1), 1, 1, 1, 1));
		assertEquals(1400, db.db_query_last_miles());
		// 60 is the updated cost, so the total reads the updated row and not the inserted 50.
		assertEquals(60, db.db_query_total_cost());
		assertTrue(db.delete(DataBaseHelper.HISTORY, (int) id));
		// A second delete of the same id finds nothing and returns false.
		assertFalse(db.delete(DataBaseHelper.HISTORY, (int) id));
		assertEquals(0, db.db_query_history_size());
	}

	@Test
	public void aggregatesTakeTheNewestByDate() {
		long newest = db.insertHistory("A", 1700, 300, 30, 20, daysAgo(1));
		db.insertHistory("A", 1000, 0, 50, 20, daysAgo(20));
		db.insertHistory("A", 1400, 400, 40, 20, daysAgo(10));
		db.insertHistory("A", 500, 0, 1000, 20, daysAgo(100));
		assertEquals(newest, db.db_query_newest_id());
		// The newest row was inserted first, yet it supplies last_miles 1700. The km total is 700
		// = 300 + 400 + 0 + 0, the sum of the diffs. The cost total is 1120 = 30 + 50 + 40 + 1000.
		// The all-time average below is 1090 = 50 + 40 + 1000 over those 700 km.
		assertEquals(1700, db.db_query_last_miles());
		assertEquals(700, db.db_query_km_total());
		assertEquals(1120, db.db_query_total_cost());
		assertEquals(4, db.db_query_history_size());
		// the newest's cost is left out; the three-month window also leaves out the 100-day-old row
		assertEquals(1090f / 700, db.db_query_average(), 1e-4);
		// Only 50 and 40 remain in the window, so the cost is 90. The km stay 700 because the
		// dropped 100-day row's diff is 0.
		assertEquals(90f / 700, db.db_query_average_three_month(), 1e-4);
	}

	@Test
	public void fewReadingsGiveZeroAndMonthAverageIsTruncated() {
		// With no rows, and again with a single reading, the three-month average is 0.
		assertEquals(0f, db.db_query_average_three_month(), 0);
		db.insertHistory("A", 1000, 0, 10, 20, daysAgo(0));
		assertEquals(0f, db.db_query_average_three_month(), 0);
		db.insertHistory("A", 1100, 100, 15, 20, daysAgo(0));
		db.insertHistory("A", 900, 0, 1000, 20, daysAgo(62));
		// The two readings from today cost 10 and 15: 25 / 2 = 12.5, truncated to 12. The 1000
		// from 62 days ago lies outside the month and is not counted.
		assertEquals(12, db.db_query_average_current_amount());
	}
}
