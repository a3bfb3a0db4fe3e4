/*
 * Binds the search screen's views onto the activity's fields and sends every button click to the
 * activity's single onClick, which tells the buttons apart by id. inject looks up each id in the
 * given source, casts the view to the field's type and assigns it, so those fields can be used
 * only after inject has run. reset nulls the same fields again. The clear, back and search buttons
 * each get a debouncing listener that passes the clicked view to target.onClick.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Find_TourSearchActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_find.Find_TourSearchActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws when an id is absent from source, and castView throws when the view
     * has another type, so a layout lacking any of these six ids cannot be bound.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_txt, "field 'search_txt'");
        target.search_txt = (EditText) finder.castView(view, R.id.search_txt, "field 'search_txt'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.head_view, "field 'head_view'");
        target.head_view = (RelativeLayout) finder.castView(view, R.id.head_view, "field 'head_view'");
        // search_clears is both stored in a field and wired for clicks; the one view object serves
        // both purposes.
        view = finder.findRequiredView(source, R.id.search_clears, "field 'search_clears' and method 'onClick'");
        target.search_clears = (ImageView) finder.castView(view, R.id.search_clears, "field 'search_clears'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        // search_back and search_buttons are only wired for clicks, so the activity keeps no field
        // for them and reset has nothing to clear.
        view = finder.findRequiredView(source, R.id.search_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.search_buttons, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override public void reset(T target) {
        target.search_txt = null;
        target.listview = null;
        target.head_view = null;
        target.search_clears = null;
    }
}
