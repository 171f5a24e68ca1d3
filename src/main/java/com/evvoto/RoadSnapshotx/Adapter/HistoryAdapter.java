package com.evvoto.RoadSnapshotx.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.R;

import java.text.SimpleDateFormat;

/**
 * Binds history rows by fixed column position: 1 provider, 2 current, 3 net, 4 cost, 5 use and 6
 * the date text.
 */
public class HistoryAdapter extends CursorAdapter {

	private SimpleDateFormat sdf;
	private LayoutInflater mInflater;
	private Context mContext;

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
		// The holder is stored as the tag so bindView can reuse recycled rows without calling
		// findViewById again.
		ret.setTag(holder);

		return ret;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		final ViewHolder holder = (ViewHolder) view.getTag();

		final String datetime = cursor.getString(6);
		if (!TextUtils.isEmpty(datetime)) {
			// Keeps the first ten characters, the yyyy/MM/dd part. Any non-empty value must be at
			// least ten characters long.
			holder.date.setText(datetime.substring(0, 10));
		} else
			holder.date.setText("");

		// Zero or negative values, and empty text, blank the field, so a recycled row keeps none
		// of the text it showed before.
		if (cursor.getInt(2) > 0) {
			holder.current.setText("" + cursor.getInt(2));
		} else
			holder.current.setText("");

		// provider and net are skipped when the inflated layout has no such view.
		if (holder.provider != null && !TextUtils.isEmpty(cursor.getString(1))) {
			holder.provider.setText(cursor.getString(1));
		} else if (holder.provider != null)
			holder.provider.setText("");

		if (cursor.getInt(4) > 0) {
			holder.cost.setText("$" + cursor.getInt(4));
		} else
			holder.cost.setText("");

		if (cursor.getInt(5) > 0) {
			holder.use.setText(cursor.getInt(5) + "L");
		} else
			holder.use.setText("");

		if (holder.net != null && cursor.getInt(3) > 0) {
			holder.net.setText("" + cursor.getInt(3));
		} else if (holder.net != null)
			holder.net.setText("");
	}

}
