/*
 * Connects FollowItemActivity's list and close-button fields to views found by id, and clears them
 * again. bind requires both views and fails with a message naming the field if one is missing;
 * unbind nulls both references.
 */
package co.torvalix.china.ui.main.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class FollowItemActivity$$ViewBinder<T extends FollowItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.close, "field 'close'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.close = null;
  }
}
