/*
 * Drives PagerContainer from the Dashboard start button. It covers the default page and its six
 * cameras, renaming a page from the title, the full view with its map, zoom, share and map button,
 * clearing a slot by long press, the same actions after turning to landscape, and the nearby page
 * fed by a simulated location. openPager runs first in every test. page(n) searches the
 * container's child fragments on each call, so it still finds the fragments recreated after a
 * configuration change. Camera slots have view ids 10000 plus slot on a camera page and 10050 plus
 * index on the nearby page.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.ui.GPSFragment;
import com.evvoto.RoadSnapshotx.ui.PagerContainer;
import com.evvoto.RoadSnapshotx.ui.PagerFragment;
import com.evvoto.RoadSnapshotx.ui.widget.AutoResizeTextView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The camera pages, the full view, clearing a slot, the nearby cameras page. */
@RunWith(RobolectricTestRunner.class)
public class PagerJobTest extends JobBase {
	/**
	 * Keys expected in slots p4_0 to p4_5 of page index 4 after the first start.
	 */
	private static final String[] DEFAULTS = { "K107F", "H215F", "K952F", "H802F", "K901F", "H702F" };
	/**
	 * Kept so the landscape test can change the configuration and fetch the recreated activity.
	 */
	private ActivityController<PagerContainer> controller;
	private PagerContainer pager;

	/** Dashboard start button, then waits until page 5 shows the six default cameras' snapshots. */
	private View openPager() {
		controller = Robolectric.buildActivity(PagerContainer.class, click(startDashboard(), R.id.home_btn_start)).setup();
		pager = controller.get();
		// The defaults are written in the background; the 15 s reload shows them if the first pass came early.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		// Waits for page 4's last slot, id 10005, to show a fetched snapshot.
		TestSupport.idleUntil(() -> page(4) != null && fetched(page(4).findViewById(10005)));
		return page(4);
	}

	/** The shown page: 0 to 4 the camera pages, 5 the nearby cameras. */
	private View page(int num) {
		Fragment container = pager.getSupportFragmentManager().findFragmentById(android.R.id.content);
		for (Fragment f : container.getChildFragmentManager().getFragments())
			if (f instanceof PagerFragment ? f.getArguments().getInt("num") == num : f instanceof GPSFragment && num == 5)
				return f.getView();
		return null;
	}

	private static String caption(View page, int slot) {
		// Slot order is the traversal order of the page's AutoResizeTextView captions.
		return all(page, AutoResizeTextView.class).get(slot).getText().toString();
	}

