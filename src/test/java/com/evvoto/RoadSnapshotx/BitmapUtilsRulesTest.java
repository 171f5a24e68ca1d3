package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.evvoto.RoadSnapshotx.Utils.BitmapUtils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsRulesTest {
	private static final String SNAP = "tdcctv.data.one.gov.hk/K107F.JPG";
	private static final String MAP = "maps.googleapis.com/maps/api/staticmap";
	private Context ctx;

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
	}

	private Bitmap snapshot(String path, String key) {
		Object[] r = new Object[2];
		BitmapUtils.fetchImageWithTimeCheck(ctx, "http://" + path, key, "cookie", null, (cookie, b) -> {
			r[0] = cookie;
			r[1] = b;
		});
		TestSupport.idleUntil(() -> r[0] != null);
		return (Bitmap) r[1];
	}

	private Bitmap map() {
		Object[] r = new Object[1];
		BitmapUtils.fetchMap(ctx, "http://" + MAP + "?zoom=15&center=22.3,114.18", "K107F", "15", (cookie, b) -> r[0] = b == null ? "null" : b);
		TestSupport.idleUntil(() -> r[0] != null);
		return r[0] instanceof Bitmap ? (Bitmap) r[0] : null;
	}

	@Test
	public void snapshotIsAnsweredFromCacheForTwoMinutes() {
		assertEquals(320, snapshot(SNAP, "K107F").getWidth());
		assertTrue(new File(ctx.getExternalCacheDir(), "K107F.tmp").exists());
		TestSupport.idleUntil(() -> !Cams.isTimeToRefresh(ctx, "K107F"));
		assertNotNull(snapshot(SNAP, "K107F"));
		assertEquals(1, TestSupport.hits(SNAP));
		PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putLong("timeK107F", System.currentTimeMillis() - 121000).commit();
		assertNotNull(snapshot(SNAP, "K107F"));
		assertEquals(2, TestSupport.hits(SNAP));
		assertNull(snapshot("tdcctv.data.one.gov.hk/NONE.jpg", "NONE"));
	}

	@Test
	public void staticMapIsKeptPerKeyAndZoom() {
		TestSupport.FILES.put(MAP, TestSupport.image(320, 240, "png"));
		assertNotNull(map());
		assertTrue(new File(Environment.getExternalStorageDirectory(),
				"Android/data/" + ctx.getPackageName() + "/cache/map_K107F_15.tmp").exists());
		assertNotNull(map());
		assertEquals(1, TestSupport.hits(MAP));
	}
}
