/*
 * Shows four section titles in a grid, with a parallel list holding one selected flag per title.
 * The initial flags come from MainActivity.showPosition, so any value outside 0 to 3 selects
 * nothing. A click rebuilds the flags so that only the clicked index is true, refreshes the
 * adapter, and asks Fragment_Find to show that section's grid.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.GridView;

import butterknife.InjectView;

import com.solvaro.oilfield.oilfiled.MainActivity;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.adapter.SectionAdapter;
import com.solvaro.oilfield.oilfiled.base.YbonBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FindSectionOneFragment2 extends YbonBaseFragment implements SectionAdapter.ISectionClick {
    @InjectView(R.id.gridview_section)
    GridView gridview_section;
    List<String> titles;
    List<Boolean> selected;
    SectionAdapter sectionAdapter;

    @Override
    public void initView() {
        super.initView();

        titles = new ArrayList<>();
        selected = new ArrayList<>();

        titles.add("时尚生活");
        titles.add("房产资讯");
        titles.add("家政服务");
        titles.add("居民活动");
        // The cast requires the host activity to be a MainActivity, otherwise it throws
        // ClassCastException.
        selected.add(((MainActivity)getActivity()).showPosition==0);
        selected.add(((MainActivity)getActivity()).showPosition==1);
        selected.add(((MainActivity)getActivity()).showPosition==2);
        selected.add(((MainActivity)getActivity()).showPosition==3);

        sectionAdapter = new SectionAdapter(getActivity(), titles, selected,this);
        gridview_section.setAdapter(sectionAdapter);


    }

    @Override
    public int getLayout() {
        return R.layout.fragment_section;
    }

    public static final int HUI = -4210753;

    /**
     * Marks only the clicked section as selected and shows its grid in Fragment_Find.
     * @param view
     */
    @Override
    public void sectionClick(View view) {
        // The clicked view's tag under this key must hold its Integer position. A missing tag
        // makes the unboxing throw NullPointerException.
        int p = (int) view.getTag(R.id.item_section2_linearLayout);
        List<Boolean> temp = new ArrayList<>();
        // For p = 2 with four titles this builds [false, false, true, false].
        for (int i = 0; i < selected.size(); i++) {
            temp.add(i == p);
        }
        // This changes the list object that was handed to the adapter, rather than replacing the
        // field, before the adapter is notified.
        selected.clear();
        selected.addAll(temp);
        // The fragment in realtabcontent must be a Fragment_Find for the cast that follows.
        sectionAdapter.notifyDataSetChanged();
        ((Fragment_Find) (getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.realtabcontent)))
                .showGridView(p);
    }
}
