/*
 * Binds the three children of the m12_include_dialog_detail_extend layout, plus its root, to typed
 * fields. The inflate overloads create the tree and call bind, and bind checks each child in
 * order. A missing child stops binding with an exception naming its id.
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

public final class M12IncludeDialogDetailExtendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root ConstraintLayout itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMiddeParent;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final TorvalixTextView tvTopicTitle;

  private M12IncludeDialogDetailExtendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMiddeParent, @NonNull ImageView ivDetailBack,
      @NonNull ImageView ivDetailShare, @NonNull TorvalixTextView tvTopicTitle) {
    this.rootView = rootView;
    this.clMiddeParent = clMiddeParent;
    this.ivDetailBack = ivDetailBack;
    this.ivDetailShare = ivDetailShare;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeDialogDetailExtendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogDetailExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so parent only shapes the layout parameters; the view is added
    // manually afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m12_include_dialog_detail_extend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogDetailExtendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast runs before any child lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even if children are also missing.
      ConstraintLayout clMiddeParent = (ConstraintLayout) rootView;

      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_detail_share;
      ImageView ivDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TorvalixTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      return new M12IncludeDialogDetailExtendBinding((ConstraintLayout) rootView, clMiddeParent,
          ivDetailBack, ivDetailShare, tvTopicTitle);
    }
    // id still holds the lookup that failed, so the message names the first absent view of back,
    // share and title, in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
