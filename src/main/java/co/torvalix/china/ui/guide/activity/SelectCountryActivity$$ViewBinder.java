/*
 * Binds the three @Bind fields of SelectCountryActivity to views by id. bind looks up each id in
 * source, fails if it is absent, and casts the view to the field's type. unbind sets the same
 * three fields back to null.
 */
package co.torvalix.china.ui.guide.activity;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted field name appears in the error raised when the view is missing.
    target.wheelview = finder.castView(finder.findRequiredView(source, R.id.wheelview, "field 'wheelview'"), R.id.wheelview, "field 'wheelview'");
    target.next = finder.castView(finder.findRequiredView(source, R.id.next, "field 'next'"), R.id.next, "field 'next'");
    target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views.
    target.wheelview = null;
    target.next = null;
    target.back = null;
  }
}
