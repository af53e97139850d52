/*
 * Binds SetNameActivity's back button and its ClearEditText name field by id. Each lookup is
 * required, so a missing id fails the bind. unbind nulls both fields again.
 */
package co.torvalix.china.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;
import co.torvalix.china.views.ClearEditText;

public class SetNameActivity$$ViewBinder<T extends co.torvalix.china.ui.mine.activity.SetNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  /**
   * Clears the same two fields bound above, dropping the activity's view references.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.name = null;
  }
}
