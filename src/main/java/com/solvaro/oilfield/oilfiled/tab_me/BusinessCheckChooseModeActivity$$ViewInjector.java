/*
 * Binds the back image, title text and mode list of the business-type screen to the activity's
 * fields by resource id, and sends back-image clicks through a debouncing listener to the
 * activity's onClick; reset nulls the three fields inject set.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class BusinessCheckChooseModeActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_me.BusinessCheckChooseModeActivity> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
        target.img_common_back = finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View v
            ) {
                target.onClick(v);
            }
        });
        target.tv_common_title = finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
        // The list is only looked up and cast here; the activity wires its item taps itself in
        // initView.
        target.listview_business_choose_mode = finder.castView(finder.findRequiredView(source, R.id.listview_business_choose_mode, "field 'listview_business_choose_mode'"), R.id.listview_business_choose_mode, "field 'listview_business_choose_mode'");
    }

    @Override public void reset(T target) {
        target.img_common_back = null;
        target.tv_common_title = null;
        target.listview_business_choose_mode = null;
    }
}
