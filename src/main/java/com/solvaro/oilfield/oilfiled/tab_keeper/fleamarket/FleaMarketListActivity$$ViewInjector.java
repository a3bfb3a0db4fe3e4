/*
 * Binds FleaMarketListActivity's views for ButterKnife. inject looks up each required view in
 * source by id and stores three of them in the activity's fields. It routes clicks from nine views
 * through a debouncing listener to target.onClick, which tells them apart by view id. reset clears
 * only the three fields, and the click listeners stay on the views.
 */
package com.solvaro.oilfield.oilfiled.tab_keeper.fleamarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvaro.oilfield.oilfiled.R;

public class FleaMarketListActivity$$ViewInjector<T extends FleaMarketListActivity> implements ButterKnife.Injector<T>
{
  /**
   * findRequiredView fails with an error naming the quoted field or method when an id is missing
   * from the layout, so every id here must exist in the activity's layout.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source)
  {
    target.tv_common_title = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_common_title, "field 'tv_common_title'"), R.id.tv_common_title, "field 'tv_common_title'"));
    // The search and post views are both stored in fields and clickable, so one lookup serves the
    // field and the listener.
    View searchView = (View)finder.findRequiredView(source, R.id.consult_search, "field 'consult_search' and method 'onClick'");
    target.consult_search = ((ImageView)finder.castView(searchView, R.id.consult_search, "field 'consult_search'"));
    // DebouncingOnClickListener drops taps on any debounced view until its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    searchView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    View releaseView = (View)finder.findRequiredView(source, R.id.consult_fb, "field 'consult_fb' and method 'onClick'");
    target.consult_fb = ((TextView)finder.castView(releaseView, R.id.consult_fb, "field 'consult_fb'"));
    releaseView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.img_common_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_personal, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_price, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_location, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_quality, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_new, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_filterbar_fleamarket_hot, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls the three view fields; the listeners set in inject are left on the views.
   */
  @Override
  public void reset(T target)
  {
    target.tv_common_title = null;
    target.consult_search = null;
    target.consult_fb = null;
  }
}
