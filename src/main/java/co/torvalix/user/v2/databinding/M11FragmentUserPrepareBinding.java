/*
 * Binds the layout R.layout.m11_fragment_user_prepare to nineteen typed child fields plus its
 * ConstraintLayout root. inflate creates the view tree without letting the inflater attach it,
 * adds it to a parent by hand when asked, and then passes the root to bind. bind resolves each
 * child by ID in a fixed order: first the Barrier and the Group, then the ImageViews and
 * TorvalixTextViews in the order the constructor takes them. A binding object is built only after
 * every lookup has succeeded. The first absent ID stops bind with a NullPointerException that
 * carries its resource name.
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
import co.torvalix.user.v2.R;

/**
 * The fields are public and final, so callers read views straight from the binding but cannot swap
 * one out after bind has built it.
 */
public final class M11FragmentUserPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view. It is found by ID like any other child, so the
   * layout must declare it with barrier_top or bind fails.
   */
  @NonNull
  public final Barrier barrierTop;

  /**
   * Setting this Group's visibility changes the visibility of every view it references. One call
   * can therefore show or hide several of the views bound below at once.
   */
  @NonNull
  public final Group groupSuccess;

  @NonNull
  public final ImageView ivBindIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseMask;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivSuccessIcon;

  @NonNull
  public final TorvalixTextView tvBindText;

  @NonNull
  public final TorvalixTextView tvInfoInput;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvSuccessAction;

  @NonNull
  public final TorvalixTextView tvSuccessSubtitle;

  @NonNull
  public final TorvalixTextView tvSuccessTitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewBindBack;

  @NonNull
  public final ImageView viewBottomBack;

  @NonNull
  public final ImageView viewSuccessBack;

  @NonNull
  public final ImageView viewTitleTop;

  /**
   * Takes the root first, then each child in the same order that bind resolves them. Only bind
   * calls this private constructor, so none of the arguments can be null.
   */
  private M11FragmentUserPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTop, @NonNull Group groupSuccess, @NonNull ImageView ivBindIcon,
      @NonNull ImageView ivClose, @NonNull ImageView ivCloseMask, @NonNull ImageView ivCloseTop,
      @NonNull ImageView ivSuccessIcon, @NonNull TorvalixTextView tvBindText,
      @NonNull TorvalixTextView tvInfoInput, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvSuccessAction, @NonNull TorvalixTextView tvSuccessSubtitle,
      @NonNull TorvalixTextView tvSuccessTitle, @NonNull TorvalixTextView tvTitle,
      @NonNull ImageView viewBack, @NonNull ImageView viewBindBack,
      @NonNull ImageView viewBottomBack, @NonNull ImageView viewSuccessBack,
      @NonNull ImageView viewTitleTop) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.groupSuccess = groupSuccess;
    this.ivBindIcon = ivBindIcon;
    this.ivClose = ivClose;
    this.ivCloseMask = ivCloseMask;
    this.ivCloseTop = ivCloseTop;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvBindText = tvBindText;
    this.tvInfoInput = tvInfoInput;
    this.tvSubtitle = tvSubtitle;
    this.tvSuccessAction = tvSuccessAction;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewBindBack = viewBindBack;
    this.viewBottomBack = viewBottomBack;
    this.viewSuccessBack = viewSuccessBack;
    this.viewTitleTop = viewTitleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed through bind, which the caller adds to a container or returns as a
    // fragment's view.
    return rootView;
  }

  @NonNull
  public static M11FragmentUserPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets layout params only once a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentUserPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the root view is returned instead of
    // the parent, and bind can be given the layout root directly.
    View root = inflater.inflate(R.layout.m11_fragment_user_prepare, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentUserPrepareBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // There are nineteen lookups, each guarded by a break. Whichever fails first leaves id set to
    // its own ID; for example, a missing tv_title skips every lookup after it and goes straight to
    // the error path below.
    missingId: {
      id = R.id.barrier_top;
      // findChildViewById returns null when no view below rootView has this ID. If a view with the
      // ID exists but is not a Barrier, the assignment throws ClassCastException instead.
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.group_success;
      // Group, like Barrier, is a View subclass, so the same lookup and null check apply to it.
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.iv_bind_icon;
      ImageView ivBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close_mask;
      ImageView ivCloseMask = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMask == null) {
        break missingId;
      }

      id = R.id.iv_close_top;
      ImageView ivCloseTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseTop == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      ImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind_text;
      // Each TorvalixTextView lookup also casts on assignment, so a plain TextView placed under
      // one of these IDs would not pass.
      TorvalixTextView tvBindText = ViewBindings.findChildViewById(rootView, id);
      if (tvBindText == null) {
        break missingId;
      }

      id = R.id.tv_info_input;
      TorvalixTextView tvInfoInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoInput == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_success_action;
      TorvalixTextView tvSuccessAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAction == null) {
        break missingId;
      }

      id = R.id.tv_success_subtitle;
      TorvalixTextView tvSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TorvalixTextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      // Fields with a view prefix are still typed ImageView here. A layout element of another type
      // under this ID would fail the cast and never reach the null check.
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_bind_back;
      ImageView viewBindBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBindBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_back;
      ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBack == null) {
        break missingId;
      }

      id = R.id.view_success_back;
      ImageView viewSuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccessBack == null) {
        break missingId;
      }

      id = R.id.view_title_top;
      ImageView viewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleTop == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Several share a type,
      // ImageView or TorvalixTextView, so a swap would still compile while binding the wrong views.
      // If the layout's root is not a ConstraintLayout, the cast throws ClassCastException.
      return new M11FragmentUserPrepareBinding((ConstraintLayout) rootView, barrierTop,
          groupSuccess, ivBindIcon, ivClose, ivCloseMask, ivCloseTop, ivSuccessIcon, tvBindText,
          tvInfoInput, tvSubtitle, tvSuccessAction, tvSuccessSubtitle, tvSuccessTitle, tvTitle,
          viewBack, viewBindBack, viewBottomBack, viewSuccessBack, viewTitleTop);
    }
    // Runs only after a break, when id names the single view whose lookup returned null.
    // getResourceName yields a name such as package:id/view_title_top.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch ClassCastException
    // for mismatched types will not catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
