/*
 * Binds eight views of SetActivity's layout to its fields by id, and clears them again in unbind.
 * Every lookup is required, so a layout missing any of these ids makes bind fail with a message
 * naming the field. Each binding stands alone, so their order does not matter.
 */
package co.torvalix.china.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;

public class SetActivity$$ViewBinder<T extends co.torvalix.china.ui.mine.activity.SetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, then cast to the declared type of the field
    // it fills.
    View view;
    view = finder.findRequiredView(source, R.id.loginagain, "field 'loginagain'");
    target.loginagain = finder.castView(view, R.id.loginagain, "field 'loginagain'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phonenumb, "field 'phonenumb'");
    target.phonenumb = finder.castView(view, R.id.phonenumb, "field 'phonenumb'");
    view = finder.findRequiredView(source, R.id.language, "field 'language'");
    target.language = finder.castView(view, R.id.language, "field 'language'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.nativeLang, "field 'nativeLang'");
    target.nativeLang = finder.castView(view, R.id.nativeLang, "field 'nativeLang'");
  }

  /**
   * Nulls each of the eight fields bound above, so the activity keeps no reference to its views
   * after unbinding. A field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.loginagain = null;
    target.image = null;
    target.back = null;
    target.name = null;
    target.phonenumb = null;
    target.language = null;
    target.country = null;
    target.nativeLang = null;
  }
}
