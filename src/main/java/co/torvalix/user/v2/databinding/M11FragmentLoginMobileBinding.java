/*
 * Gives typed access to the nine required views of the m11_fragment_login_mobile layout: a button,
 * a TextView, two edit fields, two images and three text views. inflate builds the tree and
 * delegates to bind. bind finds each view by id under the root and either builds the immutable
 * binding or throws, naming the first missing id. The references are taken once, and getRoot
 * returns the ConstraintLayout root.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentLoginMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Declared as a TextView, not a Button, so bind accepts any TextView subclass found under
   * btn_mobile_code.
   */
  @NonNull
  public final TextView btnMobileCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etMobileCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMobileClear;

  @NonNull
  public final TorvalixTextView tvErrTip;

  @NonNull
  public final TorvalixTextView tvMobileCountry;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all nine lookups succeed; arguments are
   * stored in the same order bind passes them.
   */
  private M11FragmentLoginMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull TextView btnMobileCode, @NonNull EditText etMobile,
      @NonNull EditText etMobileCode, @NonNull ImageView ivBack, @NonNull ImageView ivMobileClear,
      @NonNull TorvalixTextView tvErrTip, @NonNull TorvalixTextView tvMobileCountry,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnMobileCode = btnMobileCode;
    this.etMobile = etMobile;
    this.etMobileCode = etMobileCode;
    this.ivBack = ivBack;
    this.ivMobileClear = ivMobileClear;
    this.tvErrTip = tvErrTip;
    this.tvMobileCountry = tvMobileCountry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller has to attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentLoginMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.m11_fragment_login_mobile, parent, false);
    // A true flag needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentLoginMobileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if et_mobile is
      // missing, btn_login and btn_mobile_code were found and id is left at R.id.et_mobile.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_mobile_code;
      TextView btnMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_mobile_code;
      EditText etMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_mobile_clear;
      ImageView ivMobileClear = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileClear == null) {
        break missingId;
      }

      id = R.id.tv_err_tip;
      TorvalixTextView tvErrTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTip == null) {
        break missingId;
      }

      id = R.id.tv_mobile_country;
      TorvalixTextView tvMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCountry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new M11FragmentLoginMobileBinding((ConstraintLayout) rootView, btnLogin,
          btnMobileCode, etMobile, etMobileCode, ivBack, ivMobileClear, tvErrTip, tvMobileCountry,
          tvTitle);
    }
    // getResourceName gives the readable name of the failed id, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
