/*
 * Lists communities by name and highlights one chosen row. mCheckedPosition decides, during
 * getView, which position is drawn as selected. setCheckedView restyles a tapped row directly and
 * remembers it, so the previously chosen row can be reset. Both paths go through setViewSelected,
 * which gives a white background and primary text colour when selected, and a transparent
 * background with grey text otherwise.
 */
package com.solvaro.oilfield.oilfiled.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.CommunityBean;

import java.util.ArrayList;

/**商家入住---点击的小区列表
 */
public class CommunityAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<CommunityBean> mData;
    class ViewHolder {
        TextView name;
        LinearLayout layout_conmmunity;
    }

    public CommunityAdapter(Context c, ArrayList<CommunityBean> data){
        mContext = c;
        mData = data;
    }

    public void setData(int strid,ArrayList<CommunityBean> data){

    }
    /**
     * Row most recently drawn as selected; getView also updates it when it binds the checked
     * position, so it can point at a recycled view.
     */
    private LinearLayout mLastCheckedView = null;
    private TextView mLastCheckedTextView = null;
    /**
     * -1 matches no position, so no row is highlighted until setCheckedPosition is called.
     */
    private int mCheckedPosition = -1;
    /**
     * A null layout is ignored; only the selected branch updates the remembered row, so
     * deselecting never clears it.
     */
    private void setViewSelected(LinearLayout layout,TextView tv,boolean isSelected){
        if(layout != null){
            if(isSelected){
                layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                if(tv != null){
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
                mLastCheckedView = layout;
                mLastCheckedTextView = tv;
            }else{
                layout.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                if(tv != null){
                    tv.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
                }
            }
        }
    }

    /**
     * Only stores the index; rows change colour when getView binds them again, so the list must be
     * redrawn for the change to show.
     */
    public void setCheckedPosition(int position){
        this.mCheckedPosition = position;
    }
    /**
     * The passed view must be the row's LinearLayout root containing tv_list_item_community, or
     * the cast throws.
     */
    public void setCheckedView(View view){
        TextView tv = (TextView)view.findViewById(R.id.tv_list_item_community);
        // Deselect first, then select: if the tapped row is already the selected one, this order
        // leaves it selected, while the reverse order would leave it grey.
        setViewSelected(mLastCheckedView,mLastCheckedTextView,false);
        setViewSelected((LinearLayout)view,tv,true);
    }

    @Override
    public int getCount() {
        return mData.size();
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
    public View getView(final int i, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView== null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_community, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_list_item_community);
            holder.layout_conmmunity=(LinearLayout)convertView.findViewById(R.id.layout_conmmunity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every bound row is styled either way, so a recycled view that carried the highlight is
        // reset when it lands on another position.
        setViewSelected(holder.layout_conmmunity,holder.name,mCheckedPosition == i);
        holder.name.setText(mData.get(i).getCommunityName());
        return convertView;
    }

}
