/*
 * Fills the fields of an ActivityMovieInfo with views looked up by resource id, and routes clicks
 * on seven views to the activity's single onClick(View). Binding happens in inject: each field
 * view is found, cast to its declared widget type and stored on the target. Click-only views are
 * found the same way and given a listener that calls target.onClick. The like icon gets both a
 * field and a click listener. reset undoes the field half by nulling what inject stored, so the
 * two methods must cover the same field list.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

//
// Generated code. Do not modify!
//
public class ActivityMovieInfo$$ViewInjector<T extends ActivityMovieInfo> implements ButterKnife.Injector<T> {

  /**
   * Finder abstracts where views come from; source is whatever the finder searches (here the
   * activity), so the same code works for any lookup root.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted description if the id is missing from
    // the layout, and castView does the same if the view is not of the field's type. A layout
    // without any of these ids cannot be bound.
    target.tv_movie_info_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_title, "field 'tv_movie_info_title'"), R.id.tv_movie_info_title, "field 'tv_movie_info_title'");
    target.img_movie_info_movie = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_movie_info_movie, "field 'img_movie_info_movie'"), R.id.img_movie_info_movie, "field 'img_movie_info_movie'");
    target.tv_movie_info_summary = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_summary, "field 'tv_movie_info_summary'"), R.id.tv_movie_info_summary, "field 'tv_movie_info_summary'");
    target.rating_movie_info_score = (RatingBar) finder.castView((View) finder.findRequiredView(source, R.id.rating_movie_info_score, "field 'rating_movie_info_score'"), R.id.rating_movie_info_score, "field 'rating_movie_info_score'");
    target.tv_movie_info_score = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_score, "field 'tv_movie_info_score'"), R.id.tv_movie_info_score, "field 'tv_movie_info_score'");
    target.tv_movie_info_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_time, "field 'tv_movie_info_time'"), R.id.tv_movie_info_time, "field 'tv_movie_info_time'");
    target.tv_movie_info_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_date, "field 'tv_movie_info_date'"), R.id.tv_movie_info_date, "field 'tv_movie_info_date'");
    target.tv_movie_info_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_type, "field 'tv_movie_info_type'"), R.id.tv_movie_info_type, "field 'tv_movie_info_type'");
    target.tv_movie_info_yyname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_yyname, "field 'tv_movie_info_yyname'"), R.id.tv_movie_info_yyname, "field 'tv_movie_info_yyname'");
    target.tv_movie_info_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_address, "field 'tv_movie_info_address'"), R.id.tv_movie_info_address, "field 'tv_movie_info_address'");
    target.tv_movie_info_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_phone, "field 'tv_movie_info_phone'"), R.id.tv_movie_info_phone, "field 'tv_movie_info_phone'");
    target.tv_movie_info_comment1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_movie_info_comment1, "field 'tv_movie_info_comment1'"), R.id.tv_movie_info_comment1, "field 'tv_movie_info_comment1'");
    target.list_movie_info_comment = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.list_movie_info_comment, "field 'list_movie_info_comment'"), R.id.list_movie_info_comment, "field 'list_movie_info_comment'");
    // One local is reused for each click-only lookup because only the listener, not the view,
    // needs to outlive the lookup.
    View view;
    // The id img_movie_info_like is stored in a field with a different name,
    // rentout_details_collect; the description names both the field and the method so a failed
    // lookup reports both uses.
    view = (View) finder.findRequiredView(source, R.id.img_movie_info_like, "field 'rentout_details_collect' and method 'onClick'");
    target.rentout_details_collect = (ImageView) finder.castView(view, R.id.img_movie_info_like, "field 'rentout_details_collect'");
    // DebouncingOnClickListener forwards to doClick while dropping rapid repeat clicks, so a
    // double tap on the like icon does not send two favourite requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // show_more, the expand/collapse row, has no field here; the activity looks it up itself and
    // keeps it in mShowMore.
    view = (View) finder.findRequiredView(source, R.id.show_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_movie_info_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_movie_info_wirte_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // layout_write_comment is wired to onClick, but the activity's switch has no case for it, so a
    // click here only reaches super.onClick.
    view = (View) finder.findRequiredView(source, R.id.layout_write_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.zhu_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.img_movie_info_share, "method 'onClick'");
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
   * Clears exactly the fourteen fields set in inject; the click listeners stay attached to their
   * views.
   */
  @Override
  public void reset(T target) {
    target.tv_movie_info_title = null;
    target.img_movie_info_movie = null;
    target.tv_movie_info_summary = null;
    target.rating_movie_info_score = null;
    target.tv_movie_info_score = null;
    target.tv_movie_info_time = null;
    target.tv_movie_info_date = null;
    target.tv_movie_info_type = null;
    target.tv_movie_info_yyname = null;
    target.tv_movie_info_address = null;
    target.tv_movie_info_phone = null;
    target.tv_movie_info_comment1 = null;
    target.list_movie_info_comment = null;
    target.rentout_details_collect = null;
  }
}
