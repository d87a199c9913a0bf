/*
 * Binds a caller-owned list of strings to rows inflated from option_item. Each row shows its
 * string and sends taps on the row body and on its delete control to the one OnClicked listener,
 * with the row's position. setOnClicked must be called before any row is tapped, because the click
 * handlers call the listener directly. Views are recycled, so every bind sets the text and both
 * listeners again for the current position.
 */
package com.eldabex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldabex.pomsetup.R;

import java.util.List;

/**
 * Rows of the saved SIM numbers' drop-down. The list is the caller's own: it changes it and then
 * calls notifyDataSetChanged.
 */
public class OptionsAdapter extends BaseAdapter {
	private final Context mContext;
	private final List<String> mList;
	private OnClicked mOnClicked;

	public OptionsAdapter(Context context, List<String> list) {
		mContext = context;
		mList = list;
	}

	public void setOnClicked(OnClicked onClicked) {
		mOnClicked = onClicked;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates only when Android offers no recycled row; attachToRoot is false because the
			// list view adds the row itself.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.option_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.option_item_text)).setText(mList.get(position));
		// The listeners are replaced on every bind, so a recycled row reports its current position
		// and not the one it was first built for.
		convertView.findViewById(R.id.option_item_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOnClicked.onItemSelected(position);
			}
		});
		convertView.findViewById(R.id.option_item_del).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is passed as it was at bind time; the caller removes the entry from
				// its list and calls notifyDataSetChanged so the rows are rebound.
				mOnClicked.onItemDelete(position);
			}
		});
		return convertView;
	}

	public interface OnClicked {
		void onItemSelected(int index);

		void onItemDelete(int index);
	}
}
