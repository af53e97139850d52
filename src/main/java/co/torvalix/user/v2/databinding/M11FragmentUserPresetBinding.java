/*
 * Binds the m11_fragment_user_preset layout's views to typed final fields, so callers reach each
 * view without looking it up again. A caller either inflates the layout with one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves all twenty-eight child views by ID in a fixed order. It builds the instance only
 * when every view is found, and otherwise throws with the first missing ID. An instance holds only
 * these view references and has no other state.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.view.PresentGiftView;

/**
 * Every public field is final and is set once by the private constructor, so a binding's
 * references never change after bind returns; to follow a different view tree, call bind on its
 * root and replace the instance.
 */
public final class M11FragmentUserPresetBinding implements ViewBinding {
  /**
   * This is the layout's root, reached through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier and Group fields are ConstraintLayout helpers. A Barrier is a virtual guide placed
   * at the edge of the views it references, and a Group applies one visibility change to all of
   * its referenced views.
   */
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Group groupAffirm;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final Group groupPresentTop;

  @NonNull
  public final ImageView ivAffirmBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDiamondIcon;

  @NonNull
  public final ImageView ivPointIcon;

  @NonNull
  public final UserAvatarView ivPresentUser;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final TorvalixTextView tvDiamondCount;

  @NonNull
  public final TorvalixTextView tvPointCount;

  @NonNull
  public final TorvalixTextView tvPointErr;

  @NonNull
  public final RoundTextView tvPresentAffirm;

  @NonNull
  public final TorvalixTextView tvPresentError;

  @NonNull
  public final TorvalixTextView tvPresentTip;

  @NonNull
  public final TorvalixTextView tvPresentTitle;

  @NonNull
  public final TorvalixTextView tvProductsAll;

  @NonNull
  public final View viewAffirmTop;

  @NonNull
  public final ImageView viewAvatarTop;

  @NonNull
  public final ImageView viewBottomBack;

  @NonNull
  public final ImageView viewBottomMask;

  /**
   * Three numbered gift slots and a refresh slot share the PresentGiftView type, and the binding
   * keeps no array of them, so code that treats them alike must list each field itself.
   */
  @NonNull
  public final PresentGiftView viewGift0;

  @NonNull
  public final PresentGiftView viewGift1;

  @NonNull
  public final PresentGiftView viewGift2;

  @NonNull
  public final PresentGiftView viewGiftRefresh;

  @NonNull
  public final View viewGiftTop;

  @NonNull
  public final ImageView viewTopMask;

