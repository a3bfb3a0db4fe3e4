/*
 * Binds Medical_ReleaseActivity's views by ID and sends clicks on the release icon and the back
 * button to its onClick. inject must run before the activity reads these fields, and reset clears
 * the four field references.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class Medical_ReleaseActivity$$ViewInjector<T extends Medical_ReleaseActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, and castView
    // fails if the view is not an ImageView.
    target.rentout_details_share = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'"), R.id.rentout_details_share, "field 'rentout_details_share'");
    target.rentout_details_collect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'"), R.id.rentout_details_collect, "field 'rentout_details_collect'");
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    // No cast is applied, because release_icon is declared as a plain View.
    view = (View) finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
    target.release_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets a listener but no field, so reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.rentout_details_share = null;
    target.rentout_details_collect = null;
    target.tv_common_title = null;
    target.release_icon = null;
  }
}
