/*
 * Fills the rows of a history list from a database cursor. newView inflates the record_item layout
 * once per row view and stores its six text fields in a ViewHolder tag. bindView then runs for
 * every row shown, recycled views included, and reads that row's columns by the fixed indexes in
 * DataBaseHelper. It writes each column as text, trimming the date to ten characters, putting a
 * dollar sign before cost and an L after use.
 */
package com.evvoto.RoadSnapshotx.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.DataBaseHelper;
import com.evvoto.RoadSnapshotx.R;

import java.text.SimpleDateFormat;

public class HistoryAdapter extends CursorAdapter {

	private SimpleDateFormat sdf;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * Caches the row's field views so bindView reads them from the tag instead of searching the
	 * layout each time.
	 */
	class ViewHolder {
		public TextView provider, date, current, cost, use, net;
	}

	public HistoryAdapter(Context c, Cursor cursor) {
		super(c, cursor);
		mContext = c;
		mInflater = LayoutInflater.from(c);
		sdf = new SimpleDateFormat("yyyy/MM/dd");
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		final View ret = mInflater.inflate(R.layout.record_item, parent, false);

		ViewHolder holder = new ViewHolder();
		holder.date = (TextView) ret.findViewById(R.id.date);
		holder.current = (TextView) ret.findViewById(R.id.current);
		holder.provider = (TextView) ret.findViewById(R.id.provider);
		holder.cost = (TextView) ret.findViewById(R.id.cost);
		holder.use = (TextView) ret.findViewById(R.id.use);
		holder.net = (TextView) ret.findViewById(R.id.net);
		// bindView casts this tag back, so every view it binds must have been created by newView.
		ret.setTag(holder);

		return ret;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final ViewHolder holder = (ViewHolder) view.getTag();

		final String datetime = cursor.getString(DataBaseHelper.Col_DATE);
		if (!TextUtils.isEmpty(datetime)) {
			// Keeps the first ten characters, the length of a yyyy/MM/dd value, so a non-empty
			// stored date must be at least ten characters long.
			holder.date.setText(datetime.substring(0, 10));
		} else
			holder.date.setText("");

		// Zero or negative values, and empty text, blank the field, so a recycled row keeps none
		// of the text it showed before.
		if (cursor.getInt(DataBaseHelper.Col_CURRENT) > 0) {
			holder.current.setText("" + cursor.getInt(DataBaseHelper.Col_CURRENT));
		} else
			holder.current.setText("");

		// provider and net are null-checked because findViewById returns null when the layout has
		// no such view.
		if (holder.provider != null && !TextUtils.isEmpty(cursor.getString(DataBaseHelper.Col_PROVIDER))) {
			holder.provider.setText(cursor.getString(DataBaseHelper.Col_PROVIDER));
		} else if (holder.provider != null)
			holder.provider.setText("");

		if (cursor.getInt(DataBaseHelper.Col_COST) > 0) {
			// A cost of 45 is shown as $45.
			holder.cost.setText("$" + cursor.getInt(DataBaseHelper.Col_COST));
		} else
			holder.cost.setText("");

		if (cursor.getInt(DataBaseHelper.Col_USE) > 0) {
			// A use of 30 is shown as 30L.
			holder.use.setText(cursor.getInt(DataBaseHelper.Col_USE) + "L");
		} else
			holder.use.setText("");

		if (holder.net != null && cursor.getInt(DataBaseHelper.Col_DIFF) > 0) {
			holder.net.setText("" + cursor.getInt(DataBaseHelper.Col_DIFF));
		} else if (holder.net != null)
			holder.net.setText("");
	}

}
