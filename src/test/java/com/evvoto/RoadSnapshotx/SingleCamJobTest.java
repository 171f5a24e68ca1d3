/*
 * Drives the SingleCam screen from the Dashboard button. A region spinner and a camera spinner
 * pick one camera whose snapshot is fetched; Next and Last step through the list, and a tap shows
 * a full view that Back hides. The chosen camera and region come back when the screen starts again
 * with the same intent. A locale changed in preferences while the screen is paused rebuilds both
 * spinners on resume, once the camera list has reloaded.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.evvoto.RoadSnapshotx.DAO.CamManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The single camera screen. */
@RunWith(RobolectricTestRunner.class)
public class SingleCamJobTest extends JobBase {

	/**
	 * Ready when the camera spinner has the position, has it selected, and the name label shows
	 * the same item; only then is the snapshot checked.
	 */
	private static void waitForCamera(SingleCam s, int pos) {
		Spinner cams = (Spinner) s.findViewById(R.id.mArea);
		TestSupport.idleUntil(() -> cams.getCount() > pos && cams.getSelectedItemPosition() == pos
				&& cams.getItemAtPosition(pos).equals(text(s.getWindow().getDecorView(), R.id.mAreaName)));
		assertTrue(fetched(s.findViewById(R.id.mView)));
	}

	@Test
	public void singleButtonShowsChosenCameraStepsFullViewAndRestoresTheChoice() {
		Intent intent = click(startDashboard(), R.id.home_btn_single);
		SingleCam s = start(SingleCam.class, intent);
		Spinner regions = (Spinner) s.findViewById(R.id.mMap);
		Spinner cams = (Spinner) s.findViewById(R.id.mArea);
		TestSupport.idleUntil(() -> cams.getCount() > 3);
		// One region entry for each region CamManager lists.
		assertEquals(CamManager.getInstance(s).getRegionArray().size(), regions.getCount());

		cams.setSelection(2);
		waitForCamera(s, 2);
		// Next moves to position 3 and Last moves back to 2.
		s.findViewById(R.id.mBtnNext).performClick();
		waitForCamera(s, 3);
		s.findViewById(R.id.mBtnLast).performClick();
		waitForCamera(s, 2);

		s.findViewById(R.id.mView).performClick();
		ImageView full = (ImageView) s.findViewById(R.id.mFullView);
		assertEquals(View.VISIBLE, full.getVisibility());
		// The full view holds a bitmap 320 pixels high.
		assertEquals(320, ((BitmapDrawable) full.getDrawable()).getBitmap().getHeight());
		// Back is consumed while the full view shows, hiding it instead of leaving the screen.
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.GONE, full.getVisibility());

		// A new SingleCam started with the same intent reopens camera 2.
		waitForCamera(start(SingleCam.class, intent), 2);
	}

	@Test
	public void regionChangeIsRestoredNextTime() {
		Intent intent = click(startDashboard(), R.id.home_btn_single);
		SingleCam s = start(SingleCam.class, intent);
		Spinner cams = (Spinner) s.findViewById(R.id.mArea);
		TestSupport.idleUntil(() -> cams.getCount() > 3);
		// A new start shows camera 0 of the first region.
		assertEquals(0, cams.getSelectedItemPosition());
		((Spinner) s.findViewById(R.id.mMap)).setSelection(1);
		// The region choice is saved as mLastMapPos; the test waits for the write before starting
		// again.
		TestSupport.idleUntil(() -> PreferenceManager.getDefaultSharedPreferences(s).getInt("mLastMapPos", 0) == 1);

		Spinner regions = (Spinner) start(SingleCam.class, intent).findViewById(R.id.mMap);
		TestSupport.idle();
		assertEquals(1, regions.getSelectedItemPosition());
	}

	@Test
	public void languageChangedWhileAwayRebuildsTheSpinnersAfterTheReload() {
		Intent intent = click(startDashboard(), R.id.home_btn_single);
		ActivityController<SingleCam> c = Robolectric.buildActivity(SingleCam.class, intent).setup();
		Spinner regions = (Spinner) c.get().findViewById(R.id.mMap);
		// Names are English at first.
		assertEquals("Hong Kong Island", regions.getItemAtPosition(0));
		c.pause();
		// commit writes synchronously, so the change is in place before resume.
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("locale", "zh").commit();
		c.resume();
		// After resume, the list reloads in zh and the spinner shows the first region's zh name.
		TestSupport.idleUntil(() -> "\u9999\u6e2f\u5cf6".equals(regions.getItemAtPosition(0)));
	}
}
