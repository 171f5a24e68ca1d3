package com.evvoto.RoadSnapshotx.ui.widget;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, starting from the size it was created with, until the text
 * fits its bounds, down to 8sp. It resizes on size changes and on text changes.
 */
public class AutoResizeTextView extends TextView {

	private float mMaxTextSize;
	private float mMinTextSize;

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mMaxTextSize = getTextSize();
		mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h != oldh)
			resizeText(w, h);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		resizeText(getWidth(), getHeight());
	}

	/**
	 * Steps down 1px at a time while the wrapped text is taller than the room left inside the
	 * padding. Does nothing before the view has a size (and while the constructor runs).
	 */
	private void resizeText(int width, int height) {
		int w = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		int h = height - getCompoundPaddingTop() - getCompoundPaddingBottom();
		CharSequence text = getText();
		if (mMaxTextSize <= 0 || w <= 0 || h <= 0 || text == null || text.length() == 0)
			return;
		TextPaint paint = new TextPaint(getPaint());
		float size = mMaxTextSize;
		while (size > mMinTextSize) {
			paint.setTextSize(size);
			StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w)
					.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
					.setIncludePad(getIncludeFontPadding()).build();
			if (layout.getHeight() <= h)
				break;
			size -= 1;
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, mMinTextSize));
	}
}
