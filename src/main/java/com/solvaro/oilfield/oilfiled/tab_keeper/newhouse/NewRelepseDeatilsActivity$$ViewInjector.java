/*
 * Binds the detail screen's views to fields of the activity and sends the clicks of six views to
 * the activity's single onClick method, then clears those fields again in reset. inject looks up
 * each view by resource id through the Finder, casts it to the field's declared type and assigns
 * it. The quoted descriptions are only used to word the error raised when a required view is
 * missing or has the wrong type. reset nulls the same 26 fields that inject fills, so it must
 * follow inject on the same target.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.utils.ListViewRuns;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

public class NewRelepseDeatilsActivity$$ViewInjector<T extends NewRelepseDeatilsActivity> implements ButterKnife.Injector<T> {
  /**
   * Every lookup here is required, so inject only works once the target's layout is in place; a
   * single missing id stops the binding partway, leaving later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_common_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'");
    // One local is reused for each view that needs both a field and a click listener, or a
    // listener only.
    View view;
    // The description names both the field and the method, so an error for this id points at
    // either use.
    view = (View) finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect' and method 'onClick'");
    target.rentout_details_collect = (ImageView) finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // The debouncing listener drops repeated clicks until the current one has been handled, then
    // forwards the view to target.onClick, which tells sources apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.info_zlll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_zlll, "field 'info_zlll'"), R.id.info_zlll, "field 'info_zlll'");
    target.newHouse_num = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.newHouse_num, "field 'newHouse_num'"), R.id.newHouse_num, "field 'newHouse_num'");
    target.rendout_details_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_title, "field 'rendout_details_title'"), R.id.rendout_details_title, "field 'rendout_details_title'");
    // The map view's id differs from its field name, so the field is mapview while the lookup uses
    // newhouse_map.
    view = (View) finder.findRequiredView(source, R.id.newhouse_map, "field 'mapview' and method 'onClick'");
    target.mapview = (MapView) finder.castView(view, R.id.newhouse_map, "field 'mapview'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.rendout_details_mothmoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_mothmoney, "field 'rendout_details_mothmoney'"), R.id.rendout_details_mothmoney, "field 'rendout_details_mothmoney'");
    target.rendout_details_data = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_data, "field 'rendout_details_data'"), R.id.rendout_details_data, "field 'rendout_details_data'");
    target.info_adds = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_adds, "field 'info_adds'"), R.id.info_adds, "field 'info_adds'");
    target.rendout_details_tel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_tel, "field 'rendout_details_tel'"), R.id.rendout_details_tel, "field 'rendout_details_tel'");
    target.rendout_details_zx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_zx, "field 'rendout_details_zx'"), R.id.rendout_details_zx, "field 'rendout_details_zx'");
    target.rendout_details_xq = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_xq, "field 'rendout_details_xq'"), R.id.rendout_details_xq, "field 'rendout_details_xq'");
    target.rendout_details_qy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_qy, "field 'rendout_details_qy'"), R.id.rendout_details_qy, "field 'rendout_details_qy'");
    target.info_zb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info_zb, "field 'info_zb'"), R.id.info_zb, "field 'info_zb'");
    target.rendout_details_hx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_hx, "field 'rendout_details_hx'"), R.id.rendout_details_hx, "field 'rendout_details_hx'");
    target.fleak_plnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fleak_plnum, "field 'fleak_plnum'"), R.id.fleak_plnum, "field 'fleak_plnum'");
    target.house_xsstate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_xsstate, "field 'house_xsstate'"), R.id.house_xsstate, "field 'house_xsstate'");
    target.house_zxs = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_zxs, "field 'house_zxs'"), R.id.house_zxs, "field 'house_zxs'");
    target.house_tag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.house_tag, "field 'house_tag'"), R.id.house_tag, "field 'house_tag'");
    target.rendout_details_lxr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rendout_details_lxr, "field 'rendout_details_lxr'"), R.id.rendout_details_lxr, "field 'rendout_details_lxr'");
    target.rood = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.rood, "field 'rood'"), R.id.rood, "field 'rood'");
    target.roodb = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.roodb, "field 'roodb'"), R.id.roodb, "field 'roodb'");
    target.newhouse_listPl = (ListViewRuns) finder.castView((View) finder.findRequiredView(source, R.id.newhouse_listPl, "field 'newhouse_listPl'"), R.id.newhouse_listPl, "field 'newhouse_listPl'");
    target.release_sc = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.release_sc, "field 'release_sc'"), R.id.release_sc, "field 'release_sc'");
    target.supper_gridHX = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.supper_gridHX, "field 'supper_gridHX'"), R.id.supper_gridHX, "field 'supper_gridHX'");
    // The carousel's field mAdView is bound from the ad_view id.
    target.mAdView = (ImageCycleView) finder.castView((View) finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'"), R.id.ad_view, "field 'mAdView'");
    // The back button, the write-comment text, zhu_layout and the share button get only a click
    // listener and no field, so reset has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners stay on the views and still point
   * at the target.
   */
  @Override public void reset(T target) {
    target.tv_common_title = null;
    target.rentout_details_collect = null;
    target.info_zlll = null;
    target.newHouse_num = null;
    target.rendout_details_title = null;
    target.mapview = null;
    target.rendout_details_mothmoney = null;
    target.rendout_details_data = null;
    target.info_adds = null;
    target.rendout_details_tel = null;
    target.rendout_details_zx = null;
    target.rendout_details_xq = null;
    target.rendout_details_qy = null;
    target.info_zb = null;
    target.rendout_details_hx = null;
    target.fleak_plnum = null;
    target.house_xsstate = null;
    target.house_zxs = null;
    target.house_tag = null;
    target.rendout_details_lxr = null;
    target.rood = null;
    target.roodb = null;
    target.newhouse_listPl = null;
    target.release_sc = null;
    target.supper_gridHX = null;
    target.mAdView = null;
  }
}
