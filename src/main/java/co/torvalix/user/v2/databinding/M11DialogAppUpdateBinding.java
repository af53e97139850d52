/*
 * Wraps the m11_dialog_app_update layout, whose root is a ConstraintLayout holding an ImageView,
 * five TorvalixTextViews and a plain View. inflate builds the view tree and hands it to bind. bind
 * finds each required child by id and either returns a binding that holds all of them or throws,
 * naming the first child it could not find. The fields are final and set only in the private
 * constructor, so every instance comes from bind with every reference non-null.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TorvalixTextView tvAffirm;

  @NonNull
  public final TorvalixTextView tvCancel;

  @NonNull
  public final TorvalixTextView tvTipDesc;

  @NonNull
  public final TorvalixTextView tvTipTitle;

  @NonNull
  public final TorvalixTextView tvTipVersion;

  @NonNull
  public final View viewBottom;

  private M11DialogAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipIcon, @NonNull TorvalixTextView tvAffirm,
      @NonNull TorvalixTextView tvCancel, @NonNull TorvalixTextView tvTipDesc,
      @NonNull TorvalixTextView tvTipTitle, @NonNull TorvalixTextView tvTipVersion,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivTipIcon = ivTipIcon;
    this.tvAffirm = tvAffirm;
    this.tvCancel = tvCancel;
    this.tvTipDesc = tvTipDesc;
    this.tvTipTitle = tvTipTitle;
    this.tvTipVersion = tvTipVersion;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static M11DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root's layout params are made for that container.
   * Attaching is done by hand below, so attachToParent true with a null parent fails with a
   * NullPointerException at addView.
   */
  @NonNull
  public static M11DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m11_dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order, so when several are missing the exception names the
   * first of them in that order: iv_tip_icon is reported ahead of tv_affirm, and so on.
   */
  @NonNull
  public static M11DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TorvalixTextView tvAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TorvalixTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TorvalixTextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TorvalixTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_version;
      TorvalixTextView tvTipVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTipVersion == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast means a root of any type other than ConstraintLayout throws ClassCastException
      // here, even after every child was found.
      return new M11DialogAppUpdateBinding((ConstraintLayout) rootView, ivTipIcon, tvAffirm,
          tvCancel, tvTipDesc, tvTipTitle, tvTipVersion, viewBottom);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
