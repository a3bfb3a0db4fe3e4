/*
 * Binds FoodFilterTypeFragment's type grid for the injector: inject finds the required view by id,
 * casts it and stores it in the target's field, and reset sets that field back to null so the
 * fragment drops the view.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class FoodFilterTypeFragment$$ViewInjector<T extends FoodFilterTypeFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.gridview_food_filter_type, "field 'gridview_food_filter_type'");
      target.gridview_food_filter_type = finder.castView(view, R.id.gridview_food_filter_type, "field 'gridview_food_filter_type'");
    }

    @Override public void reset(T target) {
      target.gridview_food_filter_type = null;
    }
}
