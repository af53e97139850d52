/*
 * Binds the call pop layout to typed final fields. The layout is a LinearLayout root containing an
 * ImageView, a RoundRelativeLayout, a RoundLinearLayout and two TorvalixTextViews. inflate creates
 * the tree, optionally attaches it, and then defers to bind. bind resolves the five children in
 * order and throws a NullPointerException naming the first one absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;
import co.torvalix.lib.common.v2.view.round.RoundRelativeLayout;

public final class PopCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPc;

  /**
   * Its type is RoundRelativeLayout, as declared by the lookup in bind, so callers get that
   * class's methods, not ImageView's.
   */
  @NonNull
  public final RoundRelativeLayout ivPcCall;

  @NonNull
  public final RoundLinearLayout rlPc;

  @NonNull
  public final TorvalixTextView tvDescPc;

  @NonNull
  public final TorvalixTextView tvTitlePc;

  private PopCallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPc,
      @NonNull RoundRelativeLayout ivPcCall, @NonNull RoundLinearLayout rlPc,
      @NonNull TorvalixTextView tvDescPc, @NonNull TorvalixTextView tvTitlePc) {
    this.rootView = rootView;
    this.ivPc = ivPc;
    this.ivPcCall = ivPcCall;
    this.rlPc = rlPc;
    this.tvDescPc = tvDescPc;
    this.tvTitlePc = tvTitlePc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params without attaching the view. Only the explicit addView
    // below attaches it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The generic result of findChildViewById takes its type from this variable. A view of
      // another class under this id therefore fails with ClassCastException here rather than
      // coming back null.
      id = R.id.iv_pc;
      ImageView ivPc = ViewBindings.findChildViewById(rootView, id);
      if (ivPc == null) {
        break missingId;
      }

      id = R.id.iv_pc_call;
      RoundRelativeLayout ivPcCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPcCall == null) {
        break missingId;
      }

      id = R.id.rl_pc;
      RoundLinearLayout rlPc = ViewBindings.findChildViewById(rootView, id);
      if (rlPc == null) {
        break missingId;
      }

      id = R.id.tv_desc_pc;
      TorvalixTextView tvDescPc = ViewBindings.findChildViewById(rootView, id);
      if (tvDescPc == null) {
        break missingId;
      }

      id = R.id.tv_title_pc;
      TorvalixTextView tvTitlePc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePc == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The five children are passed in the constructor's
      // parameter order, which matches the field order.
      return new PopCallBinding((LinearLayout) rootView, ivPc, ivPcCall, rlPc, tvDescPc, tvTitlePc);
    }
    // id names the first missing child. For example, it is rl_pc when the two lookups before it
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
