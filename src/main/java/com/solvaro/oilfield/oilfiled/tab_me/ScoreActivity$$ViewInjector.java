/*
 * Binds a ScoreActivity's views: inject finds each required view in the source by id, casts it to
 * its field's type and stores it, then routes back-image clicks to the activity's onClick; reset
 * nulls the same three fields.
 */
package com.solvaro.oilfield.oilfiled.tab_me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class ScoreActivity$$ViewInjector<T extends ScoreActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Kept in a local because the same view both fills the field and receives the click listener.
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
    target.tvActivityScoreMyScore = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_activity_score_my_score, "field 'tvActivityScoreMyScore'"), R.id.tv_activity_score_my_score, "field 'tvActivityScoreMyScore'");
  }

  /**
   * Clears every field that inject set, releasing the view references.
   */
  @Override public void reset(T target) {
    target.img_common_back = null;
    target.tv_common_title = null;
    target.tvActivityScoreMyScore = null;
  }
}
