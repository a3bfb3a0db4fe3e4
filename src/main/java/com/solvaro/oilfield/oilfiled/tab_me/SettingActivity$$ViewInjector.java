/*
 * Wires the settings screen's views into a SettingActivity when ButterKnife injects it. Each
 * required view is looked up by id from the source, cast, and stored in a target field, and most
 * views also get a click listener. Every listener forwards to the one target.onClick, which then
 * branches on the view id. reset clears the stored fields again, so injection must come before any
 * use of those fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.switchbutton.SwitchButton;

public class SettingActivity$$ViewInjector<T extends SettingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails if its id is absent from the source, and the quoted text
   * names the field or method in that failure message. A layout missing any of these ids therefore
   * stops injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back image is both a field and a click source, so the view found once here is cast for
    // the field and then given the listener.
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "field 'img_common_back' and method 'onClick'");
    target.img_common_back = (ImageView) finder.castView(view, R.id.img_common_back, "field 'img_common_back'");
    // DebouncingOnClickListener drops rapid repeated clicks and calls doClick for each accepted
    // one, which hands the clicked view to onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The title and version texts are fields only and get no listener.
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.version_txt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.version_txt, "field 'version_txt'"), R.id.version_txt, "field 'version_txt'");
    view = (View) finder.findRequiredView(source, R.id.switch_power, "field 'power_bar' and method 'onClick'");
    target.power_bar = (SwitchButton) finder.castView(view, R.id.switch_power, "field 'power_bar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.switch_message, "field 'message_bar' and method 'onClick'");
    target.message_bar = (SwitchButton) finder.castView(view, R.id.switch_message, "field 'message_bar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The five remaining ids are click targets only. No field keeps them, so reset has nothing to
    // clear for them.
    view = (View) finder.findRequiredView(source, R.id.layout_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.layout_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.check_version_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.setgrid, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.setting_zhuxiao, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  /**
   * Only the five fields are nulled; the listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.version_txt = null;
    target.power_bar = null;
    target.message_bar = null;
  }
}
