/*
 * Binds the community-choice activity's views by resource id into its fields and sends clicks on
 * the back icon and the find control to the activity's onClick, through ButterKnife's Finder and
 * Injector contract. inject runs against a source view tree and fills five fields. reset later
 * clears those same fields. The find control is wired for clicks only and is never stored in a
 * field.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ChooseCommunityStep1ActivityTZ$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.ChooseCommunityStep1ActivityTZ>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with this description text when the id is absent from the layout.
        // A layout missing any of these ids therefore fails here, not later through a null field.
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        // DebouncingOnClickListener drops a click that arrives right after an earlier debounced
        // click, so a quick double tap on back reaches onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        target.quyu = finder.castView((View) finder.findRequiredView(source, R.id.quyu, "field 'quyu'"), R.id.quyu, "field 'quyu'");
        target.tv_common_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        target.community_step1_filter_edit = finder.castView((View) finder.findRequiredView(source, R.id.community_step1_filter_edit, "field 'community_step1_filter_edit'"), R.id.community_step1_filter_edit, "field 'community_step1_filter_edit'");
        target.gridview_my_community_step1 = finder.castView((View) finder.findRequiredView(source, R.id.gridview_my_community_step1, "field 'gridview_my_community_step1'"), R.id.gridview_my_community_step1, "field 'gridview_my_community_step1'");
        // find is looked up only to attach the listener, so reset has no field to clear for it.
        view = finder.findRequiredView(source, R.id.find, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Nulls exactly the five fields inject assigned, so the activity stops holding views from
        // the old tree.
        target.img_common_back = null;
        target.quyu = null;
        target.tv_common_title = null;
        target.community_step1_filter_edit = null;
        target.gridview_my_community_step1 = null;
    }
}
