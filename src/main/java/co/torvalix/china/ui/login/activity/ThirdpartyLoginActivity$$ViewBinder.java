/*
 * Connects the Facebook LoginButton, the WeChat and phone login layouts, and the close image of
 * ThirdpartyLoginActivity to views by id, and nulls them on unbind.
 */
package co.torvalix.china.ui.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import co.torvalix.china.R;

import com.facebook.login.widget.LoginButton;

public class ThirdpartyLoginActivity$$ViewBinder<T extends co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The field loginButton is bound to the id login_button. findRequiredView throws if that id is
    // missing, and castView casts the view to LoginButton.
    target.loginButton = (LoginButton) finder.castView((View) finder.findRequiredView(source, R.id.login_button, "field 'loginButton'"), R.id.login_button, "field 'loginButton'");
    target.wxLogin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.wxLogin, "field 'wxLogin'"), R.id.wxLogin, "field 'wxLogin'");
    target.phLogin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.phLogin, "field 'phLogin'"), R.id.phLogin, "field 'phLogin'");
    target.close = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.close, "field 'close'"), R.id.close, "field 'close'");
  }

  /**
   * Clears all four fields so no view references outlive the bind.
   */
  @Override public void unbind(T target) {
    target.loginButton = null;
    target.wxLogin = null;
    target.phLogin = null;
    target.close = null;
  }
}
