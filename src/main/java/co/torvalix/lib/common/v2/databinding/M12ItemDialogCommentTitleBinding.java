/*
 * Binds m12_item_dialog_comment_title, a ConstraintLayout with twelve required children: text
 * views, an avatar, a user info group, a progress bar, an image, plain views, a Barrier and a
 * Group. bind searches for them one by one in a fixed order. The first missing id ends the search
 * and becomes the exception message. The Barrier and the Group are views in the tree, so they are
 * found and required like any other child.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

public final class M12ItemDialogCommentTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierTrans;

  @NonNull
  public final Group groupIntro;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final ProgressBar pbTrans;

  @NonNull
  public final TorvalixTextView tvEdit;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvTextTrans;

  @NonNull
  public final TorvalixTextView tvTrans;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewCommentBack;

  @NonNull
  public final View viewIntroDivide;

  private M12ItemDialogCommentTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTrans, @NonNull Group groupIntro,
      @NonNull UserInfoGroupView igUserInfo, @NonNull UserAvatarView ivUserAvatar,
      @NonNull ProgressBar pbTrans, @NonNull TorvalixTextView tvEdit, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvTextTrans, @NonNull TorvalixTextView tvTrans, @NonNull View viewBottom,
      @NonNull ImageView viewCommentBack, @NonNull View viewIntroDivide) {
    this.rootView = rootView;
    this.barrierTrans = barrierTrans;
    this.groupIntro = groupIntro;
    this.igUserInfo = igUserInfo;
    this.ivUserAvatar = ivUserAvatar;
    this.pbTrans = pbTrans;
    this.tvEdit = tvEdit;
    this.tvText = tvText;
    this.tvTextTrans = tvTextTrans;
    this.tvTrans = tvTrans;
    this.viewBottom = viewBottom;
    this.viewCommentBack = viewCommentBack;
    this.viewIntroDivide = viewIntroDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same inflation rule applies: the parent is used for layout params only, and attaching is
    // done explicitly. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.m12_item_dialog_comment_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogCommentTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Twelve lookups share one id variable. For example, if tv_text and view_bottom are both
    // missing, the search stops at tv_text, the seventh lookup, and view_bottom is never checked.
    missingId: {
      id = R.id.barrier_trans;
      Barrier barrierTrans = ViewBindings.findChildViewById(rootView, id);
      if (barrierTrans == null) {
        break missingId;
      }

      id = R.id.group_intro;
      Group groupIntro = ViewBindings.findChildViewById(rootView, id);
      if (groupIntro == null) {
        break missingId;
      }

      id = R.id.ig_user_info;
      // igUserInfo must resolve to a UserInfoGroupView. A different view type under ig_user_info
      // throws ClassCastException here instead of the missing-view error.
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.pb_trans;
      ProgressBar pbTrans = ViewBindings.findChildViewById(rootView, id);
      if (pbTrans == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TorvalixTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_trans;
      TorvalixTextView tvTextTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTrans == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TorvalixTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_comment_back;
      ImageView viewCommentBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBack == null) {
        break missingId;
      }

      id = R.id.view_intro_divide;
      View viewIntroDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroDivide == null) {
        break missingId;
      }

      // The constructor arguments follow the lookup order. All of them are non-null at this point
      // because every null result broke out of the block.
      return new M12ItemDialogCommentTitleBinding((ConstraintLayout) rootView, barrierTrans,
          groupIntro, igUserInfo, ivUserAvatar, pbTrans, tvEdit, tvText, tvTextTrans, tvTrans,
          viewBottom, viewCommentBack, viewIntroDivide);
    }
    // getResourceName returns the qualified name, in package:type/entry form, of the id that
    // caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
