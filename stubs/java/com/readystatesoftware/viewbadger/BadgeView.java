/*
 * Stand-in for the view-badge library's BadgeView, for running the app under Robolectric:
 * a small working replacement. The badge is a TextView shown over the top-right corner of
 * its target view. On first show the target is moved into a FrameLayout that takes its place
 * (and layout params) in the parent; later badges on the same target reuse that frame.
 */
package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BadgeView extends TextView {
	private final View mTarget;
	private int mMarginH, mMarginV;

	/** The frame that replaces a badged target in its parent. */
	private static class BadgeFrame extends FrameLayout {
		BadgeFrame(Context context) {
			super(context);
		}
	}

	public BadgeView(Context context, View target) {
		super(context);
		mTarget = target;
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		setPadding(8, 2, 8, 2);
		setVisibility(GONE);
	}

	/** Pixels from the target's right edge and from its top edge. */
	public void setBadgeMargin(int horizontal, int vertical) {
		mMarginH = horizontal;
		mMarginV = vertical;
		if (getLayoutParams() instanceof FrameLayout.LayoutParams)
			((FrameLayout.LayoutParams) getLayoutParams()).setMargins(0, mMarginV, mMarginH, 0);
	}

	public void show() {
		show(null);
	}

	/** Shows the badge with the in animation if hidden, else hides it with the out one. */
	public void toggle(Animation in, Animation out) {
		if (getVisibility() == VISIBLE && getParent() != null) {
			if (out != null)
				startAnimation(out);
			setVisibility(GONE);
		} else {
			show(in);
		}
	}

	private void show(Animation in) {
		if (getParent() == null && !attach())
			return;
		setVisibility(VISIBLE);
		if (in != null)
			startAnimation(in);
	}

	private boolean attach() {
		if (!(mTarget.getParent() instanceof ViewGroup))
			return false;
		ViewGroup parent = (ViewGroup) mTarget.getParent();
		BadgeFrame frame;
		if (parent instanceof BadgeFrame) {
			frame = (BadgeFrame) parent;
		} else {
			int index = parent.indexOfChild(mTarget);
			ViewGroup.LayoutParams lp = mTarget.getLayoutParams();
			parent.removeViewAt(index);
			frame = new BadgeFrame(getContext());
			parent.addView(frame, index, lp);
			frame.addView(mTarget, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		blp.setMargins(0, mMarginV, mMarginH, 0);
		frame.addView(this, blp);
		// Keeps the badge above a target that is raised (e.g. a button with elevation).
		if (mTarget.getZ() > 0)
			setZ(mTarget.getZ() + 1);
		return true;
	}
}
