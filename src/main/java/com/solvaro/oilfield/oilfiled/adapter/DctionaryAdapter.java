/*
 * Lists dictionary names as text rows. The row at the position held by the object from
 * YbonApplication.getUser_2() gets a highlight colour, and every other row gets a normal colour.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.YbonApplication;
import com.solvaro.oilfield.oilfiled.beans.DctionaryBean;

import java.util.ArrayList;

public class DctionaryAdapter extends BaseAdapter {
	Context c;
	ArrayList<DctionaryBean> al;

	public DctionaryAdapter(Context c, ArrayList<DctionaryBean> al) {
		this.c = c;
		this.al = al;
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder ViewHoder;

		if (convertView == null) {
			ViewHoder = new viewHoder();
			// Rows come from a grid item layout, and only its text view is looked up.
			convertView = LayoutInflater.from(c).inflate(
					R.layout.gridview_rentout2, null);

			ViewHoder.tv = (TextView) convertView.findViewById(R.id.info_qyName);

			convertView.setTag(ViewHoder);
		} else {
			ViewHoder = (viewHoder) convertView.getTag();
		}
		// The position is read on every bind, so changing the stored value takes effect once the
		// visible rows are bound again.
		int choicePos = YbonApplication.getUser_2().getTZ_newold_pos();
		if (choicePos == position) {
			ViewHoder.tv.setTextColor(c.getResources().getColor(R.color.rentou_rental));
		} else {
			ViewHoder.tv.setTextColor(c.getResources().getColor(R.color.new_ftitle_liusi));
		}
		ViewHoder.tv.setText(al.get(position).getName());

		return convertView;
	}

	class viewHoder {
		TextView tv;
	}
}
