/*
 * Binds a SetSexActivity's views: inject stores the back image, title, radio group and both radio
 * buttons into fields, and forwards clicks on the back image and the submit button to the
 * activity's onClick; reset nulls the five stored fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class SetSexActivity$$ViewInjector<T extends SetSexActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the stored field and the click listener, so the back image is found
    // only once.
    view = finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = (ImageView) finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tv_common_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    // The group's layout id is set_rg while its field is sex_rg; the description string carries
    // the field name into any error message.
    target.sex_rg = (RadioGroup) finder.castView(finder.findRequiredView(source, R.id.set_rg, "field 'sex_rg'"), R.id.set_rg, "field 'sex_rg'");
    target.sex_man = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.sex_man, "field 'sex_man'"), R.id.sex_man, "field 'sex_man'");
    target.sex_woman = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.sex_woman, "field 'sex_woman'"), R.id.sex_woman, "field 'sex_woman'");
    // The submit button only gets a listener and is never stored, so the activity reaches it
    // solely through onClick.
    view = finder.findRequiredView(source, R.id.sex_send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.sex_rg = null;
    target.sex_man = null;
    target.sex_woman = null;
  }
}
