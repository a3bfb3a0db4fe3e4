/*
 * Fills a grid with price ranges from a list of PriceBean, one cell per bean, inflating
 * gridview_rentout2 and keeping its one TextView in a viewHoder stored as the cell's tag. Each
 * bind also reads a selected index from YbonApplication.getUser_2().getNewHoust_money_pos(), so
 * the cell colours follow that shared state and change only when the grid binds its cells again
 * after that index changes.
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
import com.solvaro.oilfield.oilfiled.beans.PriceBean;

import java.util.ArrayList;

public class HousePriceGridView_RentoutAdapter3 extends BaseAdapter {
	Context c;
	/**
	 * Held by reference, so entries the caller adds or removes show up the next time the grid
	 * binds its cells.
	 */
	ArrayList<PriceBean> al;

	public HousePriceGridView_RentoutAdapter3(Context c,
			ArrayList<PriceBean> al) {
		super();
		
		this.c = c;
		this.al = al;
	}

	@Override
	public int getCount() {
		return al.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the PriceBean, so callers read beans from al
		// themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHoder hoder;
		View view = null;
		if (convertView == null) {
			hoder = new viewHoder();
			view = LayoutInflater.from(c).inflate(R.layout.gridview_rentout2,
					null);
			hoder.tv=	(TextView)view.findViewById(R.id.info_qyName);

			view.setTag(hoder);
		} else {
			view = convertView;
			hoder = (viewHoder) view.getTag();
		}
		// Only the cell whose index equals the stored position gets rentou_rental, and every other
		// cell is set back to new_ftitle_liusi, which stops a reused cell from keeping an earlier
		// highlight.
		if(YbonApplication.getUser_2().getNewHoust_money_pos()==position){
			hoder.tv.setTextColor(c.getResources().getColor(R.color.rentou_rental));
		}else{

			hoder.tv.setTextColor(c.getResources().getColor(R.color.new_ftitle_liusi));
		}
		// The first entry shows its min price alone, and later ones join min and max, so min
		// "1000" and max "2000" give "1000--2000".
		if(position==0){
			hoder.tv.setText(al.get(position).getMinPrice());
		}else{
		hoder.tv.setText(al.get(position).getMinPrice()+"--"+al.get(position).getMaxPrice());
		}
		return view;
	}

	class viewHoder {
		TextView tv;
	}

}
