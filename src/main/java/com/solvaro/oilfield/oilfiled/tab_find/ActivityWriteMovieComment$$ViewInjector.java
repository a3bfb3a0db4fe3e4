/*
 * Binds the comment-writing screen's views and click handlers to a target activity. inject looks
 * up each required view in source by resource ID, casts it and stores it in the matching target
 * field. It then gives the cancel and send views debouncing listeners that both forward to the
 * target's onClick. reset later nulls the four view fields so the target stops holding the views;
 * the click listeners stay on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_find;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ActivityWriteMovieComment$$ViewInjector<T extends ActivityWriteMovieComment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so a missing
    // view shows up at injection rather than as a later null field.
    view = finder.findRequiredView(source, R.id.ratingBar_movie_write_comment, "field 'ratingBar_movie_write_comment'");
    target.ratingBar_movie_write_comment = (RatingBar) finder.castView(view, R.id.ratingBar_movie_write_comment, "field 'ratingBar_movie_write_comment'");
    view = finder.findRequiredView(source, R.id.tv_movie_write_comment_rating, "field 'tv_movie_write_comment_rating'");
    target.tv_movie_write_comment_rating = (TextView) finder.castView(view, R.id.tv_movie_write_comment_rating, "field 'tv_movie_write_comment_rating'");
    view = finder.findRequiredView(source, R.id.et_movie_comment, "field 'et_movie_comment'");
    target.et_movie_comment = (EditText) finder.castView(view, R.id.et_movie_comment, "field 'et_movie_comment'");
    view = finder.findRequiredView(source, R.id.nums, "field 'nums'");
    target.nums = (TextView) finder.castView(view, R.id.nums, "field 'nums'");
    // Cancel and send share one handler; the target tells them apart by the clicked view's ID.
    view = finder.findRequiredView(source, R.id.tv_movie_comment_cancel, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on send reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_movie_comment_send, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ratingBar_movie_write_comment = null;
    target.tv_movie_write_comment_rating = null;
    target.et_movie_comment = null;
    target.nums = null;
  }
}
