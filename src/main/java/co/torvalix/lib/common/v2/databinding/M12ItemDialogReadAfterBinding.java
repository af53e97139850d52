/*
 * Holds references to the child views of the m12_item_dialog_read_after layout, so callers can use
 * the views without looking them up again. Every instance comes from bind. bind is either called
 * on a root that is already inflated or reached through the inflate overloads, which inflate the
 * layout and pass its root to bind. bind looks up each child by resource id and either returns a
 * fully populated binding or throws. So no field of a returned instance is null, and the root must
 * be a ConstraintLayout because bind casts it to one.
 */
package co.torvalix.lib.common.v2.databinding;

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

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

public final class M12ItemDialogReadAfterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, so when inflate
   * attached it, this is also the view now inside the parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references, so
   * changing their size or visibility moves the barrier and anything constrained to it.
   */
  @NonNull
  public final Barrier barrierInfoBottom;

  @NonNull
  public final Barrier barrierRateStart;

  @NonNull
  public final Barrier barrierScoreBottom;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references and reapplies
   * it at layout, so a visibility set on one referenced view can be overridden by the Group.
   */
  @NonNull
  public final Group groupPause;

  @NonNull
  public final Group groupReward;

  @NonNull
  public final Group groupShareTip;

  /**
   * Typed with the library's own view classes; if the layout puts a different class at this id,
   * bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final UserInfoGroupView igUserInfo;

  @NonNull
  public final ImageView ivIconPause;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final ImageView ivPauseMask;

  @NonNull
  public final ImageView ivRewardIcon;

  @NonNull
  public final ImageView ivShareAction;

  @NonNull
  public final ImageView ivShareTipAction;

  @NonNull
  public final ImageView ivShareTipClose;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final RoundTextView tvCrew;

  @NonNull
  public final TorvalixTextView tvRank;

  @NonNull
  public final TorvalixTextView tvRate;

  @NonNull
  public final TorvalixTextView tvRated;

  @NonNull
  public final TorvalixTextView tvRatingNul;

  @NonNull
  public final TorvalixTextView tvRatingScore;

  @NonNull
  public final TorvalixTextView tvRatingText;

  @NonNull
  public final TorvalixTextView tvRewardLabel;

  @NonNull
  public final TorvalixTextView tvRewardPoint;

  @NonNull
  public final TorvalixTextView tvShareTip;

  @NonNull
  public final ImageView viewRewardBack;

  @NonNull
  public final ImageView viewShareTipBack;

  @NonNull
  public final ImageView viewShareTipMask;

  /**
   * Private so that instances come only from bind, which passes views already checked for null;
   * the thirty parameters must stay in the same order as the call in bind, because many share a
   * type and a swap would still compile.
   */
  private M12ItemDialogReadAfterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierInfoBottom, @NonNull Barrier barrierRateStart,
      @NonNull Barrier barrierScoreBottom, @NonNull Group groupPause, @NonNull Group groupReward,
      @NonNull Group groupShareTip, @NonNull UserInfoGroupView igUserInfo,
      @NonNull ImageView ivIconPause, @NonNull ImageView ivMediaCover,
      @NonNull ImageView ivMediaType, @NonNull ImageView ivPauseMask,
      @NonNull ImageView ivRewardIcon, @NonNull ImageView ivShareAction,
      @NonNull ImageView ivShareTipAction, @NonNull ImageView ivShareTipClose,
      @NonNull UserAvatarView ivUserAvatar, @NonNull RoundTextView tvCrew,
      @NonNull TorvalixTextView tvRank, @NonNull TorvalixTextView tvRate, @NonNull TorvalixTextView tvRated,
      @NonNull TorvalixTextView tvRatingNul, @NonNull TorvalixTextView tvRatingScore,
      @NonNull TorvalixTextView tvRatingText, @NonNull TorvalixTextView tvRewardLabel,
      @NonNull TorvalixTextView tvRewardPoint, @NonNull TorvalixTextView tvShareTip,
      @NonNull ImageView viewRewardBack, @NonNull ImageView viewShareTipBack,
      @NonNull ImageView viewShareTipMask) {
    this.rootView = rootView;
    this.barrierInfoBottom = barrierInfoBottom;
    this.barrierRateStart = barrierRateStart;
    this.barrierScoreBottom = barrierScoreBottom;
    this.groupPause = groupPause;
    this.groupReward = groupReward;
    this.groupShareTip = groupShareTip;
    this.igUserInfo = igUserInfo;
    this.ivIconPause = ivIconPause;
    this.ivMediaCover = ivMediaCover;
    this.ivMediaType = ivMediaType;
    this.ivPauseMask = ivPauseMask;
    this.ivRewardIcon = ivRewardIcon;
    this.ivShareAction = ivShareAction;
    this.ivShareTipAction = ivShareTipAction;
    this.ivShareTipClose = ivShareTipClose;
    this.ivUserAvatar = ivUserAvatar;
    this.tvCrew = tvCrew;
    this.tvRank = tvRank;
    this.tvRate = tvRate;
    this.tvRated = tvRated;
    this.tvRatingNul = tvRatingNul;
    this.tvRatingScore = tvRatingScore;
    this.tvRatingText = tvRatingText;
    this.tvRewardLabel = tvRewardLabel;
    this.tvRewardPoint = tvRewardPoint;
    this.tvShareTip = tvShareTip;
    this.viewRewardBack = viewRewardBack;
    this.viewShareTipBack = viewShareTipBack;
    this.viewShareTipMask = viewShareTipMask;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, a promise that holds because bind's
   * cast would have thrown for any other root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the caller gets a detached view.
   */
  @NonNull
  public static M12ItemDialogReadAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogReadAfterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the parent only supplies LayoutParams and inflate
    // returns the layout's own root; with attachToRoot true it would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.m12_item_dialog_read_after, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException; the view is added before bind runs, so a failed bind still leaves it
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogReadAfterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed; the
    // checks run in field order, so if both iv_media_cover and tv_rank were absent the message
    // would name iv_media_cover.
    missingId: {
      id = R.id.barrier_info_bottom;
      // findChildViewById searches below rootView rather than matching rootView itself, and its
      // generic result is cast to the local's type, so a view of another class at this id throws
      // ClassCastException here.
      Barrier barrierInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierInfoBottom == null) {
        break missingId;
      }

      id = R.id.barrier_rate_start;
      Barrier barrierRateStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierRateStart == null) {
        break missingId;
      }

      id = R.id.barrier_score_bottom;
      Barrier barrierScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierScoreBottom == null) {
        break missingId;
      }

      id = R.id.group_pause;
      Group groupPause = ViewBindings.findChildViewById(rootView, id);
      if (groupPause == null) {
        break missingId;
      }

      id = R.id.group_reward;
      Group groupReward = ViewBindings.findChildViewById(rootView, id);
      if (groupReward == null) {
        break missingId;
      }

      id = R.id.group_share_tip;
      Group groupShareTip = ViewBindings.findChildViewById(rootView, id);
      if (groupShareTip == null) {
        break missingId;
      }

      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_icon_pause;
      ImageView ivIconPause = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPause == null) {
        break missingId;
      }

      id = R.id.iv_media_cover;
      ImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.iv_media_type;
      ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.iv_pause_mask;
      ImageView ivPauseMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseMask == null) {
        break missingId;
      }

      id = R.id.iv_reward_icon;
      ImageView ivRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_action;
      ImageView ivShareAction = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAction == null) {
        break missingId;
      }

      id = R.id.iv_share_tip_action;
      ImageView ivShareTipAction = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTipAction == null) {
        break missingId;
      }

      id = R.id.iv_share_tip_close;
      ImageView ivShareTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTipClose == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_crew;
      RoundTextView tvCrew = ViewBindings.findChildViewById(rootView, id);
      if (tvCrew == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TorvalixTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TorvalixTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rated;
      TorvalixTextView tvRated = ViewBindings.findChildViewById(rootView, id);
      if (tvRated == null) {
        break missingId;
      }

      id = R.id.tv_rating_nul;
      TorvalixTextView tvRatingNul = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNul == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TorvalixTextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_rating_text;
      TorvalixTextView tvRatingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingText == null) {
        break missingId;
      }

      id = R.id.tv_reward_label;
      TorvalixTextView tvRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_reward_point;
      TorvalixTextView tvRewardPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardPoint == null) {
        break missingId;
      }

      id = R.id.tv_share_tip;
      TorvalixTextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      id = R.id.view_reward_back;
      ImageView viewRewardBack = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardBack == null) {
        break missingId;
      }

      id = R.id.view_share_tip_back;
      ImageView viewShareTipBack = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTipBack == null) {
        break missingId;
      }

      id = R.id.view_share_tip_mask;
      ImageView viewShareTipMask = ViewBindings.findChildViewById(rootView, id);
      if (viewShareTipMask == null) {
        break missingId;
      }

      // Reached only after all twenty-nine lookups succeed; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new M12ItemDialogReadAfterBinding((ConstraintLayout) rootView, barrierInfoBottom,
          barrierRateStart, barrierScoreBottom, groupPause, groupReward, groupShareTip, igUserInfo,
          ivIconPause, ivMediaCover, ivMediaType, ivPauseMask, ivRewardIcon, ivShareAction,
          ivShareTipAction, ivShareTipClose, ivUserAvatar, tvCrew, tvRank, tvRate, tvRated,
          tvRatingNul, tvRatingScore, tvRatingText, tvRewardLabel, tvRewardPoint, tvShareTip,
          viewRewardBack, viewShareTipBack, viewShareTipMask);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/barrier_info_bottom; an id the resources cannot resolve throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's non-null result from ever being a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
