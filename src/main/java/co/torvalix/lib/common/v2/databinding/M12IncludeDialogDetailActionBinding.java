/*
 * Binds the views of the m12_include_dialog_detail_action layout to typed fields so callers can
 * reach them without looking up ids. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up each required child in a fixed order and binds the included comment-input
 * layout through its own binding class. It fails fast with an exception naming the first view it
 * cannot find. The root ConstraintLayout is held twice, as rootView and as middaViewRoot, and both
 * refer to the same object.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12IncludeDialogDetailActionBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same instance exposed publicly
   * as middaViewRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included comment-input layout, so that layout's children are reached
   * through this object rather than directly on this class.
   */
  @NonNull
  public final M12IncludeCommentInputButtonNewBinding includeCommentInput;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMiddeLiked;

  @NonNull
  public final LinearLayout llMIDDAComment;

  @NonNull
  public final LinearLayout llMIDDAGift;

  @NonNull
  public final LinearLayout llMIDDALike;

  @NonNull
  public final LinearLayout llMIDDAShare;

  @NonNull
  public final LinearLayout llMiddaDeepVocab;

  @NonNull
  public final LinearLayout llMiddaMic;

  /**
   * Not a child but the root itself, cast in bind, so changes made through it affect the whole
   * bound tree.
   */
  @NonNull
  public final ConstraintLayout middaViewRoot;

  @NonNull
  public final TorvalixTextView tvLikedCount;

  @NonNull
  public final TorvalixTextView tvMIDDAComment;

  @NonNull
  public final TorvalixTextView tvMIDDAShare;

  @NonNull
  public final TorvalixTextView tvPresentTip;

  @NonNull
  public final ImageView viewBottom;

  /**
   * Only stores what bind has already found and null-checked, so every field is non-null once an
   * instance exists.
   */
  private M12IncludeDialogDetailActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeCommentInputButtonNewBinding includeCommentInput,
      @NonNull ImageView ivGift, @NonNull ImageView ivMiddeLiked,
      @NonNull LinearLayout llMIDDAComment, @NonNull LinearLayout llMIDDAGift,
      @NonNull LinearLayout llMIDDALike, @NonNull LinearLayout llMIDDAShare,
      @NonNull LinearLayout llMiddaDeepVocab, @NonNull LinearLayout llMiddaMic,
      @NonNull ConstraintLayout middaViewRoot, @NonNull TorvalixTextView tvLikedCount,
      @NonNull TorvalixTextView tvMIDDAComment, @NonNull TorvalixTextView tvMIDDAShare,
      @NonNull TorvalixTextView tvPresentTip, @NonNull ImageView viewBottom) {
    this.rootView = rootView;
    this.includeCommentInput = includeCommentInput;
    this.ivGift = ivGift;
    this.ivMiddeLiked = ivMiddeLiked;
    this.llMIDDAComment = llMIDDAComment;
    this.llMIDDAGift = llMIDDAGift;
    this.llMIDDALike = llMIDDALike;
    this.llMIDDAShare = llMIDDAShare;
    this.llMiddaDeepVocab = llMiddaDeepVocab;
    this.llMiddaMic = llMiddaMic;
    this.middaViewRoot = middaViewRoot;
    this.tvLikedCount = tvLikedCount;
    this.tvMIDDAComment = tvMIDDAComment;
    this.tvMIDDAShare = tvMIDDAShare;
    this.tvPresentTip = tvPresentTip;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static M12IncludeDialogDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachment is wanted, so parent only supplies
    // layout parameters; adding the view by hand afterwards still lets bind receive the layout's
    // own root. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.m12_include_dialog_detail_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogDetailActionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break out of the labeled block, it still holds
    // the resource of the view that was not found.
    int id;
    missingId: {
      id = R.id.includeCommentInput;
      // findChildViewById searches below rootView and not rootView itself, which is why the root
      // is cast directly further down instead of being looked up.
      View includeCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentInput == null) {
        break missingId;
      }
      // The nested bind works on the include's view and throws its own exception if one of that
      // layout's children is missing, before the remaining lookups here run.
      M12IncludeCommentInputButtonNewBinding binding_includeCommentInput = M12IncludeCommentInputButtonNewBinding.bind(includeCommentInput);

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_midde_liked;
      ImageView ivMiddeLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddeLiked == null) {
        break missingId;
      }

      id = R.id.llMIDDAComment;
      LinearLayout llMIDDAComment = ViewBindings.findChildViewById(rootView, id);
      if (llMIDDAComment == null) {
        break missingId;
      }

      id = R.id.llMIDDAGift;
      LinearLayout llMIDDAGift = ViewBindings.findChildViewById(rootView, id);
      if (llMIDDAGift == null) {
        break missingId;
      }

      id = R.id.llMIDDALike;
      LinearLayout llMIDDALike = ViewBindings.findChildViewById(rootView, id);
      if (llMIDDALike == null) {
        break missingId;
      }

      id = R.id.llMIDDAShare;
      LinearLayout llMIDDAShare = ViewBindings.findChildViewById(rootView, id);
      if (llMIDDAShare == null) {
        break missingId;
      }

      id = R.id.llMiddaDeepVocab;
      LinearLayout llMiddaDeepVocab = ViewBindings.findChildViewById(rootView, id);
      if (llMiddaDeepVocab == null) {
        break missingId;
      }

      id = R.id.llMiddaMic;
      LinearLayout llMiddaMic = ViewBindings.findChildViewById(rootView, id);
      if (llMiddaMic == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      // Because it comes after eight lookups, a missing child among those is reported first.
      ConstraintLayout middaViewRoot = (ConstraintLayout) rootView;

      id = R.id.tv_liked_count;
      TorvalixTextView tvLikedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedCount == null) {
        break missingId;
      }

      id = R.id.tvMIDDAComment;
      TorvalixTextView tvMIDDAComment = ViewBindings.findChildViewById(rootView, id);
      if (tvMIDDAComment == null) {
        break missingId;
      }

      id = R.id.tvMIDDAShare;
      TorvalixTextView tvMIDDAShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMIDDAShare == null) {
        break missingId;
      }

      id = R.id.tv_present_tip;
      TorvalixTextView tvPresentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ImageView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new M12IncludeDialogDetailActionBinding((ConstraintLayout) rootView,
          binding_includeCommentInput, ivGift, ivMiddeLiked, llMIDDAComment, llMIDDAGift,
          llMIDDALike, llMIDDAShare, llMiddaDeepVocab, llMiddaMic, middaViewRoot, tvLikedCount,
          tvMIDDAComment, tvMIDDAShare, tvPresentTip, viewBottom);
    }
    // Reached only through a break. The numeric id becomes a full resource name of the form
    // package:id/entry, and only the first missing view in lookup order is named. For example, if
    // both iv_gift and tv_present_tip are absent, the message mentions iv_gift alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
