/*
 * Binds the keeper home screen's views and click targets into a Fragment_Keeper instance. inject
 * looks up each layout id in the source, casts it to the matching field's type and stores it on
 * the target; then it routes five clickable ids to target.onClick. reset clears those same nine
 * view fields when the view hierarchy goes away. Fragment_Keeper relies on that nulling and checks
 * several of these fields for null before it uses them.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sunfusheng.marqueeview.MarqueeView;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.CirclePageIndicator2;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

public class Fragment_Keeper$$ViewInjector<T extends Fragment_Keeper> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id fails right away with the quoted field or
   * method text in the error, instead of leaving a null field. Note that the marqueeView id fills
   * the tvFragmentKeeperNotice field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.marqueeView, "field 'tvFragmentKeeperNotice'");
    target.tvFragmentKeeperNotice = finder.castView(view, R.id.marqueeView, "field 'tvFragmentKeeperNotice'");
    view = finder.findRequiredView(source, R.id.sheq_ll, "field 'sheq_ll'");
    target.sheq_ll = finder.castView(view, R.id.sheq_ll, "field 'sheq_ll'");
    view = finder.findRequiredView(source, R.id.tv_keeper_community, "field 'tv_keeper_community'");
    target.tv_keeper_community = finder.castView(view, R.id.tv_keeper_community, "field 'tv_keeper_community'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.lin_todaylife, "field 'lin_todaylife'");
    target.lin_todaylife = finder.castView(view, R.id.lin_todaylife, "field 'lin_todaylife'");

    view = finder.findRequiredView(source, R.id.lv_todaylife, "field 'lv_todaylife'");
    target.lv_todaylife = finder.castView(view, R.id.lv_todaylife, "field 'lv_todaylife'");

    view = finder.findRequiredView(source, R.id.sv_view, "field 'sv_view'");
    target.sv_view = finder.castView(view, R.id.sv_view, "field 'sv_view'");
    // The five ids layout_tongzhi, index_jzfw_img, index_fczx_img1, index_fczx_img2 and
    // img_keeper_hotline share one handler. Fragment_Keeper.onClick tells them apart by switching
    // on the clicked view's id.
    view = finder.findRequiredView(source, R.id.layout_tongzhi, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that come right after one it has already passed on. A
    // fast double tap therefore starts at most one screen or dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.index_jzfw_img, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.index_fczx_img1, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.index_fczx_img2, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0
          ) {
            target.onClick(p0);
          }
        });
      view = finder.findRequiredView(source, R.id.img_keeper_hotline, "method 'onClick'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0
          ) {
            target.onClick(p0);
          }
        });
  }

  /**
   * Only the view fields are cleared; the listeners stay with the views being torn down. After
   * this runs, any async callback that touches these fields must expect null.
   */
  @Override public void reset(T target) {
    target.tvFragmentKeeperNotice = null;
    target.sheq_ll = null;
    target.tv_keeper_community = null;
    target.mAdView = null;
    target.viewpager = null;
    target.indicator = null;
    target.lin_todaylife = null;
    target.lv_todaylife = null;
    target.sv_view=null;
  }
}
