/*
 * Shows a fixed set of experience ranges in a grid and posts the picked label on the default
 * EventBus as a YbonEvent with code 7. The fragment keeps no selection of its own, so whoever
 * listens for code 7 decides what a pick does.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.recruitment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.beans.YbonEvent;

import de.greenrobot.event.EventBus;

/**
 * Years-of-experience filter panel of Fragment_Job. A pick posts YbonEvent(7), on which
 * Fragment_Job closes the panel.
 */
public class JobFilterYearFragment extends Fragment {
    /**
     * The grid position indexes straight into this array, both for the adapter and for the posted
     * payload, so the shown order and the sent text match; index 0 is the no-limit choice.
     */
    String[] datas = new String[]{"不限", "1年以下", "1-3年", "3-5年", "5-10年", "10年以上"};

    public JobFilterYearFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_filter_year, container, false);
        GridView gridview_job_filter_year = (GridView) view.findViewById(R.id.gridview_job_filter_year);
        // Each cell uses the shared food-filter item layout, and ArrayAdapter writes each label
        // into tv_grid_item_type.
        gridview_job_filter_year.setAdapter(new ArrayAdapter<>(getActivity(),
                R.layout.gridview_item_food_filter_type, R.id.tv_grid_item_type, datas));
        gridview_job_filter_year.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The label text is posted, not the position: a tap on position 2 sends "1-3年".
                EventBus.getDefault().post(new YbonEvent(7, datas[position]));
            }
        });
        return view;
    }
}
