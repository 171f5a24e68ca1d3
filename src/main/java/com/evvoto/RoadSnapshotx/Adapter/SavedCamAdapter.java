package com.evvoto.RoadSnapshotx.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvoto.RoadSnapshotx.R;

/**
 * Rows for the "set position" list: one per slot, with the slot's title and the description of
 * the camera saved there, or the not-set text.
 */
public class SavedCamAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private int mLayout;
	private String[] mTitles;
	private String[] mDescs;

	class ViewHolder {
		TextView title;
		TextView desc;
	}

	public SavedCamAdapter(Context context, int layout, String[] slotTitles) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mLayout = layout;
		mTitles = slotTitles;
	}

	/** One description per slot, in slot order. */
	public void setLocation(String[] savedDescs) {
		mDescs = savedDescs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mTitles == null ? 0 : mTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(mLayout, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(mTitles[position]);
		String desc = (mDescs != null && position < mDescs.length) ? mDescs[position] : null;
		if (TextUtils.isEmpty(desc))
			holder.desc.setText(mContext.getText(R.string.not_set));
		else
			holder.desc.setText(desc);
		return convertView;
	}
}
