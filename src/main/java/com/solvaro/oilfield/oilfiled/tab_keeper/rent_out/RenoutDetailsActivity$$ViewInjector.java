/*
 * Looks up each view the rental-details screen needs by resource id, stores it in the matching
 * activity field and attaches click handling. inject works through the ids in a fixed sequence: it
 * fetches each view, casts it to the field's declared type, and for clickable ids wraps
 * target.onClick in a debouncing listener. As a result, every tap on these eight ids lands in the
 * activity's single switch on view id. reset undoes only the field assignments and leaves the
 * listeners on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.rent_out;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;
import com.solvaro.oilfield.oilfiled.views.CustomListView;
import com.solvaro.oilfield.oilfiled.views.ImageCycleView;

public class RenoutDetailsActivity$$ViewInjector<T extends RenoutDetailsActivity>
    implements ButterKnife.Injector<T> {
  /**
   * The finder decides how views are searched for in source. A missing id, or a view of the wrong
   * type, stops injection with an exception that quotes the description string (the field or
   * method it was for), so the layout and the activity's annotations must stay in step.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The collect icon is both a field and a click source. The same view object is assigned to the
    // field first and then given its listener, before the view variable is reused for the next id.
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect' and method 'onClick'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    // DebouncingOnClickListener ignores a tap that arrives while an earlier one is still pending,
    // so a double tap runs target.onClick once. doClick passes the tapped view along so the
    // activity can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The carousel is found as a plain View and narrowed by castView to the field's type,
    // ImageCycleView; a layout view of another type fails here.
    view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
    view = finder.findRequiredView(source, R.id.rendout_details_title, "field 'rendout_details_title'");
    target.rendout_details_title = finder.castView(view, R.id.rendout_details_title, "field 'rendout_details_title'");
    view = finder.findRequiredView(source, R.id.rendout_details_mothmoney, "field 'rendout_details_mothmoney'");
    target.rendout_details_mothmoney = finder.castView(view, R.id.rendout_details_mothmoney, "field 'rendout_details_mothmoney'");
    view = finder.findRequiredView(source, R.id.rent_type_tv, "field 'renttype_tv'");
    target.renttype_tv = finder.castView(view, R.id.rent_type_tv, "field 'renttype_tv'");
    view = finder.findRequiredView(source, R.id.rendout_details_data, "field 'rendout_details_data'");
    target.rendout_details_data = finder.castView(view, R.id.rendout_details_data, "field 'rendout_details_data'");
    view = finder.findRequiredView(source, R.id.rendout_details_lxr, "field 'rendout_details_lxr'");
    target.rendout_details_lxr = finder.castView(view, R.id.rendout_details_lxr, "field 'rendout_details_lxr'");
    view = finder.findRequiredView(source, R.id.rendout_details_tel, "field 'rendout_details_tel' and method 'onClick'");
    target.rendout_details_tel = finder.castView(view, R.id.rendout_details_tel, "field 'rendout_details_tel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rendout_details_hx, "field 'rendout_details_hx'");
    target.rendout_details_hx = finder.castView(view, R.id.rendout_details_hx, "field 'rendout_details_hx'");
    // Id rendout_details_num fills the field rendout_details_lc, which the activity uses for the
    // click count. Further down, id rendout_details_lc fills flow_tv, which gets the floor text.
    // Both follow the activity's @InjectView annotations, so changing one side alone moves these
    // values into the wrong text view.
    view = finder.findRequiredView(source, R.id.rendout_details_num, "field 'rendout_details_lc'");
    target.rendout_details_lc = finder.castView(view, R.id.rendout_details_num, "field 'rendout_details_lc'");
    view = finder.findRequiredView(source, R.id.rendout_details_zx, "field 'rendout_details_zx'");
    target.rendout_details_zx = finder.castView(view, R.id.rendout_details_zx, "field 'rendout_details_zx'");
    view = finder.findRequiredView(source, R.id.rendout_details_nj, "field 'rendout_details_nj'");
    target.rendout_details_nj = finder.castView(view, R.id.rendout_details_nj, "field 'rendout_details_nj'");
    view = finder.findRequiredView(source, R.id.intro_tv, "field 'intro_tv'");
    target.intro_tv = finder.castView(view, R.id.intro_tv, "field 'intro_tv'");
    view = finder.findRequiredView(source, R.id.rendout_details_lc, "field 'flow_tv'");
    target.flow_tv = finder.castView(view, R.id.rendout_details_lc, "field 'flow_tv'");
    view = finder.findRequiredView(source, R.id.rendout_details_xq, "field 'rendout_details_xq'");
    target.rendout_details_xq = finder.castView(view, R.id.rendout_details_xq, "field 'rendout_details_xq'");
    view = finder.findRequiredView(source, R.id.rendout_details_qy, "field 'rendout_details_qy'");
    target.rendout_details_qy = finder.castView(view, R.id.rendout_details_qy, "field 'rendout_details_qy'");
    view = finder.findRequiredView(source, R.id.rendout_detailnum, "field 'rendout_detailnum'");
    target.rendout_detailnum = finder.castView(view, R.id.rendout_detailnum, "field 'rendout_detailnum'");
    view = finder.findRequiredView(source, R.id.rendout_detailnums, "field 'rendout_detailnums'");
    target.rendout_detailnums = finder.castView(view, R.id.rendout_detailnums, "field 'rendout_detailnums'");
    view = finder.findRequiredView(source, R.id.rating_rentoutnow, "field 'rating_rentoutnow'");
    target.rating_rentoutnow = finder.castView(view, R.id.rating_rentoutnow, "field 'rating_rentoutnow'");
    view = finder.findRequiredView(source, R.id.reout_lv, "field 'reout_lv'");
    target.reout_lv = finder.castView(view, R.id.reout_lv, "field 'reout_lv'");
    // The title text view is the shared header id tv_common_title, not an id specific to this
    // screen.
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_common_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rentout_details_sale, "field 'tv_community_sale'");
    target.tv_community_sale = finder.castView(view, R.id.rentout_details_sale, "field 'tv_community_sale'");
    // From here on the ids have no field in the activity, only a click listener, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rentout_details_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_details_wirte_commentDP, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.comm_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.phone_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls all 22 view fields that inject set, so the activity stops holding the views; the
   * listeners attached in inject stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.rentout_details_collect = null;
    target.mAdView = null;
    target.rendout_details_title = null;
    target.rendout_details_mothmoney = null;
    target.renttype_tv = null;
    target.rendout_details_data = null;
    target.rendout_details_lxr = null;
    target.rendout_details_tel = null;
    target.rendout_details_hx = null;
    target.rendout_details_lc = null;
    target.rendout_details_zx = null;
    target.rendout_details_nj = null;
    target.intro_tv = null;
    target.flow_tv = null;
    target.rendout_details_xq = null;
    target.rendout_details_qy = null;
    target.rendout_detailnum = null;
    target.rendout_detailnums = null;
    target.rating_rentoutnow = null;
    target.reout_lv = null;
    target.tv_title = null;
    target.tv_community_sale = null;
  }
}
