/*
 * Copies three views from the inflated layout into a FollowedActivity's fields by id in bind, and
 * clears those fields in unbind. Each lookup is required, so a layout lacking any of these ids
 * fails at bind time. The field-name string labels that failure.
 */
package co.torvalix.china.ui.mine.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class FollowedActivity$$ViewBinder<T extends co.torvalix.china.ui.mine.activity.FollowedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.followedRecyclerView, "field 'followedRecyclerView'");
    target.followedRecyclerView = finder.castView(view, R.id.followedRecyclerView, "field 'followedRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
  }

  /**
   * Nulls exactly the fields set in bind, so the activity keeps no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.followedRecyclerView = null;
    target.back = null;
    target.empty = null;
  }
}
