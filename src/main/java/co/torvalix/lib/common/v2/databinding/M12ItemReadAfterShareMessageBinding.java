/*
 * Gives typed access to the m12_item_read_after_share_message layout: an icon ImageView and two
 * TorvalixTextViews inside a ConstraintLayout root. inflate creates the view tree and hands it to
 * bind. bind resolves iv_icon, tv_input and tv_text in that order and either builds the binding or
 * throws a NullPointerException naming the first id it does not find.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * 读后分享留言.
 */
public final class M12ItemReadAfterShareMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TorvalixTextView tvInput;

  @NonNull
  public final TorvalixTextView tvText;

  private M12ItemReadAfterShareMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TorvalixTextView tvInput, @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInput = tvInput;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemReadAfterShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemReadAfterShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because the addView below does the
    // attaching; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.m12_item_read_after_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemReadAfterShareMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TorvalixTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a ConstraintLayout, or ClassCastException is
      // raised.
      return new M12ItemReadAfterShareMessageBinding((ConstraintLayout) rootView, ivIcon, tvInput,
          tvText);
    }
    // id holds the failed lookup: with iv_icon and tv_input present but tv_text absent, the
    // message names tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
