/*
 * Binds eight view fields of ConsultDetailsActivity from the inflated layout and sends taps on
 * five views (show_more, back, share, zhu_layout, write-comment) to the target's single onClick,
 * which branches on the view id. Every lookup is required, so a layout missing any id fails during
 * inject instead of leaving a null field. reset undoes only the field bindings; the click
 * listeners stay attached to their views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ConsultDetailsActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.consulthouse.ConsultDetailsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView call reuses the same local view, then castView converts it to the
     * field's declared type. The quoted text names the field or method in the error raised when an
     * id is missing.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_countFind, "field 'tvCountFind'");
        target.tvCountFind = finder.castView(view, R.id.tv_countFind, "field 'tvCountFind'");
        view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'collect_iv'");
        target.collect_iv = finder.castView(view, R.id.rentout_details_collect, "field 'collect_iv'");
        view = finder.findRequiredView(source, R.id.tv_common_title, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.tv_common_title, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.fleak_plnum, "field 'fleak_plnum'");
        target.fleak_plnum = finder.castView(view, R.id.fleak_plnum, "field 'fleak_plnum'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
        target.time_tv = finder.castView(view, R.id.time_tv, "field 'time_tv'");
        view = finder.findRequiredView(source, R.id.consult_title_tv, "field 'consult_title_tv'");
        target.consult_title_tv = finder.castView(view, R.id.consult_title_tv, "field 'consult_title_tv'");
        view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
        target.ad_view = finder.castView(view, R.id.ad_view, "field 'ad_view'");
        view = finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouse_listPl'");
        target.newhouse_listPl = finder.castView(view, R.id.newhouse_listPl, "field 'newhouse_listPl'");
        view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
        // Every click target gets its own DebouncingOnClickListener, which filters rapid repeat
        // taps before forwarding the view to target.onClick; the onClick switch then tells the
        // five buttons apart by id.
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
        view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onClick(v);
          }
        });
    }

    /**
     * Nulls the eight injected fields so the activity holds no view references after reset; click
     * listeners set in inject are not removed here.
     */
    @Override public void reset(T target) {
        target.tvCountFind = null;
        target.collect_iv = null;
        target.title_tv = null;
        target.fleak_plnum = null;
        target.time_tv = null;
        target.consult_title_tv = null;
        target.ad_view = null;
        target.newhouse_listPl = null;
    }
}
