/*
 * Drives MapActivity, opened from the Dashboard map button. It counts markers per layer, reads the
 * harbour journey-time info window, and toggles the camera, harbour and traffic layers and the map
 * type. It then follows a camera marker to CamPreview, through its share and set-position actions,
 * and back to the map. Markers are found by walking the map's view for TextViews whose parent
 * takes clicks, so counts and pins come from the drawn rows. The slot assignment returns to the
 * map as an activity result passed with receiveResult.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.DAO.SpeedManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.Utils.Utils;
import com.evvoto.RoadSnapshotx.ui.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The map and its layers, the camera preview and assigning a camera to a slot. */
@RunWith(RobolectricTestRunner.class)
public class MapJobTest extends JobBase {
	/**
	 * Set by openMap. Every helper below reads the map through it, so openMap must run first.
	 */
	private MapActivity map;

	private void openMap() {
		map = start(MapActivity.class, click(startDashboard(), R.id.home_btn_map));
	}

	private SupportMapFragment maps() {
		MapFragment f = (MapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_fragment);
		// The map is a child fragment of MapFragment, hence the two lookups.
		return (SupportMapFragment) f.getChildFragmentManager().findFragmentById(R.id.map);
	}

	/** The stand-in map shows each marker as a tappable row labelled with its title or snippet. */
	private View marker(String label) {
		for (TextView t : all(maps().getView(), TextView.class))
			if (((View) t.getParent()).hasOnClickListeners() && label.equals(t.getText().toString()))
				return (View) t.getParent();
		return null;
	}

	private int pin(String label) {
		// The row's first child holds the pin image.
		return resId(((ViewGroup) marker(label)).getChildAt(0));
	}

	private int markers() {
		int n = 0;
		for (TextView t : all(maps().getView(), TextView.class))
			if (((View) t.getParent()).hasOnClickListeners())
				n++;
		return n;
	}

