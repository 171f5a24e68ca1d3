/*
 * Checks HistoryAdapter's binding of a MatrixCursor into six text views. A full row is formatted.
 * A second row has an empty provider, zero or negative numbers and a null date; bound into the
 * same recycled view, it must blank every field and leave none of the first row's text.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.Adapter.HistoryAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterRulesTest {
	/**
	 * Order in which texts reads the fields; the expected arrays follow it: date, current,
	 * provider, cost, use, net.
	 */
	private static final int[] IDS = { R.id.date, R.id.current, R.id.provider, R.id.cost, R.id.use, R.id.net };

	private static String[] texts(View v) {
		String[] t = new String[IDS.length];
		for (int i = 0; i < IDS.length; i++)
			t[i] = ((TextView) v.findViewById(IDS[i])).getText().toString();
		return t;
	}

	@Test
	public void positiveValuesAreFormattedOthersBlankTheRecycledFields() {
		Context ctx = RuntimeEnvironment.getApplication();
		MatrixCursor c = new MatrixCursor(new String[] { "_id", "provider", "current", "diff", "cost", "use", "date" });
		c.addRow(new Object[] { 1, "Shell", 1234, 300, 50, 30, "2025-01-15 08:30:00" });
		c.addRow(new Object[] { 2, "", 0, -5, 0, -1, null });
		HistoryAdapter a = new HistoryAdapter(ctx, c);
		FrameLayout parent = new FrameLayout(ctx);
		View v = a.getView(0, null, parent);
		// Date keeps only the part before the time. Cost gets a "$" prefix and use an "L" suffix.
		// The net field shows the diff column, 300.
		String[] first = { "2025-01-15", "1234", "Shell", "$50", "30L", "300" };
		assertArrayEquals(first, texts(v));
		// Passing v as convertView must return that same view, so the blanks checked next have
		// overwritten the first row's values.
		assertSame(v, a.getView(1, v, parent));
		assertArrayEquals(new String[] { "", "", "", "", "", "" }, texts(v));
		c.close();
	}
}
