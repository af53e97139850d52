/*
 * Binds one layout resource with a ConstraintLayout root and exposes seven of its descendants as
 * public final fields: five ImageView and two TorvalixTextView. The static inflate methods create
 * the view tree and pass its root to bind. bind looks up each child by id and throws if one is not
 * there; otherwise it builds the binding through the private constructor. Nothing is cached, so
 * every call returns a fresh binding over whatever views the given root holds.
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

public final class M12PopDialogPresentTipBinding implements ViewBinding {
  /**
   * Same object that bind received, after the cast; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView ivLikedIcon;

  @NonNull
  public final TorvalixTextView tvLikedCountText;

  @NonNull
  public final TorvalixTextView viewGiftTip;

  @NonNull
  public final ImageView viewGiftTipArrow;

  @NonNull
  public final ImageView viewGiftTipBack;

  @NonNull
  public final ImageView viewGiftTipIcon;

  /**
   * Reached only from bind, so no argument can be null when it runs.
   */
  private M12PopDialogPresentTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull ImageView ivLikedIcon,
      @NonNull TorvalixTextView tvLikedCountText, @NonNull TorvalixTextView viewGiftTip,
      @NonNull ImageView viewGiftTipArrow, @NonNull ImageView viewGiftTipBack,
      @NonNull ImageView viewGiftTipIcon) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivLikedIcon = ivLikedIcon;
    this.tvLikedCountText = tvLikedCountText;
    this.viewGiftTip = viewGiftTip;
    this.viewGiftTipArrow = viewGiftTipArrow;
    this.viewGiftTipBack = viewGiftTipBack;
    this.viewGiftTipIcon = viewGiftTipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12PopDialogPresentTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopDialogPresentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater read the root's layout_*
    // attributes into params suited to that parent, without adding the root and without returning
    // the parent in its place.
    View root = inflater.inflate(R.layout.m12_pop_dialog_present_tip, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopDialogPresentTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // The block exits early on the first failed lookup, leaving id at that view's id. Example: if
    // the root holds the first three ids but not view_gift_tip, the fourth check breaks with id
    // equal to R.id.view_gift_tip, and the last three lookups are skipped.
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_liked_icon;
      ImageView ivLikedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikedIcon == null) {
        break missingId;
      }

      id = R.id.tv_liked_count_text;
      TorvalixTextView tvLikedCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedCountText == null) {
        break missingId;
      }

      id = R.id.view_gift_tip;
      TorvalixTextView viewGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTip == null) {
        break missingId;
      }

      id = R.id.view_gift_tip_arrow;
      ImageView viewGiftTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTipArrow == null) {
        break missingId;
      }

      id = R.id.view_gift_tip_back;
      ImageView viewGiftTipBack = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTipBack == null) {
        break missingId;
      }

      id = R.id.view_gift_tip_icon;
      ImageView viewGiftTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTipIcon == null) {
        break missingId;
      }

      // Only reachable when all seven lookups returned views; the cast still fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new M12PopDialogPresentTipBinding((ConstraintLayout) rootView, ivGiftIcon, ivLikedIcon,
          tvLikedCountText, viewGiftTip, viewGiftTipArrow, viewGiftTipBack, viewGiftTipIcon);
    }
    // Runs only after a break, since the block's normal path returns. getResourceName turns the
    // stored int into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
