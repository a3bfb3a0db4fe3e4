/*
 * Attaches the activity's layout views to its fields and routes clicks on five views to the
 * activity's onClick. inject resolves each id through the Finder; castView casts the result and
 * uses the description string to name the field in any error. Two of the clicked views also fill
 * fields, and three are only listened to. reset clears the fields that inject filled but leaves
 * the listeners on the views, so the fields are only valid between an inject and the next reset.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.health;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

/**
 * The type bound lets one binder serve MedicalDeatilsActivity and any subclass, since it reads and
 * writes only the fields and onClick declared there.
 */
public class MedicalDeatilsActivity$$ViewInjector<T extends MedicalDeatilsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without one of these ids fails here with a message
   * naming the field or method, not later as a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each id that gets a listener, so one lookup serves both the field cast and the
    // listener.
    View view;
    target.foods_sc = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.foods_sc, "field 'foods_sc'"), R.id.foods_sc, "field 'foods_sc'");
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    target.media_actionsgv = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.media_actionsgv, "field 'media_actionsgv'"), R.id.media_actionsgv, "field 'media_actionsgv'");
    target.media_actionslv = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.media_actionslv, "field 'media_actionslv'"), R.id.media_actionslv, "field 'media_actionslv'");
    target.rendout_details_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_title, "field 'rendout_details_title'"), R.id.rendout_details_title, "field 'rendout_details_title'");
    target.deta_tel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.deta_tel, "field 'deta_tel'"), R.id.deta_tel, "field 'deta_tel'");
    // intent_ks is both a field and a click target, so one lookup feeds the cast and the listener.
    view = (View) finder.findRequiredView(source, R.id.intent_ks, "field 'intent_ks' and method 'onClick'");
    target.intent_ks = (LinearLayout) finder.castView(view, R.id.intent_ks, "field 'intent_ks'");
    // Each listener forwards the tapped view to target.onClick, which switches on the view's id;
    // the debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAdView = (ImageCycleView) finder.castView((View) finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'"), R.id.ad_view, "field 'mAdView'");
    target.rentout_details_collect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'"), R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // The remaining four ids have no field, so their views are kept only long enough to attach a
    // listener.
    view = (View) finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.intent_ys, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    target.foods_sc = null;
    target.tv_common_title = null;
    target.media_actionsgv = null;
    target.media_actionslv = null;
    target.rendout_details_title = null;
    target.deta_tel = null;
    target.intent_ks = null;
    target.mAdView = null;
    target.rentout_details_collect = null;
  }
}
