/*
 * Connects nine views of SecondHandHouseActivity's layout to its onClick method through
 * ButterKnife's Finder. Each view is looked up by resource id and given its own
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. The activity's
 * switch on the view id then decides what each click does. Because no view is kept in a field,
 * there is nothing to undo on reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.secondhandHouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class SecondHandHouseActivity$$ViewInjector<T extends SecondHandHouseActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView throws if any of the nine ids is absent from source, so the layout must
     * contain all of them. The string names the bound method for that error message.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.img_community_search, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_community_release, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.img_community_back, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      // The four filter-bar views, and the new and hot views further on, use the same onClick as
      // the title-bar buttons. The target tells them apart by view.getId().
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_location, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_price, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_housetype, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_more, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_new, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
      view = finder.findRequiredView(source, R.id.tv_second_hand_house_hot, "method 'onClick'");
      ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
      }
    });
    }

    /**
     * Left empty because inject stores no references on the target, only listeners on its views.
     */
    @Override public void reset(T target) {

  }
}
