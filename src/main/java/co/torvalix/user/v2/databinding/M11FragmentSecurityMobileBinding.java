/*
 * Binds the layout m11_fragment_security_mobile, exposing its root plus two EditText fields, four
 * ImageView fields and five TorvalixTextView fields. Each inflate method inflates the layout and
 * passes the root to bind, or bind is called directly on an existing root. bind resolves all
 * eleven ids beneath the root in a fixed order, then builds the immutable holder. So any instance
 * has every field set, and a layout lacking one of the ids yields an exception instead of an
 * object.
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

public final class M11FragmentSecurityMobileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final EditText etMobileInput;

  @NonNull
  public final ImageView ivCodeRequestShade;

  @NonNull
  public final ImageView ivMobileClear;

  @NonNull
  public final ImageView ivMobileShade;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TorvalixTextView tvCodeRequest;

  @NonNull
  public final TorvalixTextView tvDone;

  @NonNull
  public final TorvalixTextView tvMobileCountry;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * Only assigns already-found views. It does no checking, which is why it is private and reached
   * only from bind.
   */
  private M11FragmentSecurityMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCodeInput, @NonNull EditText etMobileInput,
      @NonNull ImageView ivCodeRequestShade, @NonNull ImageView ivMobileClear,
      @NonNull ImageView ivMobileShade, @NonNull ImageView ivTopBack,
      @NonNull TorvalixTextView tvCodeRequest, @NonNull TorvalixTextView tvDone,
      @NonNull TorvalixTextView tvMobileCountry, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.etCodeInput = etCodeInput;
    this.etMobileInput = etMobileInput;
    this.ivCodeRequestShade = ivCodeRequestShade;
    this.ivMobileClear = ivMobileClear;
    this.ivMobileShade = ivMobileShade;
    this.ivTopBack = ivTopBack;
    this.tvCodeRequest = tvCodeRequest;
    this.tvDone = tvDone;
    this.tvMobileCountry = tvMobileCountry;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSecurityMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSecurityMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout params while attaching is deferred. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.m11_fragment_security_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and unattached paths both end in bind, so the same checks apply to each.
    return bind(root);
  }

  @NonNull
  public static M11FragmentSecurityMobileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Any break leaves this block with id set to the view that was not found. Falling out of the
    // block is the only way to reach the error report.
    missingId: {
      // Setting id before each lookup keeps the report accurate. If et_code_input is missing, this
      // first lookup breaks out, the remaining ten are skipped, and the message names
      // et_code_input.
      id = R.id.et_code_input;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.et_mobile_input;
      EditText etMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (etMobileInput == null) {
        break missingId;
      }

      id = R.id.iv_code_request_shade;
      ImageView ivCodeRequestShade = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeRequestShade == null) {
        break missingId;
      }

      id = R.id.iv_mobile_clear;
      ImageView ivMobileClear = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileClear == null) {
        break missingId;
      }

      id = R.id.iv_mobile_shade;
      ImageView ivMobileShade = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileShade == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.tv_code_request;
      TorvalixTextView tvCodeRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeRequest == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TorvalixTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_country;
      TorvalixTextView tvMobileCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCountry == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element. Another root type throws
      // ClassCastException here after all lookups succeed.
      return new M11FragmentSecurityMobileBinding((ConstraintLayout) rootView, etCodeInput,
          etMobileInput, ivCodeRequestShade, ivMobileClear, ivMobileShade, ivTopBack,
          tvCodeRequest, tvDone, tvMobileCountry, tvSubtitle, tvTitle);
    }
    // getResourceName turns the id into its full package:id/entry name for the message. The
    // failure then surfaces as a NullPointerException, never as a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
