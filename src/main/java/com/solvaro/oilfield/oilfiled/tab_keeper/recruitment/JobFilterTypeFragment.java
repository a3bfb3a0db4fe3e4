/*
 * Shows the job categories it shares with RecruitFilterTypeFragment in a grid, one text cell per
 * entry. A tap is reported through EventBus rather than a callback, so the panel holds no
 * reference to its host.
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
 * Job category filter panel of Fragment_Job, with the categories of RecruitFilterTypeFragment.
 * A pick posts YbonEvent(7), on which Fragment_Job closes the panel.
 */
public class JobFilterTypeFragment extends Fragment {

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public JobFilterTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_filter_type, container, false);
        GridView gridview_job_filter_type = (GridView) view.findViewById(R.id.gridview_job_filter_type);
        // ArrayAdapter writes each entry's text into tv_grid_item_type inside each cell layout.
        gridview_job_filter_type.setAdapter(new ArrayAdapter<>(getActivity(),
                R.layout.gridview_item_food_filter_type, R.id.tv_grid_item_type, RecruitFilterTypeFragment.datas));
        gridview_job_filter_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes the same array that the adapter shows, so the posted text
                // always matches the tapped cell.
                EventBus.getDefault().post(new YbonEvent(7, RecruitFilterTypeFragment.datas[position]));
            }
        });
        return view;
    }
}
