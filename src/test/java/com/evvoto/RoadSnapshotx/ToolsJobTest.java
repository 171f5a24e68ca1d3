/*
 * Calls app helpers that have no screen of their own directly: the fuel history database and its
 * list adapter, the language setting, coordinate formatting and the location service error texts.
 * The context comes from JobBase.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.location.Location;
import android.view.View;
import android.widget.LinearLayout;

import com.evvoto.RoadSnapshotx.Adapter.HistoryAdapter;
import com.evvoto.RoadSnapshotx.Utils.LocationServiceErrorMessages;
import com.evvoto.RoadSnapshotx.Utils.LocationUtils;
import com.google.android.gms.common.ConnectionResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parts with no screen of their own, called directly. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobTest extends JobBase {

	@Test
	public void historyLanguageLocationAndErrorTextsWorkWhenCalled() {
		DataBaseHelper db = new DataBaseHelper(ctx);
		db.openDataBase();
		// An old record with an explicit date. Its id is kept so it can be deleted later.
		long old = db.insertHistory("Shell", 1000, 0, 300, 20, "2000-01-10 10:00:00");
		// Inserted without a date, and the row below shows today's date for it.
		long id = db.insertOrUpdateHistory("Esso", 1400, 400, 350, 25);
		assertEquals(1, db.updateHistory("" + id, 1450, 450, 360, 26));
		// Totals across both records: net 0 + 450 = 450, cost 300 + 360 = 660, and 1450 is the
		// newer reading.
		assertEquals(450, db.db_query_km_total());
		assertEquals(660, db.db_query_total_cost());
		assertEquals(1450, db.db_query_last_miles());
		Cursor c = db.db_query_all();
		assertEquals(2, c.getCount());
		// Row 0 is the Esso record, shown with cost prefixed by "$" and use suffixed by "L".
		View row = new HistoryAdapter(ctx, c).getView(0, null, new LinearLayout(ctx));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), text(row, R.id.date));
		assertEquals("Esso", text(row, R.id.provider));
		assertEquals("1450", text(row, R.id.current));
		assertEquals("450", text(row, R.id.net));
		assertEquals("$360", text(row, R.id.cost));
		assertEquals("26L", text(row, R.id.use));
		c.close();
		assertTrue(db.delete(DataBaseHelper.HISTORY, (int) old));
		// Deleting the same id a second time finds no row and returns false.
		assertFalse(db.delete(DataBaseHelper.HISTORY, (int) old));
		// Only Esso's 360 remains once the old 300 is gone.
		assertEquals(360, db.db_query_total_cost());
		db.close();

		Language.setLanguage(ctx, "zh");
		TestSupport.idleUntil(() -> "zh".equals(Language.getLanguage(ctx)));
		// "auto" is expected to resolve to "en" under the test's default locale. The setting is
		// applied in the background, hence the waits.
		Language.setLanguage(ctx, "auto");
		TestSupport.idleUntil(() -> "en".equals(Language.getLanguage(ctx)));

		Location here = new Location("gps");
		here.setLatitude(22.3);
		here.setLongitude(114.17);
		// Coordinates are formatted with six decimals, and a null location gives an empty string.
		assertEquals("22.300000, 114.170000", LocationUtils.getLatLng(ctx, here));
		assertEquals("", LocationUtils.getLatLng(ctx, null));
		assertEquals(ctx.getString(R.string.connection_error_network),
				LocationServiceErrorMessages.getErrorString(ctx, ConnectionResult.NETWORK_ERROR));
		assertEquals(ctx.getString(R.string.connection_error_unknown),
				LocationServiceErrorMessages.getErrorString(ctx, -42));
	}
}
