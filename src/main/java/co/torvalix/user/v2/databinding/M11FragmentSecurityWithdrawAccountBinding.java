/*
 * Binds the layout m11_fragment_security_withdraw_account to typed fields for one EditText, two
 * ImageView fields and three TorvalixTextView fields. Inflation passes the root to bind. bind
 * looks up the six required ids in order and constructs the holder only when all are found. A
 * missing id ends the search and is reported by name in the thrown exception.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSecurityWithdrawAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TorvalixTextView tvDone;

  @NonNull
  public final TorvalixTextView tvTip;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11FragmentSecurityWithdrawAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivIcon, @NonNull ImageView ivTopBack,
      @NonNull TorvalixTextView tvDone, @NonNull TorvalixTextView tvTip, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivIcon = ivIcon;
    this.ivTopBack = ivTopBack;
    this.tvDone = tvDone;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSecurityWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSecurityWithdrawAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attachment, if requested, happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.m11_fragment_security_withdraw_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSecurityWithdrawAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Leaving this block by break means a lookup failed. The return inside is reached only after
    // all six succeed.
    missingId: {
      // id tracks the current lookup for the report. If tv_tip, the fifth, is absent, tv_title is
      // never looked up and the message names tv_tip.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TorvalixTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TorvalixTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout. Otherwise this cast throws
      // ClassCastException.
      return new M11FragmentSecurityWithdrawAccountBinding((ConstraintLayout) rootView, etInput,
          ivIcon, ivTopBack, tvDone, tvTip, tvTitle);
    }
    // Converts the id of the missing view into its package:id/entry name. The caller then gets a
    // NullPointerException with that name instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