	@Test
	public void startButtonShowsDefaultCamerasOnPage5AndTitleTapOpensPageSetup() {
		View page = openPager();
		ViewPager vp = (ViewPager) pager.findViewById(R.id.pager);
		// Six pages: five camera pages and the nearby page. Index 4 is current by default.
		assertEquals(6, vp.getAdapter().getCount());
		assertEquals(4, vp.getCurrentItem());
		for (int slot = 0; slot < 6; slot++) {
			assertEquals(DEFAULTS[slot], Cams.getKeyByCam(ctx, "p4_" + slot));
			assertEquals(Cams.getDescByCam(ctx, "p4_" + slot), caption(page, slot));
			assertTrue(fetched(page.findViewById(10000 + slot)));
		}

		View title = pager.findViewById(R.id.indicator);
		long now = SystemClock.uptimeMillis();
		float x = title.getWidth() / 2f, y = title.getHeight() / 2f;
		// A raw down and up 50 ms apart at the title's centre counts as a tap, and the dialog
		// opens prefilled.
		title.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		title.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText name = (EditText) dialog.findViewById(R.id.etTitle);
		// The default title for index 4 is "Page 5". The default box is ticked because this page
		// is the default.
		assertEquals("Page 5", name.getText().toString());
		assertTrue(((CheckBox) dialog.findViewById(R.id.cbDefault)).isChecked());
		name.setText("Home");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The new title is stored for index 4 in the background, so the test waits for it.
		TestSupport.idleUntil(() -> "Home".equals(Cams.getTitle(ctx, 4)));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void tapOnFilledSlotShowsFullViewWithMapZoomShareAndMapButton() {
		// Serving a static map image lets the full view show a map and enable sharing.
		TestSupport.FILES.put(STATIC_MAP, TestSupport.image(320, 240, "png"));
		View page = openPager();
		page.findViewById(10000).performClick();
		View full = pager.findViewById(R.id.mFullView);
		assertEquals(View.VISIBLE, full.getVisibility());
		assertEquals(Cams.getDescByCam(ctx, "p4_0"), text(full, R.id.cam_desc));
		assertTrue(fetched(full.findViewById(R.id.mStreetView)));
		// The test waits for share to be enabled before checking that the map image was fetched.
		TestSupport.idleUntil(() -> full.findViewById(R.id.mBtnShare).isEnabled());
		assertTrue(fetched(full.findViewById(R.id.mMapView)));

		full.findViewById(R.id.mBtnZoomUp).performClick();
		TestSupport.idleUntil(() -> Cams.getZoom(ctx) == 18 && full.findViewById(R.id.mBtnShare).isEnabled());
		// One map request on opening and one more after zooming to 18.
		assertEquals(2, TestSupport.hits(STATIC_MAP));

		Intent map = click(pager, R.id.mBtnMap);
		assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
		// The map button centres on slot 0's camera, K107F, at latitude 22.302666.
		assertEquals(22.302666f, map.getFloatExtra("centerlat", 0), 1e-5);

		full.findViewById(R.id.mBtnShare).performClick();
		TestSupport.idleUntil(() -> shadowOf(pager).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(pager).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		// The shared intent points at a JPEG file that has actually been written, so its length is
		// above 0.
		assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);

		// Tapping the full view hides it.
		full.performClick();
		assertEquals(View.GONE, full.getVisibility());
		// A tap on slot 0 of page index 3 starts MapActivity instead of showing a full view.
		page(3).findViewById(10000).performClick();
		assertEquals(MapActivity.class.getName(), shadowOf(pager).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void longPressOnFilledSlotClearsItAfterConfirming() {
		View page = openPager();
		// Pressed, held past the long-press time and released: the release opens no full view.
		View slot = page.findViewById(10001);
		long now = SystemClock.uptimeMillis();
		slot.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Advancing the main looper by 1 s lets the long-press timeout fire while the finger is
		// still down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		slot.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 5, 5, 0));
		TestSupport.idle();
		assertEquals(View.GONE, pager.findViewById(R.id.mFullView).getVisibility());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(pager.getString(R.string.delete_cam), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Confirming clears the key in the background, so the test waits until slot 1's key is
		// empty.
		TestSupport.idleUntil(() -> Cams.getKeyByCam(ctx, "p4_1").isEmpty());

		assertEquals(pager.getString(R.string.not_set), caption(page, 1));
		// The cleared slot shows a resource placeholder and the not-set caption, while slot 0
		// keeps K107F.
		assertEquals(R.drawable.p4_2, resId(page.findViewById(10001)));
		assertEquals("K107F", Cams.getKeyByCam(ctx, "p4_0"));
	}

	@Test
	public void afterTurningToLandscapeTapLongPressAndLocationReachTheShownPages() {
		openPager();
		Configuration land = new Configuration(pager.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		land.screenWidthDp = 640;
		land.screenHeightDp = 360;
		// The activity is recreated, so pager must be read again from the controller.
		controller.configurationChange(land);
		pager = controller.get();

		page(4).findViewById(10000).performClick();
		assertEquals(View.VISIBLE, pager.findViewById(R.id.mFullView).getVisibility());
		pager.findViewById(R.id.mFullView).performClick();
		// performLongClick skips the touch timing that the portrait test goes through.
		page(4).findViewById(10001).performLongClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(pager.getString(R.string.not_set), caption(page(4), 1));
		// The location arrives through the LocationManager shadow; the test waits for the nearby
		// page's first slot to fetch.
		simulateLocation();
		TestSupport.idleUntil(() -> fetched(page(5).findViewById(10050)));
	}

	private void simulateLocation() {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(22.302666);
		here.setLongitude(114.180565);
		here.setTime(System.currentTimeMillis());
		// A fix at K107F's coordinates, timestamped now.
		shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
	}

	@Test
	public void sixthPageShowsSixNearestCamerasWithDistancesAndLocksWithoutPro() {
		openPager();
		((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(5);
		simulateLocation();
		View gps = page(5);
		TestSupport.idleUntil(() -> fetched(gps.findViewById(10050)));

		// The nearest camera is K107F, also the camera in p4_0, so their descriptions match.
		assertEquals(Cams.getDescByCam(ctx, "p4_0"), caption(gps, 0));
		List<TextView> meters = all(gps, TextView.class);
		// Distance labels are the TextViews that are not captions.
		meters.removeAll(all(gps, AutoResizeTextView.class));
		assertEquals(6, meters.size());
		assertEquals("0m", meters.get(0).getText().toString());
		for (int i = 1; i < 6; i++) {
			// The rest read as whole metres or km with two decimals.
			assertTrue(meters.get(i).getText().toString().matches("\\d+m|\\d+\\.\\d\\dkm"));
			assertTrue(caption(gps, i).length() > 0);
			// Without installPro, the slots after the first show the lock icon instead of a
			// snapshot.
			assertEquals(R.drawable.icon_lock, resId(gps.findViewById(10050 + i)));
		}

		// The unlocked nearest slot opens the full view for that camera.
		gps.findViewById(10050).performClick();
		assertEquals(View.VISIBLE, pager.findViewById(R.id.mFullView).getVisibility());
		assertEquals(Cams.getDescByCam(ctx, "p4_0"), text(pager.findViewById(R.id.mFullView), R.id.cam_desc));
	}
}
