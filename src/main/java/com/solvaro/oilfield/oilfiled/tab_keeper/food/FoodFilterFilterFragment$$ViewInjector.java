/*
 * Binds FoodFilterFilterFragment's price grid for the injector: inject finds the required view by
 * id, casts it and stores it in the target's field, and reset sets that field back to null so the
 * fragment drops the view.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.food;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.R;

public class FoodFilterFilterFragment$$ViewInjector<T extends FoodFilterFilterFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.gridview_food_filter_price, "field 'gridview_food_filter_price'");
      target.gridview_food_filter_price = finder.castView(view, R.id.gridview_food_filter_price, "field 'gridview_food_filter_price'");
    }

    @Override public void reset(T target) {
      target.gridview_food_filter_price = null;
    }
}
