/*
 * Checks GPSFragment's distance helper and its nearby-cameras view. With the pro key installed and
 * a fix given to PagerContainer, a new GPSFragment fetches six snapshots from the test server and
 * labels each with a distance. collect walks the fragment's view tree into two lists, images and
 * distance texts, in layout order. The test waits until every image holds a 320-wide bitmap before
 * it asserts.
 */
package com.evvoto.RoadSnapshotx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.DAO.CamManager;
import com.evvoto.RoadSnapshotx.Model.CamItem;
import com.evvoto.RoadSnapshotx.ui.GPSFragment;
import com.evvoto.RoadSnapshotx.ui.PagerContainer;
import com.evvoto.RoadSnapshotx.ui.widget.AutoResizeTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPSFragmentRulesTest {
	/**
	 * Filled by collect in tree traversal order; the distance list must therefore come out nearest
	 * first.
	 */
	private final List<ImageButton> mImages = new ArrayList<ImageButton>();
	private final List<String> mDistances = new ArrayList<String>();

	@Test
	public void distanceOfTwoPoints() {
		// 0.01 degree of latitude
		assertEquals(1111.7f, GPSFragment.distFrom(22.30f, 114.17f, 22.31f, 114.17f), 0.5f);
	}

	@Test
	public void withProKeyAllSixFetchAndDistancesShowMetresOrKm() throws Exception {
		TestSupport.resetStatics();
		TestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		TestSupport.installPro(ctx);
		CamManager cm = TestSupport.loadCams(ctx, "zh");
		// Copied before the screen is built, so the final equals checks the manager's list order
		// against the order as loaded.
		List<CamItem> order = new ArrayList<CamItem>(cm.getData());
		PagerContainer a = Robolectric.buildActivity(PagerContainer.class).setup().get();
		TestSupport.idle();
		Location at = new Location(LocationManager.GPS_PROVIDER);
		at.setLatitude(22.302666); // at camera K107F
		at.setLongitude(114.180565);
		// The fix goes straight to the activity, so the fragment created next measures from
		// K107F's position.
		a.onLocationChanged(at);

		collect(GPSFragment.newInstance(a).getView());
		// An empty list would satisfy this wait at once, which is why the count of six is asserted
		// afterwards.
		TestSupport.idleUntil(() -> {
			for (ImageButton b : mImages)
				if (!(b.getDrawable() instanceof BitmapDrawable) || ((BitmapDrawable) b.getDrawable()).getBitmap().getWidth() != 320)
					return false;
			return true;
		});
		assertEquals(6, mImages.size());
		// K107F itself gives "0m". Nearer cameras show whole metres and the farthest shows km with
		// two decimals.
		assertEquals(Arrays.asList("0m", "332m", "388m", "904m", "957m", "1.24km"), mDistances);
		// Each of the six keys, in the same nearest-first order as the distances, must have been
		// requested from the server at least once.
		for (String key : new String[] { "K107F", "K106F", "K109F", "K123F", "K102F", "K101F" })
			assertTrue(key, TestSupport.hits("tdcctv.data.one.gov.hk/" + key + ".JPG") > 0);
		// The nearest are sorted apart: the map and the single camera screen index the manager's order.
		assertTrue("the manager keeps its order", order.equals(cm.getData()));
	}

	/**
	 * Descends every group and records buttons and plain TextViews. AutoResizeTextView captions
	 * are skipped, so only distance labels reach mDistances.
	 */
	private void collect(View v) {
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i));
		else if (v instanceof ImageButton)
			mImages.add((ImageButton) v);
		else if (v instanceof TextView && !(v instanceof AutoResizeTextView))
			mDistances.add(((TextView) v).getText().toString());
	}
}
