/*
 * Binds the bookmark screen's three views (the swipe list, the back button and the empty-state
 * image) onto the activity's fields by resource id, and clears them on unbind. findRequiredView
 * throws when an id is absent from the inflated layout, so each of these ids must exist in the
 * activity's layout.
 */
package co.torvalix.china.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class BookmarkActivity$$ViewBinder<T extends BookmarkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bookmarkRecyclerView, "field 'bookmarkRecyclerView'");
    target.bookmarkRecyclerView = (SwipeMenuRecyclerView) finder.castView(view, R.id.bookmarkRecyclerView, "field 'bookmarkRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = (ImageView) finder.castView(view, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the fields are null, so any code that runs later must not touch these views.
    target.bookmarkRecyclerView = null;
    target.back = null;
    target.empty = null;
  }
}
