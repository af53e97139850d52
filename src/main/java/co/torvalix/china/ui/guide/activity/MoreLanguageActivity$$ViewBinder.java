/*
 * Binds the three @Bind fields of MoreLanguageActivity to views by id. bind looks up each id in
 * source, fails if it is absent, and casts the view to the field's type. unbind sets the same
 * three fields back to null.
 */
package co.torvalix.china.ui.guide.activity;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class MoreLanguageActivity$$ViewBinder<T extends MoreLanguageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field in the error raised when the view is missing.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'"), R.id.recycleView, "field 'recyclerView'");
    target.select = finder.castView(finder.findRequiredView(source, R.id.select, "field 'select'"), R.id.select, "field 'select'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.recyclerView = null;
    target.select = null;
    target.back = null;
  }
}
