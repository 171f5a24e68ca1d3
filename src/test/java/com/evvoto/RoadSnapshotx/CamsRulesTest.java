package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CamsRulesTest {
	private Context ctx;

	@Before
	public void setUp() {
		ctx = RuntimeEnvironment.getApplication();
	}

	@Test
	public void slotRoundTripAndPins() {
		assertFalse(Cams.isAnyCamSet(ctx));
		Cams.setCam(ctx, "p1_2", "K107F", "Tunnel", 22.5f, 114.25f);
		TestSupport.idleUntil(() -> Cams.getKeyByCam(ctx, "p1_2").equals("K107F"));
		assertArrayEquals(new String[] { "K107F", "Tunnel", "22.5", "114.25" }, Cams.getDataByCam(ctx, "p1_2"));
		assertEquals("Tunnel", Cams.getDescByCam(ctx, "p1_2"));
		assertArrayEquals(new String[] { "", "", "0", "0" }, Cams.getDataByCam(ctx, "p0_0"));
		assertTrue(Cams.isAnyCamSet(ctx));
		assertEquals(R.drawable.p1_3, Cams.getMapPin(ctx, "K107F"));
		assertEquals(R.drawable.map_pin_white, Cams.getMapPin(ctx, "H803F"));
	}

	@Test
	public void titlesRefreshTimeAndZoom() {
		assertEquals("Page 1", Cams.getTitle(ctx, 0));
		Cams.setTitle(ctx, 4, "Home");
		TestSupport.idleUntil(() -> Cams.getTitle(ctx, 4).equals("Home"));
		assertEquals("Home", Cams.getCamPageString(ctx)[4]);
		assertEquals("Page 4", Cams.getTitle(ctx, 3));
		assertEquals("", Cams.getTitle(ctx, 5));
		assertEquals("", Cams.getTitle(ctx, -1));

		assertTrue(Cams.isTimeToRefresh(ctx, "K107F"));
		Cams.setTime(ctx, "K107F");
		TestSupport.idleUntil(() -> !Cams.isTimeToRefresh(ctx, "K107F"));
		assertTrue(Cams.isTimeToRefresh(ctx, "H803F"));
		assertEquals(17, Cams.getZoom(ctx));
	}
}
