/*
 * Checks PagerContainer's choice of start page and its zoom buttons, with cameras loaded through
 * TestSupport in zh. With no stored default, the pager opens index 4 and writes it back. A stored
 * value of 99 opens index 5, the nearby page. The zoom test opens the full view on the first
 * camera and presses past each end to check that the buttons disable and the stored zoom stops.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.evvoto.RoadSnapshotx.ui.PagerContainer;
import com.evvoto.RoadSnapshotx.ui.PagerContainerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerContainerFragmentRulesTest {
	private Context ctx;
	private CamManager cm;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
		cm = TestSupport.loadCams(ctx, "zh");
	}

	private PagerContainer start() {
		PagerContainer a = Robolectric.buildActivity(PagerContainer.class).setup().get();
		TestSupport.idle();
		return a;
	}

	private static int page(PagerContainer a) {
		return ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem();
	}

	@Test
	public void unsetDefaultPageOpensAndStoresPageFive() {
		assertEquals(4, page(start()));
		// The chosen page is written back so the next start reads it.
		assertEquals(4, Utils.getInt(ctx, PagerContainerFragment.SET_DEFAULT_PAGE));
	}

	@Test
	public void storedGpsDefaultOpensTheNearbyPage() {
		Utils.setInt(ctx, PagerContainerFragment.SET_DEFAULT_PAGE, 99);
		// A value beyond the camera pages selects index 5.
		assertEquals(5, page(start()));
	}

	@Test
	public void zoomButtonsStopAt13And19AndStoreTheZoom() {
		PagerContainer a = start();
		// Opens the full view for the first camera; the zoom buttons belong to it.
		a.onCamClicked(cm.getData().get(0));
		View up = a.findViewById(R.id.mBtnZoomUp);
		View down = a.findViewById(R.id.mBtnZoomDown);
		for (int i = 0; i < 3; i++)
			up.performClick();
		// Up disables at the top while down stays on.
		assertFalse(up.isEnabled());
		assertTrue(down.isEnabled());
		// The zoom is stored asynchronously, so the test waits for the write.
		TestSupport.idleUntil(() -> Cams.getZoom(ctx) == 19);
		// From 19, seven presses overshoot 13 by one. Down disables at 13 and the extra press
		// changes nothing.
		for (int i = 0; i < 7; i++)
			down.performClick();
		assertFalse(down.isEnabled());
		assertTrue(up.isEnabled());
		TestSupport.idleUntil(() -> Cams.getZoom(ctx) == 13);
		// Runs any pending tasks, then checks again that no late write moved the zoom off 13.
		TestSupport.idle();
		assertEquals(13, Cams.getZoom(ctx));
	}
}
