/*
 * Stand-in for the showcase (tutorial overlay) view library, for running the app under
 * Robolectric: only the members the app names. The app never creates one.
 */
package com.github.espiandev.showcaseview;

import android.content.Context;
import android.widget.RelativeLayout;

public class ShowcaseView extends RelativeLayout {
	public static final int TYPE_ONE_SHOT = 1;

	public static class ConfigOptions {
		public boolean block;
		public int shotType;
	}

	public ShowcaseView(Context context) {
		super(context);
	}

	public void hide() {
		setVisibility(GONE);
	}
}
