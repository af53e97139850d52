/*
 * Connects the back image and the two check boxes of SelectAccountActivity to views by id, and
 * nulls them on unbind.
 */
package co.torvalix.china.ui.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class SelectAccountActivity$$ViewBinder<T extends co.torvalix.china.ui.login.activity.SelectAccountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent, and castView casts the view to each field's
   * declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    target.checkbox = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'");
    target.checkboxlocal = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.checkboxlocal, "field 'checkboxlocal'"), R.id.checkboxlocal, "field 'checkboxlocal'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.checkbox = null;
    target.checkboxlocal = null;
  }
}
