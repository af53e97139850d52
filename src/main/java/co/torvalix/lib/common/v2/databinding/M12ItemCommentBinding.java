/*
 * Keeps typed, final references to the views of the m12_item_comment layout, so callers reach them
 * through fields instead of repeated id lookups. There are two ways to get an instance: either
 * inflate overload, which both end in bind, or a direct call to bind on a view tree the caller
 * already owns. bind looks up thirty-seven views by id in a fixed order and builds the instance
 * only when every lookup succeeds. The first id that is not found aborts binding with a
 * NullPointerException naming that resource.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.audio.AudioProgressView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.FeelingItemBigView;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

/**
 * Only bind can create an instance, because the constructor is private and bind checks every
 * lookup first. So every public field is non-null for as long as the instance exists, and holding
 * an instance means all thirty-seven views were present in the bound tree.
 */
public final class M12ItemCommentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. It is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helpers that take their position from a set of referenced views.
   * They are looked up by id like the visible views, so a layout without them fails binding just
   * as it would for a missing widget.
   */
  @NonNull
  public final Barrier barrierAvatar;

  @NonNull
  public final Barrier barrierCommentBottom;

  @NonNull
  public final Barrier barrierTrans;

  @NonNull
  public final CardView cvMIC;

  /**
   * A ConstraintLayout Group applies visibility changes to every view it references. Setting
   * visibility on one referenced view alone can therefore be overridden by the group.
   */
  @NonNull
  public final Group groupComment;

  @NonNull
  public final Group groupMicReadAfterView;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final ImageView ivActionMore;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMicFeeling;

  @NonNull
  public final ImageView ivMicIsVideo;

  @NonNull
  public final ImageView ivMicItemCute;

  @NonNull
  public final ImageView ivMicItemExpressive;

  @NonNull
  public final ImageView ivMicItemFunny;

  @NonNull
  public final ImageView ivMicItemPron;

  @NonNull
  public final ImageView ivMicItemVoice;

  @NonNull
  public final ImageView ivMicLiked;

  @NonNull
  public final ImageView ivMicPlayPause;

  @NonNull
  public final ImageView ivMicReadAfter;

  @NonNull
  public final ImageView ivMicReadAfterBg;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final UserAvatarView ivUserAvatarSmall;

  @NonNull
  public final LinearLayout llMICReaction;

  @NonNull
  public final ProgressBar pbTrans;

  @NonNull
  public final TorvalixTextView tvDate;

  @NonNull
  public final TorvalixTextView tvMiCReactionCount;

  @NonNull
  public final TorvalixTextView tvMicLikedNumber;

  @NonNull
  public final TorvalixTextView tvPresentNumber;

  @NonNull
  public final TorvalixTextView tvReply;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvTextTrans;

  @NonNull
  public final AudioProgressView viewAPVMICWave;

  @NonNull
  public final ImageView viewCommentBack;

  /**
   * Declared as plain View, so only the base View API is reachable through this field.
   */
  @NonNull
  public final View viewCommentBottom;

  @NonNull
  public final FeelingItemBigView viewMICFeeling;

  @NonNull
  public final ImageView viewRatingBack;

  /**
   * Also declared as plain View, like viewCommentBottom.
   */
  @NonNull
  public final View viewRatingEnd;

  /**
   * Only stores the references. All lookup and null checking happens in bind before this runs.
   */
  private M12ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierAvatar, @NonNull Barrier barrierCommentBottom,
      @NonNull Barrier barrierTrans, @NonNull CardView cvMIC, @NonNull Group groupComment,
      @NonNull Group groupMicReadAfterView, @NonNull UserInfoGroupView igUserInfo,
      @NonNull ImageView ivActionMore, @NonNull ImageView ivGift, @NonNull ImageView ivMicFeeling,
      @NonNull ImageView ivMicIsVideo, @NonNull ImageView ivMicItemCute,
      @NonNull ImageView ivMicItemExpressive, @NonNull ImageView ivMicItemFunny,
      @NonNull ImageView ivMicItemPron, @NonNull ImageView ivMicItemVoice,
      @NonNull ImageView ivMicLiked, @NonNull ImageView ivMicPlayPause,
      @NonNull ImageView ivMicReadAfter, @NonNull ImageView ivMicReadAfterBg,
      @NonNull UserAvatarView ivUserAvatar, @NonNull UserAvatarView ivUserAvatarSmall,
      @NonNull LinearLayout llMICReaction, @NonNull ProgressBar pbTrans,
      @NonNull TorvalixTextView tvDate, @NonNull TorvalixTextView tvMiCReactionCount,
      @NonNull TorvalixTextView tvMicLikedNumber, @NonNull TorvalixTextView tvPresentNumber,
      @NonNull TorvalixTextView tvReply, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvTextTrans, @NonNull AudioProgressView viewAPVMICWave,
      @NonNull ImageView viewCommentBack, @NonNull View viewCommentBottom,
      @NonNull FeelingItemBigView viewMICFeeling, @NonNull ImageView viewRatingBack,
      @NonNull View viewRatingEnd) {
    this.rootView = rootView;
    this.barrierAvatar = barrierAvatar;
    this.barrierCommentBottom = barrierCommentBottom;
    this.barrierTrans = barrierTrans;
    this.cvMIC = cvMIC;
    this.groupComment = groupComment;
    this.groupMicReadAfterView = groupMicReadAfterView;
    this.igUserInfo = igUserInfo;
    this.ivActionMore = ivActionMore;
    this.ivGift = ivGift;
    this.ivMicFeeling = ivMicFeeling;
    this.ivMicIsVideo = ivMicIsVideo;
    this.ivMicItemCute = ivMicItemCute;
    this.ivMicItemExpressive = ivMicItemExpressive;
    this.ivMicItemFunny = ivMicItemFunny;
    this.ivMicItemPron = ivMicItemPron;
    this.ivMicItemVoice = ivMicItemVoice;
    this.ivMicLiked = ivMicLiked;
    this.ivMicPlayPause = ivMicPlayPause;
    this.ivMicReadAfter = ivMicReadAfter;
    this.ivMicReadAfterBg = ivMicReadAfterBg;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarSmall = ivUserAvatarSmall;
    this.llMICReaction = llMICReaction;
    this.pbTrans = pbTrans;
    this.tvDate = tvDate;
    this.tvMiCReactionCount = tvMiCReactionCount;
    this.tvMicLikedNumber = tvMicLikedNumber;
    this.tvPresentNumber = tvPresentNumber;
    this.tvReply = tvReply;
    this.tvText = tvText;
    this.tvTextTrans = tvTextTrans;
    this.viewAPVMICWave = viewAPVMICWave;
    this.viewCommentBack = viewCommentBack;
    this.viewCommentBottom = viewCommentBottom;
    this.viewMICFeeling = viewMICFeeling;
    this.viewRatingBack = viewRatingBack;
    this.viewRatingEnd = viewRatingEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater then builds layout params from
    // the parent but returns the inflated root rather than the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.m12_item_comment, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a view is missing, the exception
    // is thrown while the root stays attached.
    return bind(root);
  }

  @NonNull
  public static M12ItemCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // The lookup order decides which id gets reported when several are missing. For example, if
    // barrier_avatar is found but both barrier_comment_bottom and tv_date are absent, the block
    // breaks at barrier_comment_bottom and tv_date is never checked.
    missingId: {
      id = R.id.barrier_avatar;
      Barrier barrierAvatar = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatar == null) {
        break missingId;
      }

      id = R.id.barrier_comment_bottom;
      Barrier barrierCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierCommentBottom == null) {
        break missingId;
      }

      id = R.id.barrier_trans;
      Barrier barrierTrans = ViewBindings.findChildViewById(rootView, id);
      if (barrierTrans == null) {
        break missingId;
      }

      id = R.id.cvMIC;
      CardView cvMIC = ViewBindings.findChildViewById(rootView, id);
      if (cvMIC == null) {
        break missingId;
      }

      id = R.id.group_comment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.groupMicReadAfterView;
      Group groupMicReadAfterView = ViewBindings.findChildViewById(rootView, id);
      if (groupMicReadAfterView == null) {
        break missingId;
      }

      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_action_more;
      ImageView ivActionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMore == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMicFeeling;
      ImageView ivMicFeeling = ViewBindings.findChildViewById(rootView, id);
      if (ivMicFeeling == null) {
        break missingId;
      }

      id = R.id.ivMicIsVideo;
      ImageView ivMicIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMicIsVideo == null) {
        break missingId;
      }

      id = R.id.ivMicItemCute;
      ImageView ivMicItemCute = ViewBindings.findChildViewById(rootView, id);
      if (ivMicItemCute == null) {
        break missingId;
      }

      id = R.id.ivMicItemExpressive;
      ImageView ivMicItemExpressive = ViewBindings.findChildViewById(rootView, id);
      if (ivMicItemExpressive == null) {
        break missingId;
      }

      id = R.id.ivMicItemFunny;
      ImageView ivMicItemFunny = ViewBindings.findChildViewById(rootView, id);
      if (ivMicItemFunny == null) {
        break missingId;
      }

      id = R.id.ivMicItemPron;
      ImageView ivMicItemPron = ViewBindings.findChildViewById(rootView, id);
      if (ivMicItemPron == null) {
        break missingId;
      }

      id = R.id.ivMicItemVoice;
      ImageView ivMicItemVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMicItemVoice == null) {
        break missingId;
      }

      id = R.id.iv_mic_liked;
      ImageView ivMicLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivMicLiked == null) {
        break missingId;
      }

      id = R.id.ivMicPlayPause;
      ImageView ivMicPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivMicPlayPause == null) {
        break missingId;
      }

      id = R.id.ivMicReadAfter;
      ImageView ivMicReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivMicReadAfter == null) {
        break missingId;
      }

      id = R.id.ivMicReadAfterBg;
      ImageView ivMicReadAfterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMicReadAfterBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_small;
      UserAvatarView ivUserAvatarSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarSmall == null) {
        break missingId;
      }

      id = R.id.llMICReaction;
      LinearLayout llMICReaction = ViewBindings.findChildViewById(rootView, id);
      if (llMICReaction == null) {
        break missingId;
      }

      id = R.id.pb_trans;
      ProgressBar pbTrans = ViewBindings.findChildViewById(rootView, id);
      if (pbTrans == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TorvalixTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMiCReactionCount;
      TorvalixTextView tvMiCReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMiCReactionCount == null) {
        break missingId;
      }

      id = R.id.tv_mic_liked_number;
      TorvalixTextView tvMicLikedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMicLikedNumber == null) {
        break missingId;
      }

      id = R.id.tv_present_number;
      TorvalixTextView tvPresentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentNumber == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TorvalixTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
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

      id = R.id.viewAPVMICWave;
      AudioProgressView viewAPVMICWave = ViewBindings.findChildViewById(rootView, id);
      if (viewAPVMICWave == null) {
        break missingId;
      }

      id = R.id.view_comment_back;
      ImageView viewCommentBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBack == null) {
        break missingId;
      }

      id = R.id.view_comment_bottom;
      View viewCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBottom == null) {
        break missingId;
      }

      id = R.id.viewMICFeeling;
      FeelingItemBigView viewMICFeeling = ViewBindings.findChildViewById(rootView, id);
      if (viewMICFeeling == null) {
        break missingId;
      }

      id = R.id.view_rating_back;
      ImageView viewRatingBack = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingBack == null) {
        break missingId;
      }

      id = R.id.view_rating_end;
      View viewRatingEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingEnd == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      return new M12ItemCommentBinding((ConstraintLayout) rootView, barrierAvatar,
          barrierCommentBottom, barrierTrans, cvMIC, groupComment, groupMicReadAfterView,
          igUserInfo, ivActionMore, ivGift, ivMicFeeling, ivMicIsVideo, ivMicItemCute,
          ivMicItemExpressive, ivMicItemFunny, ivMicItemPron, ivMicItemVoice, ivMicLiked,
          ivMicPlayPause, ivMicReadAfter, ivMicReadAfterBg, ivUserAvatar, ivUserAvatarSmall,
          llMICReaction, pbTrans, tvDate, tvMiCReactionCount, tvMicLikedNumber, tvPresentNumber,
          tvReply, tvText, tvTextTrans, viewAPVMICWave, viewCommentBack, viewCommentBottom,
          viewMICFeeling, viewRatingBack, viewRatingEnd);
    }
    // Reached only through a break, so id holds the id of the lookup that failed. getResourceName
    // returns the package:type/entry form, so the message ends in something like
    // id/barrier_comment_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a layout
    // mismatch by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
