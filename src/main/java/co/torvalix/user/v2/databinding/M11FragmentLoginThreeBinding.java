/*
 * Binds the m11_fragment_login_three layout, whose root is a LinearLayout, to eight typed child
 * references, four of them RoundLinearLayout rows. inflate builds the view tree and calls bind.
 * bind resolves each child by id and constructs the binding only when none is missing. getRoot
 * returns the LinearLayout root.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;
import co.torvalix.user.v2.R;

public final class M11FragmentLoginThreeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; a layout whose root is any other type cannot
   * be bound by this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreement;

  /**
   * A LinearLayout separate from the root, found by its own id among the root's descendants.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final ImageView loginIvClose;

  @NonNull
  public final RoundLinearLayout rlFacebook;

  @NonNull
  public final RoundLinearLayout rlGoogle;

  @NonNull
  public final RoundLinearLayout rlPhone;

  @NonNull
  public final RoundLinearLayout rlWechat;

  @NonNull
  public final TorvalixTextView tvAgreement;

  /**
   * Reached only through bind, so the root and each of the eight views are non-null when stored.
   */
  private M11FragmentLoginThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llAgreement,
      @NonNull ImageView loginIvClose, @NonNull RoundLinearLayout rlFacebook,
      @NonNull RoundLinearLayout rlGoogle, @NonNull RoundLinearLayout rlPhone,
      @NonNull RoundLinearLayout rlWechat, @NonNull TorvalixTextView tvAgreement) {
    this.rootView = rootView;
    this.ivAgreement = ivAgreement;
    this.llAgreement = llAgreement;
    this.loginIvClose = loginIvClose;
    this.rlFacebook = rlFacebook;
    this.rlGoogle = rlGoogle;
    this.rlPhone = rlPhone;
    this.rlWechat = rlWechat;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentLoginThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false: no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentLoginThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout root even when a parent is given;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.m11_fragment_login_three, parent, false);
    // Attaching happens before bind, so a binding failure leaves the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentLoginThreeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The first null result ends the search. For example, if rl_google is absent, the four
      // earlier lookups have passed and id still holds R.id.rl_google for the message.
      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.login_iv_close;
      ImageView loginIvClose = ViewBindings.findChildViewById(rootView, id);
      if (loginIvClose == null) {
        break missingId;
      }

      id = R.id.rl_facebook;
      RoundLinearLayout rlFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rlFacebook == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RoundLinearLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RoundLinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RoundLinearLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TorvalixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // All eight views were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new M11FragmentLoginThreeBinding((LinearLayout) rootView, ivAgreement, llAgreement,
          loginIvClose, rlFacebook, rlGoogle, rlPhone, rlWechat, tvAgreement);
    }
    // Resolves the failed id to its resource name, so the exception text names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
