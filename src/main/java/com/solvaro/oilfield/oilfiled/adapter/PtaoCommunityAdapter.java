/*
 * Shows one checkbox per BMessage and keeps the ids of checked entries in codesb, a list that
 * outlives row recycling. After every check or uncheck, the whole id list is posted to the
 * supplied Handler as message 109 under the key "code". This lets the owning screen follow the
 * selection without querying the adapter.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.BMessage;

import java.util.ArrayList;

public class PtaoCommunityAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<BMessage> mData;
	/**
	 * Holds the ids of checked entries. The add path skips ids already present, so each id appears
	 * at most once.
	 */
	ArrayList<String> codesb;
	Handler han;

	public PtaoCommunityAdapter(Context context, ArrayList<BMessage> data,
			Handler han) {
		this.mContext = context;
		this.mData = data;
		codesb = new ArrayList<String>();
		this.han = han;
	}

	@Override
	public int getCount() {
		return mData.size();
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
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_item_ptcommunity, null);
			holder.cb = (CheckBox) convertView.findViewById(R.id.pt_cb);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.cb.setText(mData.get(pos).getName());
		holder.cb.setTag(mData.get(pos).getId());
		// The row may be recycled from another position, so its old listener is removed first.
		// Otherwise setChecked below would fire it and add or remove the other position's id.
		holder.cb.setOnCheckedChangeListener(null);
		// Rebuilds the checked state from codesb, so a reused checkbox shows this entry's
		// selection and not the previous entry's.
		holder.cb.setChecked(codesb.contains(mData.get(pos).getId()));
		holder.cb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean ischecked) {
						String referids=mData.get(pos).getId();
						boolean has=false;
						if (ischecked) {
							if (codesb.size()==0) {
								codesb.add(referids);
							}else {
								for(int j=0;j<codesb.size();j++){
									if(codesb.get(j).equals(referids)){
										has=true;
										break;
									}
								}
								if(has==false){
									codesb.add(referids);
								}
							}
						} else {
							// Checks the list's string form as a quick first test before scanning
							// for the exact id to remove.
							String sStr=codesb.toString();
							if(sStr.contains(referids)){
								for(int i=0;i<codesb.size();i++){
									String id=codesb.get(i);
									if(id.equals(referids)){
										codesb.remove(i);
									}
								}
							}
						}

						// Report the current selection to the handler
						Message msg = han.obtainMessage();
						// The handler's owner must match message code 109 and the bundle key
						// "code" to read the selection.
						msg.what = 109;
						Bundle data = new Bundle();
						data.putStringArrayList("code", codesb);
						msg.setData(data);
						msg.sendToTarget();
					}
				});

		return convertView;
	}

	class ViewHolder {

		CheckBox cb;
	}
}
