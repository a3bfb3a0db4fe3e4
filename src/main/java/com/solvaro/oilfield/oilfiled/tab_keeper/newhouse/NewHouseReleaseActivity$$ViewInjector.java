/*
 * Binds the release screen's layout views to the activity's fields and sends clicks from eight of
 * them to the activity's single onClick method. inject finds each id in the source, casts it to
 * the field's declared type and, for clickable views, attaches a debouncing listener that passes
 * the clicked view on. reset clears the fields it assigned. Every lookup is required, so a layout
 * missing any of these ids fails inside inject instead of later through a null field.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.newhouse;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

/**
 * The type bound T lets inject and reset write the activity's package-level fields directly,
 * without reflection.
 */
public class NewHouseReleaseActivity$$ViewInjector<T extends com.solvaro.oilfield.oilfiled.tab_keeper.newhouse.NewHouseReleaseActivity> implements Injector<T> {
  /**
   * Called once the layout is set; source is what finder searches for views, and target receives
   * the results. The string passed with each lookup only describes the binding in the error raised
   * when a view is missing or has the wrong type.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // release_icon is declared as a plain View, so it needs no castView step before assignment.
    view = finder.findRequiredView(source, R.id.release_icon, "field 'release_icon' and method 'onClick'");
    target.release_icon = view;
    // The debouncing listener ignores a second click that arrives before the current click has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rentout_details_share, "field 'rentout_details_share'");
    // castView converts the found view to the field's declared type and raises a descriptive error
    // if the layout's view is of another type.
    target.rentout_details_share = finder.castView(view, R.id.rentout_details_share, "field 'rentout_details_share'");
    view = finder.findRequiredView(source, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    target.rentout_details_collect = finder.castView(view, R.id.rentout_details_collect, "field 'rentout_details_collect'");
    view = finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'");
    target.tv_common_title = finder.castView(view, R.id.tv_common_title, "field 'tv_common_title'");
    view = finder.findRequiredView(source, R.id.house_newName, "field 'house_newName'");
    target.house_newName = finder.castView(view, R.id.house_newName, "field 'house_newName'");
    view = finder.findRequiredView(source, R.id.house_newKPYear, "field 'house_newKPYear' and method 'onClick'");
    target.house_newKPYear = finder.castView(view, R.id.house_newKPYear, "field 'house_newKPYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_newRZYear, "field 'house_newRZYear' and method 'onClick'");
    target.house_newRZYear = finder.castView(view, R.id.house_newRZYear, "field 'house_newRZYear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_newCQyaer, "field 'house_newCQyaer'");
    target.house_newCQyaer = finder.castView(view, R.id.house_newCQyaer, "field 'house_newCQyaer'");
    view = finder.findRequiredView(source, R.id.house_newZX, "field 'house_newZX'");
    target.house_newZX = finder.castView(view, R.id.house_newZX, "field 'house_newZX'");
    view = finder.findRequiredView(source, R.id.newhouse_Shequ, "field 'newhouse_Shequ'");
    target.newhouse_Shequ = finder.castView(view, R.id.newhouse_Shequ, "field 'newhouse_Shequ'");
    view = finder.findRequiredView(source, R.id.sp_ll, "field 'sp_ll'");
    target.sp_ll = finder.castView(view, R.id.sp_ll, "field 'sp_ll'");
    view = finder.findRequiredView(source, R.id.house_newWYF, "field 'house_newWYF'");
    target.house_newWYF = finder.castView(view, R.id.house_newWYF, "field 'house_newWYF'");
    view = finder.findRequiredView(source, R.id.house_newMoney, "field 'house_newMoney'");
    target.house_newMoney = finder.castView(view, R.id.house_newMoney, "field 'house_newMoney'");
    view = finder.findRequiredView(source, R.id.house_newZB, "field 'house_newZB' and method 'onClick'");
    target.house_newZB = finder.castView(view, R.id.house_newZB, "field 'house_newZB'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_newTelP, "field 'house_newTelP'");
    target.house_newTelP = finder.castView(view, R.id.house_newTelP, "field 'house_newTelP'");
    view = finder.findRequiredView(source, R.id.house_newTel, "field 'house_newTel'");
    target.house_newTel = finder.castView(view, R.id.house_newTel, "field 'house_newTel'");
    view = finder.findRequiredView(source, R.id.house_newtmj, "field 'house_newtmj'");
    target.house_newtmj = finder.castView(view, R.id.house_newtmj, "field 'house_newtmj'");
    view = finder.findRequiredView(source, R.id.house_newtcw, "field 'house_newtcw'");
    target.house_newtcw = finder.castView(view, R.id.house_newtcw, "field 'house_newtcw'");
    view = finder.findRequiredView(source, R.id.house_newhx, "field 'house_newhx'");
    target.house_newhx = finder.castView(view, R.id.house_newhx, "field 'house_newhx'");
    view = finder.findRequiredView(source, R.id.house_newXFType, "field 'house_newXFType'");
    target.house_newXFType = finder.castView(view, R.id.house_newXFType, "field 'house_newXFType'");
    view = finder.findRequiredView(source, R.id.house_newXSstate, "field 'house_newXSstate'");
    target.house_newXSstate = finder.castView(view, R.id.house_newXSstate, "field 'house_newXSstate'");
    // The layout id lls is bound to the field ll, and iamgeScrollgridview to noScrollgridview; the
    // id and field names differ here, so changes must keep both sides in step.
    view = finder.findRequiredView(source, R.id.lls, "field 'll'");
    target.ll = finder.castView(view, R.id.lls, "field 'll'");
    view = finder.findRequiredView(source, R.id.iamgeScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.iamgeScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.house_newAdd, "field 'houseNewAdd' and method 'onClick'");
    target.houseNewAdd = finder.castView(view, R.id.house_newAdd, "field 'houseNewAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // house_newSend, img_common_back and hxLayout are bound only to onClick and have no field, so
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.house_newSend, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hxLayout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in inject so the activity stops referring to its views; click listeners
   * stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.release_icon = null;
    target.rentout_details_share = null;
    target.rentout_details_collect = null;
    target.tv_common_title = null;
    target.house_newName = null;
    target.house_newKPYear = null;
    target.house_newRZYear = null;
    target.house_newCQyaer = null;
    target.house_newZX = null;
    target.newhouse_Shequ = null;
    target.sp_ll = null;
    target.house_newWYF = null;
    target.house_newMoney = null;
    target.house_newZB = null;
    target.house_newTelP = null;
    target.house_newTel = null;
    target.house_newtmj = null;
    target.house_newtcw = null;
    target.house_newhx = null;
    target.house_newXFType = null;
    target.house_newXSstate = null;
    target.ll = null;
    target.noScrollgridview = null;
    target.houseNewAdd = null;
  }
}
