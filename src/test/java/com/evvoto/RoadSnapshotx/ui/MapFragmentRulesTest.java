/*
 * Checks MapFragment on a MapActivity that Robolectric builds. It covers three things: the four
 * map layers (camera, harbour and speed pins, and traffic) toggle and store their choice; giving a
 * camera's page slot to another camera turns the old camera's pin white; and a first run gives the
 * default cameras the page-five pins. The map is the stub GoogleMap, so markers and the traffic
 * flag are read straight off it. Cameras are loaded from the app's database with the zh locale
 * before the activity starts.
 */
package com.evvoto.RoadSnapshotx.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evvoto.RoadSnapshotx.Cams;
import com.evvoto.RoadSnapshotx.MapActivity;
import com.evvoto.RoadSnapshotx.R;
import com.evvoto.RoadSnapshotx.TestSupport;
import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentRulesTest {
	/**
	 * IDS, KEYS and ALL run in parallel. Index i is a layer's menu item, its preference key and
	 * its count with everything shown: 180 camera markers, 10 harbour, 5 speed, and traffic on.
	 */
	private static final int[] IDS = { R.id.mapPin, R.id.mapHarbour, R.id.mapSpeed, R.id.mapTraffic };
	private static final String[] KEYS = { "displaycampin", "displayharbourpin", "displayspeedpin", "displaytraffic" };
	private static final int[] ALL = { 180, 10, 5, 1 };
	private Context ctx;
	private CamManager cm;

	@Before
	public void setUp() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		ctx = RuntimeEnvironment.getApplication();
		cm = CamManager.getInstance(ctx);
	}

	private void loadCams() {
		TestSupport.loadCams(ctx, "zh");
	}

	private static MapFragment startMap() {
		MapActivity a = Robolectric.buildActivity(MapActivity.class).setup().get();
		return (MapFragment) a.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
	}

	/** Camera, harbour and speed markers, and traffic (1 = on). */
	private static int[] shown(MapFragment f) {
		SupportMapFragment map = (SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map);
		return new int[] { f.mMarker.size(), f.mHarbourMarker.size(), f.mSpeedMarker.size(), map.getMap().isTrafficEnabled() ? 1 : 0 };
	}

	private int pin(MapFragment f, String key) {
		// The pin drawable of the marker at the camera's position in the CamManager list, so
		// marker order must follow that list.
		return f.mMarker.get(cm.getPos(key)).getIcon().getResourceId();
	}

	@Test
	public void eachLayerTogglesAndIsStoredThenHiddenAtNextStart() {
		loadCams();
		MapFragment f = startMap();
		assertArrayEquals(ALL, shown(f));
		for (int i = 0; i < 4; i++) {
			// Turning one layer off must clear only that layer's count and store false. The
			// opposite default given to getBoolean proves the value was really written.
			f.itemChecked(IDS[i], false);
			int[] want = ALL.clone();
			want[i] = 0;
			assertArrayEquals(KEYS[i], want, shown(f));
			assertFalse(Utils.getBoolean(ctx, KEYS[i], true));
			f.itemChecked(IDS[i], true);
			assertArrayEquals(ALL, shown(f));
			assertTrue(Utils.getBoolean(ctx, KEYS[i], false));
		}
		// With every key false, a newly started map shows no layer, so the stored choices are read
		// at start.
		for (String key : KEYS)
			Utils.setBoolean(ctx, key, false);
		assertArrayEquals(new int[4], shown(startMap()));
	}

	@Test
	public void assigningATakenSlotGivesTheOldCameraAWhitePin() {
		// Slot p0_0 is given K107F before the map starts. The store is written in the background,
		// hence the wait.
		Cams.setCam(ctx, "p0_0", "K107F", "old", 0, 0);
		TestSupport.idleUntil(() -> Cams.getKeyByCam(ctx, "p0_0").equals("K107F"));
		loadCams();
		MapFragment f = startMap();
		// The camera in slot p0_0 shows drawable p0_1.
		assertEquals(R.drawable.p0_1, pin(f, "K107F"));
		// Choosing H803F's position for slot 0 moves the slot's pin to H803F. K107F, which held
		// the slot, gets the white pin.
		f.onActivityResult(0, cm.getPos("H803F"));
		assertEquals(R.drawable.map_pin_white, pin(f, "K107F"));
		assertEquals(R.drawable.p0_1, pin(f, "H803F"));
		// The old camera's marker snippet is its position in the camera list, as text.
		assertEquals("" + cm.getPos("K107F"), f.mMarker.get(cm.getPos("K107F")).getSnippet());
		// The change reaches the CamManager data as well as the markers.
		assertEquals(R.drawable.map_pin_white, cm.getData().get(cm.getPos("K107F")).getRes());
		assertEquals(R.drawable.p0_1, cm.getData().get(cm.getPos("H803F")).getRes());
		TestSupport.idleUntil(() -> Cams.getKeyByCam(ctx, "p0_0").equals("H803F"));
		assertEquals(R.drawable.map_pin_white, Cams.getMapPin(ctx, "K107F"));
	}

	@Test
	public void firstRunDefaultCamerasGetPageFivePins() {
		loadCams();
		// A first run of the pager assigns the default cameras. The wait ends once the last slot,
		// p4_5, holds H702F.
		Robolectric.buildActivity(PagerContainer.class).setup();
		TestSupport.idleUntil(() -> Cams.getKeyByCam(ctx, "p4_5").equals("H702F"));
		String[] keys = { "K107F", "H215F", "K952F", "H802F", "K901F", "H702F" };
		for (int x = 0; x < 6; x++) {
			// Slot x on page five takes map_pin[24 + x], after four pages of six slots: K107F at x
			// = 0 gets map_pin[24], which the check below expects to be p4_1.
			assertEquals(keys[x], Cams.map_pin[24 + x], cm.getData().get(cm.getPos(keys[x])).getRes());
			assertEquals(keys[x], Cams.map_pin[24 + x], Cams.getMapPin(ctx, keys[x]));
		}
		assertEquals(R.drawable.p4_1, Cams.getMapPin(ctx, "K107F"));
		// A map started afterwards uses the stored pin.
		assertEquals(R.drawable.p4_1, pin(startMap(), "K107F"));
	}
}
