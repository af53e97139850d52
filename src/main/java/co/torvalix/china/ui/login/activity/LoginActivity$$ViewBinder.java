/*
 * Connects the seven view fields of LoginActivity (code and phone inputs, send and login buttons,
 * hint, country label and its layout) to views by id, and nulls them all on unbind.
 */
package co.torvalix.china.ui.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.torvalix.china.R;
import co.torvalix.china.views.ClearEditText;

public class LoginActivity$$ViewBinder<T extends co.torvalix.china.ui.login.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which throws if the id is missing. castView
   * then casts the view to the field's declared type; phonenumb uses the ClearEditText type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.code = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.code, "field 'code'"), R.id.code, "field 'code'");
    target.phonenumb = (ClearEditText) finder.castView((View) finder.findRequiredView(source, R.id.phonenumb, "field 'phonenumb'"), R.id.phonenumb, "field 'phonenumb'");
    target.send = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.send, "field 'send'"), R.id.send, "field 'send'");
    target.login = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");
    target.hit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hit, "field 'hit'"), R.id.hit, "field 'hit'");
    target.country = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.country, "field 'country'"), R.id.country, "field 'country'");
    target.countryLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'"), R.id.countryLayout, "field 'countryLayout'");
  }

  /**
   * Clears every bound field so the activity keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.code = null;
    target.phonenumb = null;
    target.send = null;
    target.login = null;
    target.hit = null;
    target.country = null;
    target.countryLayout = null;
  }
}