	@Test
	public void mapShowsMarkersLayersTrafficTypeAndHarbourJourneyTimes() {
		installPro();
		// Two journey-time rows from H1, to CH and to WH, served on the journey-time feed. The
		// info window fills one destination line per row.
		TestSupport.put("data.one.gov.hk/others/td/journeytime.xml", "<j><r><LOCATION_ID>H1</LOCATION_ID>"
				+ "<DESTINATION_ID>CH</DESTINATION_ID><CAPTURE_DATE>2025-01-15T08:30:00</CAPTURE_DATE>"
				+ "<JOURNEY_TYPE>1</JOURNEY_TYPE><JOURNEY_DATA>12</JOURNEY_DATA><COLOUR_ID>2</COLOUR_ID><JOURNEY_DESC/></r>"
				+ "<r><LOCATION_ID>H1</LOCATION_ID><DESTINATION_ID>WH</DESTINATION_ID>"
				+ "<CAPTURE_DATE>2025-01-15T08:30:00</CAPTURE_DATE><JOURNEY_TYPE>1</JOURNEY_TYPE>"
				+ "<JOURNEY_DATA>9</JOURNEY_DATA><COLOUR_ID>3</COLOUR_ID><JOURNEY_DESC/></r></j>");
		openMap();
		// Waits until SpeedManager holds one entry, so its marker is drawn before counting.
		TestSupport.idleUntil(() -> SpeedManager.getInstance(map).size() == 1);
		int cams = CamManager.getInstance(map).getData().size();
		// Traced by the toggles below: camera pins off leaves 15, and harbour off with pins back
		// on leaves cams + 5. So the harbour layer adds 10, and 5 markers stay through both
		// toggles.
		assertEquals(cams + 10 + 5, markers());
		assertEquals(R.drawable.map_pin_white, pin("0"));
		assertEquals(R.drawable.speed_meter_pin, pin("SJ1"));

		marker("H1").performClick();
		View info = maps().getView();
		assertEquals("紅磡海底隧道", text(info, R.id.dest1));
		assertEquals("12 min", text(info, R.id.speed1));
		assertEquals("西區海底隧道", text(info, R.id.dest2));
		assertEquals("9 min", text(info, R.id.speed2));
		// Only two rows were served, so the third destination line is hidden.
		assertEquals(View.GONE, info.findViewById(R.id.dest3).getVisibility());

		map.findViewById(R.id.mapPin).performClick();
		assertEquals(15, markers());
		// Each layer toggle is written to preferences under its own key. Reading false despite the
		// default of true proves the write happened.
		assertFalse(Utils.getBoolean(map, "displaycampin", true));
		map.findViewById(R.id.mapPin).performClick();
		map.findViewById(R.id.mapHarbour).performClick();
		assertEquals(cams + 5, markers());
		assertFalse(Utils.getBoolean(map, "displayharbourpin", true));

		GoogleMap g = maps().getMap();
		// Traffic starts enabled; its button turns it off on the same GoogleMap object and stores
		// the choice.
		assertTrue(g.isTrafficEnabled());
		map.findViewById(R.id.mapTraffic).performClick();
		assertFalse(g.isTrafficEnabled());
		assertFalse(Utils.getBoolean(map, "displaytraffic", true));

		Menu menu = new RoboMenu(map);
		map.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		// The first options menu item switches the map to hybrid.
		map.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(0));
		assertEquals(GoogleMap.MAP_TYPE_HYBRID, g.getMapType());
	}

	@Test
	public void cameraMarkerOpensPreviewWhoseSetPositionSavesTheCameraInThatSlot() {
		openMap();
		// Marker labels are the camera's index in the manager's list, so marker "3" is item 3,
		// matching the "index" extra checked later.
		CamItem cam = CamManager.getInstance(map).getData().get(3);
		marker("3").performClick();
		Intent request = shadowOf(map).getNextStartedActivity();
		assertEquals(CamPreview.class.getName(), request.getComponent().getClassName());
		// The preview is requested by camera key.
		assertEquals(cam.getKey(), request.getStringExtra("key"));

		CamPreview preview = start(CamPreview.class, request);
		assertEquals(cam.getChiDesc(), text(preview.getWindow().getDecorView(), R.id.tv));
		TestSupport.idleUntil(() -> fetched(preview.findViewById(R.id.iv)));
		// No map to be had: the progress dialog closes and nothing is shared.
		preview.findViewById(R.id.btnShare).performClick();
		// A hit count of 1 shows the map was requested. The dialog check makes sure the failure
		// path has finished before the started-activity queue is peeked.
		TestSupport.idleUntil(() -> TestSupport.hits(STATIC_MAP) == 1 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(null, shadowOf(preview).peekNextStartedActivity());
		// Serving a 320x240 PNG makes the second share succeed. It requests the map again (hits 2)
		// rather than reusing the first attempt.
		TestSupport.FILES.put(STATIC_MAP, TestSupport.image(320, 240, "png"));
		preview.findViewById(R.id.btnShare).performClick();
		TestSupport.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(preview).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(2, TestSupport.hits(STATIC_MAP));

		preview.findViewById(R.id.btnSet).performClick();
		AlertDialog slots = ShadowAlertDialog.getLatestAlertDialog();
		// 30 slots: five camera pages of six.
		assertEquals(30, slots.getListView().getAdapter().getCount());
		// Item 7 is page 1, slot 1. The result carries setpos 7 and index 3, and the map stores
		// the key under "p1_1".
		shadowOf(slots).clickOnItem(7);
		assertTrue(preview.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
		Intent result = shadowOf(preview).getResultIntent();
		assertEquals(7, result.getIntExtra("setpos", -1));
		assertEquals(3, result.getIntExtra("index", -1));

		// Hands the preview's result to the map, as the system would when the preview finishes.
		shadowOf(map).receiveResult(request, Activity.RESULT_OK, result);
		TestSupport.idleUntil(() -> cam.getKey().equals(Cams.getKeyByCam(map, "p1_1")));
		// The camera's marker now shows the pin of its new slot, and a toast names the camera.
		assertEquals(R.drawable.p1_2, pin("3"));
		assertEquals(map.getString(R.string.dialog_set) + ": " + cam.getChiDesc(), ShadowToast.getTextOfLatestToast());
	}
}
