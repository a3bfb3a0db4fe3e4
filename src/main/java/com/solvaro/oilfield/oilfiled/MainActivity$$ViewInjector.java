/*
 * Binds the view with id tabhost from source into the target's mTabHost field, casting it to the
 * field's type, with findRequiredView rejecting a missing view; reset sets the field back to null.
 */
package com.solvaro.oilfield.oilfiled;

import android.view.View;

import butterknife.ButterKnife;

import com.solvaro.oilfield.oilfiled.views.MyFragmentTabHost;

public class MainActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.MainActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.castView(view, R.id.tabhost, "field 'mTabHost'");
  }

  @Override public void reset(T target) {
    target.mTabHost = null;
  }
}