  /**
   * The constructor is private, so instances come only from bind. Each argument maps onto the
   * field of the same name. Many neighbouring parameters share a type, such as the
   * TorvalixTextView and ImageView runs, so a change of order here must be mirrored in bind's
   * call, or views would silently land in the wrong fields.
   */
  private M11FragmentUserPresetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Group groupAffirm, @NonNull Group groupGift,
      @NonNull Group groupPresentTop, @NonNull ImageView ivAffirmBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivDiamondIcon, @NonNull ImageView ivPointIcon,
      @NonNull UserAvatarView ivPresentUser, @NonNull UserAvatarView ivUserAvatar,
      @NonNull TorvalixTextView tvDiamondCount, @NonNull TorvalixTextView tvPointCount,
      @NonNull TorvalixTextView tvPointErr, @NonNull RoundTextView tvPresentAffirm,
      @NonNull TorvalixTextView tvPresentError, @NonNull TorvalixTextView tvPresentTip,
      @NonNull TorvalixTextView tvPresentTitle, @NonNull TorvalixTextView tvProductsAll,
      @NonNull View viewAffirmTop, @NonNull ImageView viewAvatarTop,
      @NonNull ImageView viewBottomBack, @NonNull ImageView viewBottomMask,
      @NonNull PresentGiftView viewGift0, @NonNull PresentGiftView viewGift1,
      @NonNull PresentGiftView viewGift2, @NonNull PresentGiftView viewGiftRefresh,
      @NonNull View viewGiftTop, @NonNull ImageView viewTopMask) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.groupAffirm = groupAffirm;
    this.groupGift = groupGift;
    this.groupPresentTop = groupPresentTop;
    this.ivAffirmBack = ivAffirmBack;
    this.ivClose = ivClose;
    this.ivDiamondIcon = ivDiamondIcon;
    this.ivPointIcon = ivPointIcon;
    this.ivPresentUser = ivPresentUser;
    this.ivUserAvatar = ivUserAvatar;
    this.tvDiamondCount = tvDiamondCount;
    this.tvPointCount = tvPointCount;
    this.tvPointErr = tvPointErr;
    this.tvPresentAffirm = tvPresentAffirm;
    this.tvPresentError = tvPresentError;
    this.tvPresentTip = tvPresentTip;
    this.tvPresentTitle = tvPresentTitle;
    this.tvProductsAll = tvProductsAll;
    this.viewAffirmTop = viewAffirmTop;
    this.viewAvatarTop = viewAvatarTop;
    this.viewBottomBack = viewBottomBack;
    this.viewBottomMask = viewBottomMask;
    this.viewGift0 = viewGift0;
    this.viewGift1 = viewGift1;
    this.viewGift2 = viewGift2;
    this.viewGiftRefresh = viewGiftRefresh;
    this.viewGiftTop = viewGiftTop;
    this.viewTopMask = viewTopMask;
  }

  /**
   * This is the view the caller places in its hierarchy. The child fields only point into it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout params declared on the XML root;
   * whoever adds the view to a container later must supply them.
   */
  @NonNull
  public static M11FragmentUserPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Any parent given is used by LayoutInflater only to build the root's layout params, because
   * attachToRoot is always false here. Attaching is done separately so that bind gets the layout's
   * own root, whereas an attaching inflate would return the parent instead.
   */
  @NonNull
  public static M11FragmentUserPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m11_fragment_user_preset, parent, false);
    // Passing attachToParent as true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs, not only one inflated here. If a view with
   * the right ID has another class, the assignment from the generic lookup fails with
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static M11FragmentUserPresetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this labelled block with id still holding the ID just tried, and the code
    // after the block turns it into the error message. The return inside the block is the only way
    // out on success.
    missingId: {
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_affirm;
      Group groupAffirm = ViewBindings.findChildViewById(rootView, id);
      if (groupAffirm == null) {
        break missingId;
      }

      id = R.id.group_gift;
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.group_present_top;
      Group groupPresentTop = ViewBindings.findChildViewById(rootView, id);
      if (groupPresentTop == null) {
        break missingId;
      }

      id = R.id.iv_affirm_back;
      ImageView ivAffirmBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAffirmBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_diamond_icon;
      ImageView ivDiamondIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondIcon == null) {
        break missingId;
      }

      id = R.id.iv_point_icon;
      ImageView ivPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointIcon == null) {
        break missingId;
      }

      id = R.id.iv_present_user;
      UserAvatarView ivPresentUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPresentUser == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_diamond_count;
      TorvalixTextView tvDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondCount == null) {
        break missingId;
      }

      id = R.id.tv_point_count;
      TorvalixTextView tvPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCount == null) {
        break missingId;
      }

      id = R.id.tv_point_err;
      TorvalixTextView tvPointErr = ViewBindings.findChildViewById(rootView, id);
      if (tvPointErr == null) {
        break missingId;
      }

      id = R.id.tv_present_affirm;
      RoundTextView tvPresentAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentAffirm == null) {
        break missingId;
      }

      id = R.id.tv_present_error;
      TorvalixTextView tvPresentError = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentError == null) {
        break missingId;
      }

      id = R.id.tv_present_tip;
      TorvalixTextView tvPresentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTip == null) {
        break missingId;
      }

      id = R.id.tv_present_title;
      TorvalixTextView tvPresentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTitle == null) {
        break missingId;
      }

      id = R.id.tv_products_all;
      TorvalixTextView tvProductsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsAll == null) {
        break missingId;
      }

      id = R.id.view_affirm_top;
      View viewAffirmTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAffirmTop == null) {
        break missingId;
      }

      id = R.id.view_avatar_top;
      ImageView viewAvatarTop = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatarTop == null) {
        break missingId;
      }

      id = R.id.view_bottom_back;
      ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_mask;
      ImageView viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      id = R.id.view_gift_0;
      PresentGiftView viewGift0 = ViewBindings.findChildViewById(rootView, id);
      if (viewGift0 == null) {
        break missingId;
      }

      id = R.id.view_gift_1;
      PresentGiftView viewGift1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGift1 == null) {
        break missingId;
      }

      id = R.id.view_gift_2;
      PresentGiftView viewGift2 = ViewBindings.findChildViewById(rootView, id);
      if (viewGift2 == null) {
        break missingId;
      }

      id = R.id.view_gift_refresh;
      PresentGiftView viewGiftRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftRefresh == null) {
        break missingId;
      }

      id = R.id.view_gift_top;
      View viewGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTop == null) {
        break missingId;
      }

      id = R.id.view_top_mask;
      ImageView viewTopMask = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMask == null) {
        break missingId;
      }

      // Reached only once all twenty-eight lookups are non-null, so an instance is never partly
      // bound. The cast fails if the layout root is another ViewGroup type.
      return new M11FragmentUserPresetBinding((ConstraintLayout) rootView, barrierTop, groupAffirm,
          groupGift, groupPresentTop, ivAffirmBack, ivClose, ivDiamondIcon, ivPointIcon,
          ivPresentUser, ivUserAvatar, tvDiamondCount, tvPointCount, tvPointErr, tvPresentAffirm,
          tvPresentError, tvPresentTip, tvPresentTitle, tvProductsAll, viewAffirmTop, viewAvatarTop,
          viewBottomBack, viewBottomMask, viewGift0, viewGift1, viewGift2, viewGiftRefresh,
          viewGiftTop, viewTopMask);
    }
    // getResourceName gives the package-qualified form, so a missing view_top_mask is reported as
    // package:id/view_top_mask.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so a caller of bind or inflate can use every
    // field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
