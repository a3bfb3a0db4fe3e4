/*
 * Binds this activity's views from its layout and wires its click handling. inject looks up each
 * required view by id, casts it to the field's type and stores it on the target, and sends clicks
 * on the back image and on the find view to the target's one onClick. reset clears the same view
 * fields, so inject has to run after the layout is set, and reset only once those views are no
 * longer used.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.ClearEditText;

public class ChooseCommunityStep1Activity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep1Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what findRequiredView reports when the id is missing, so a
        // layout without this view fails here instead of leaving a null field to fail later.
        view = (View) finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = (ImageView) finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // Both listeners are debouncing ones, so a rapid second tap is dropped instead of running
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.quyu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.quyu, "field 'quyu'"), R.id.quyu, "field 'quyu'");
        target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        target.community_step1_filter_edit = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.community_step1_filter_edit, "field 'community_step1_filter_edit'"), R.id.community_step1_filter_edit, "field 'community_step1_filter_edit'");
        target.gridview_my_community_step1 = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gridview_my_community_step1, "field 'gridview_my_community_step1'"), R.id.gridview_my_community_step1, "field 'gridview_my_community_step1'");
        // The find view gets a click listener but no field, and onClick tells it apart from the
        // back image by its id.
        view = (View) finder.findRequiredView(source, R.id.find, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the five stored fields are cleared; the click listeners set in inject are not
        // removed here.
        target.img_common_back = null;
        target.quyu = null;
        target.tv_common_title = null;
        target.community_step1_filter_edit = null;
        target.gridview_my_community_step1 = null;
    }
}
