/*
 * Shows a grid of eleven fixed job-type labels and highlights the last one tapped. The send button
 * posts a YbonEvent of type 6 on the default EventBus, and the hosting recruitment fragment
 * handles that event by removing the filter panel. The selection lives only in curIndex and is not
 * sent with the event. The network callbacks only dismiss the wait dialog, plus a toast on no
 * connection.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;
import com.solvaro.oilfield.oilfiled.interf.INetResult;
import com.solvaro.oilfield.oilfiled.utils.DialogHelp;

import de.greenrobot.event.EventBus;

public class RecruitFilterTypeFragment extends Fragment implements INetResult,View.OnClickListener {

    /**
     * The adapter reads this static array directly. Its length sets the number of grid cells, and
     * each label's index is its position and item id.
     */
    public static String[] datas = new String[]{
        "烹饪/料理/食品研发", "技工/操作工", "商超/酒店/娱乐管理/服务"
        , "交通运输服务", "农/林/牧/渔业", "销售业务",
        "物流/仓储", "销售管理", "旅游/度假/出入境服务"
        , "教育/培训",   "其他"
    };
    /**
     * The parent fragment creates the panel with new, and the Fragment framework also needs a
     * public no-argument constructor to re-create it.
     */
    public RecruitFilterTypeFragment() {
    }
    @InjectView(R.id.gridview_recruitment_filter_type)
    GridView gridview_recruitment_filter_type;
    TypeAdapter adapter;
    @InjectView(R.id.btn_recruitment_filter_type_reset)
    Button btn_recruitment_filter_type_reset;
    @InjectView(R.id.btn_recruitment_filter_type_send)
    Button btn_recruitment_filter_type_send;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recruitment_filter_type, container, false);
        // inject must run before the adapter setup below, because gridview_recruitment_filter_type
        // is null until binding fills it.
        ButterKnife.inject(this, view);

        adapter = new TypeAdapter();
        gridview_recruitment_filter_type.setAdapter(adapter);
        gridview_recruitment_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                itemClicked(position);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onRequestSuccess(int requestCode, Object result) {
        hideWaitDialog();
    }

    @Override
    public void onRequestFaild(String message, String faildJson) {
        hideWaitDialog();
    }

    @Override
    public void onNoConnect() {
        hideWaitDialog();
        Toast.makeText(getActivity(),R.string.no_internet,Toast.LENGTH_SHORT).show();
    }
    /**
     * The click bindings in inject route both button ids here.
     */
    @OnClick({R.id.btn_recruitment_filter_type_send,R.id.btn_recruitment_filter_type_reset})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_recruitment_filter_type_send:
                // The receiver dispatches on the event type only, so the empty string carries
                // nothing it reads.
                EventBus.getDefault().post(new YbonEvent(6, ""));
            break;
        }
    }

    private ProgressDialog _waitDialog;
    public ProgressDialog showWaitDialog(String txt) {
        if (_waitDialog == null)
            _waitDialog = DialogHelp.getWaitDialog(getActivity(), txt);

        if (_waitDialog != null) {
            _waitDialog.setMessage(txt);
            _waitDialog.show();
        }
        return _waitDialog;
    }

    public void hideWaitDialog() {
        try {
            if (_waitDialog != null) {
                _waitDialog.dismiss();
                _waitDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Draws one cell per label in datas and colours it by comparing its position with the
     * enclosing fragment's curIndex.
     */
    private class TypeAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return datas.length;
        }

        @Override
        public Object getItem(int position) {
            return datas[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Recycled cells keep their holder in the view tag. Because a reused cell may still
            // show another position's highlight, both colour branches below always set the text
            // colour.
            if(convertView==null){
                holder = new ViewHolder();
                view = LayoutInflater.from(getActivity()).inflate(R.layout.gridview_item_food_filter_type,null);
                holder.type = (TextView) view.findViewById(R.id.tv_grid_item_type);
                view.setTag(holder);
            }else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            holder.type.setText(datas[position]);
            // Example: after tapping position 2, curIndex is 2, so cell 2 gets colorPrimary text
            // and every other cell gets darker_gray. Before any tap, curIndex is 0 and the first
            // label is highlighted.
            if(curIndex == position){
                holder.type.setTextColor(getResources().getColor(R.color.colorPrimary));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(R.color.colorPrimary);
                }
            }else {
                holder.type.setTextColor(getResources().getColor(android.R.color.darker_gray));
                if (holder.view != null) {
                    holder.view.setBackgroundResource(android.R.color.darker_gray);
                }
            }
            return view;
        }
        class ViewHolder{
            TextView type;
            View view;
        }
    }
    /**
     * Index of the highlighted cell. It defaults to 0 and is changed only through itemClicked.
     */
    int curIndex;
    /**
     * notifyDataSetChanged makes the grid redraw its visible cells, which repaints the highlight.
     * There is no range check: an index outside 0 to 10 matches no cell, so every cell turns gray.
     */
    public void itemClicked(int index){
        curIndex = index;
        adapter.notifyDataSetChanged();
    }
}
