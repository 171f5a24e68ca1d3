/*
 * Base for the screen-level job tests. Before each test it starts the test server, resets static
 * state and keeps the application context. It gives subclasses helpers to launch Dashboard, follow
 * the intent a button starts into a new activity, and search view trees. fetched and resId tell a
 * downloaded snapshot apart from a resource drawable.
 */
package com.evvoto.RoadSnapshotx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.DAO.CamManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared start of the job tests: the tests' own server, clean statics, the launcher and view look-ups. */
abstract class JobBase {
	/**
	 * Server paths that subclasses count with TestSupport.hits or serve through TestSupport.FILES.
	 */
	static final String NEWS = "data.one.gov.hk/tc/td/specialtrafficnews.xml";
	static final String STATIC_MAP = "maps.googleapis.com/maps/api/staticmap";
	Context ctx;

	@Before
	public void startJob() throws Exception {
		TestSupport.startServer();
		TestSupport.resetStatics();
		ctx = RuntimeEnvironment.getApplication();
	}

	/** The launcher, as the app starts; waits for the camera list the other screens read. */
	Dashboard startDashboard() {
		Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
		TestSupport.idleUntil(() -> !CamManager.getInstance(d).isLoading());
		return d;
	}

	static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Returns the intent the click started, or null if none. Robolectric removes it from the
		// queue, so a later call returns the next one.
		return shadowOf(a).getNextStartedActivity();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	void installPro() {
		TestSupport.installPro(ctx);
	}

	/**
	 * Depth-first, parent before children, with the root itself included. Callers rely on list
	 * index as layout order; for example, caption slot n is the n-th AutoResizeTextView.
	 */
	static <T extends View> List<T> all(View v, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				found.addAll(all(((ViewGroup) v).getChildAt(i), type));
		return found;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** True when the view shows a fetched 320x240 image rather than a resource. */
	static boolean fetched(View v) {
		Drawable d = ((ImageView) v).getDrawable();
		// Compares width times height, so a 240 by 320 bitmap passes as well.
		return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
				&& ((BitmapDrawable) d).getBitmap().getWidth() * ((BitmapDrawable) d).getBitmap().getHeight() == 320 * 240;
	}

	static int resId(View v) {
		// Uses Robolectric's shadow to return the resource id the drawable was created from.
		// Callers use it to tell placeholders, pins and lock icons apart.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}
}
