/*
 * Holds typed references to the views of the m12_item_home_dialog_pack layout, so callers can use
 * them without repeated id lookups. Callers get an instance either from inflate, which builds the
 * layout with a LayoutInflater and then delegates to bind, or from bind directly with a view tree
 * that already exists. bind looks up each id in a fixed order and stops at the first one it cannot
 * find, so any instance it returns has all of its fields set. The private constructor only stores
 * the views that were found, and every field is final.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;
import co.torvalix.lib.common.v2.view.round.RoundRelativeLayout;

/**
 * Implements ViewBinding so that generic code can ask any binding for its root through getRoot.
 * Here that root is typed as ConstraintLayout, and bind enforces this with a cast.
 */
public final class M12ItemHomeDialogPackBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier sits at the outer edge of the views it references, so views
   * constrained to it move when those views change size. It draws nothing itself.
   */
  @NonNull
  public final Barrier barrierOriginalBottom;

  /**
   * Setting visibility on a ConstraintLayout Group applies it to every view the group references.
   * A visibility set directly on one of those views can therefore be overridden by the group.
   */
  @NonNull
  public final Group groupSpace;

  /**
   * A second Group, separate from groupSpace, so that the two sets of referenced views can be
   * shown or hidden independently.
   */
  @NonNull
  public final Group groupStandby;

  /**
   * An invisible ConstraintLayout anchor. Moving it at runtime moves every view constrained to it
   * together.
   */
  @NonNull
  public final Guideline guidelineTextEnd;

  @NonNull
  public final UserInfoGroupView igOriginalUserInfo;

  @NonNull
  public final ImageView ivActionCall;

  @NonNull
  public final ImageView ivActionMoreDialog;

  @NonNull
  public final ImageView ivDeepDetail;

  @NonNull
  public final ImageView ivMihdpComment;

  /**
   * Typed as TorvalixTextView despite the iv prefix, as are the other fields ending in Number. A
   * change to the class in the layout must be mirrored here, in the constructor and in bind.
   */
  @NonNull
  public final TorvalixTextView ivMihdpCommentNumber;

  @NonNull
  public final ImageView ivMihdpGift;

  @NonNull
  public final TorvalixTextView ivMihdpGiftNumber;

  @NonNull
  public final ImageView ivMihdpLiked;

  @NonNull
  public final TorvalixTextView ivMihdpLikedNumber;

  @NonNull
  public final ImageView ivMihdpShares;

  @NonNull
  public final TorvalixTextView ivMihdpSharesNumber;

  @NonNull
  public final UserAvatarView ivOriginalUserAvatar;

  @NonNull
  public final LinearLayout llMihdpComment;

  @NonNull
  public final LinearLayout llMihdpGift;

  @NonNull
  public final LinearLayout llMihdpHearts;

  @NonNull
  public final LinearLayout llMihdpSentenceBack;

  @NonNull
  public final LinearLayout llMihdpShares;

  /**
   * Hosts Jetpack Compose content inside this View-based layout. It shows nothing until content is
   * set on it; this binding does not set any.
   */
  @NonNull
  public final ComposeView mihdpCompoerView;

  @NonNull
  public final DialogSentenceView mihdpSsSentence;

  @NonNull
  public final TorvalixTextView mihdpTvSentenceTrans;

  @NonNull
  public final DialogMediaView mihdpViewMedia;

  @NonNull
  public final TorvalixTextView rlOriginalStandby;

  @NonNull
  public final RoundRelativeLayout rlOriginalStandbyPoint;

  /**
   * Shows nothing until a caller gives it an adapter and a layout manager. This binding supplies
   * neither.
   */
  @NonNull
  public final RecyclerView rvReadAfterList;

  @NonNull
  public final TorvalixTextView tvDeepDetail;

  @NonNull
  public final TorvalixTextView tvDialogTitle;

  @NonNull
  public final TorvalixTextView tvOriginalUserName;

  @NonNull
  public final TorvalixTextView tvTopicTitle;

  @NonNull
  public final LinearLayout viewDeepRoot;

  @NonNull
  public final LinearLayout viewDeepVocab;

  @NonNull
  public final ImageView viewDiverTop;

  @NonNull
  public final ImageView viewMediaBottom;

  @NonNull
  public final ImageView viewMediaTop;

  /**
   * Declared as a plain View, so only View methods are available without a cast. In the layout it
   * may be any View subclass.
   */
  @NonNull
  public final View viewOriginalBottom;

  @NonNull
  public final ImageView viewSpaceBorder;

  @NonNull
  public final ImageView viewSpaceStar;

  @NonNull
  public final ImageView viewSpaceStarBack;

  /**
   * Private, so instances come only from bind after every view has been found. Arguments are
   * stored without checks. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, so swapping two of them would still compile.
   */
  private M12ItemHomeDialogPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOriginalBottom, @NonNull Group groupSpace,
      @NonNull Group groupStandby, @NonNull Guideline guidelineTextEnd,
      @NonNull UserInfoGroupView igOriginalUserInfo, @NonNull ImageView ivActionCall,
      @NonNull ImageView ivActionMoreDialog, @NonNull ImageView ivDeepDetail,
      @NonNull ImageView ivMihdpComment, @NonNull TorvalixTextView ivMihdpCommentNumber,
      @NonNull ImageView ivMihdpGift, @NonNull TorvalixTextView ivMihdpGiftNumber,
      @NonNull ImageView ivMihdpLiked, @NonNull TorvalixTextView ivMihdpLikedNumber,
      @NonNull ImageView ivMihdpShares, @NonNull TorvalixTextView ivMihdpSharesNumber,
      @NonNull UserAvatarView ivOriginalUserAvatar, @NonNull LinearLayout llMihdpComment,
      @NonNull LinearLayout llMihdpGift, @NonNull LinearLayout llMihdpHearts,
      @NonNull LinearLayout llMihdpSentenceBack, @NonNull LinearLayout llMihdpShares,
      @NonNull ComposeView mihdpCompoerView, @NonNull DialogSentenceView mihdpSsSentence,
      @NonNull TorvalixTextView mihdpTvSentenceTrans, @NonNull DialogMediaView mihdpViewMedia,
      @NonNull TorvalixTextView rlOriginalStandby,
      @NonNull RoundRelativeLayout rlOriginalStandbyPoint, @NonNull RecyclerView rvReadAfterList,
      @NonNull TorvalixTextView tvDeepDetail, @NonNull TorvalixTextView tvDialogTitle,
      @NonNull TorvalixTextView tvOriginalUserName, @NonNull TorvalixTextView tvTopicTitle,
      @NonNull LinearLayout viewDeepRoot, @NonNull LinearLayout viewDeepVocab,
      @NonNull ImageView viewDiverTop, @NonNull ImageView viewMediaBottom,
      @NonNull ImageView viewMediaTop, @NonNull View viewOriginalBottom,
      @NonNull ImageView viewSpaceBorder, @NonNull ImageView viewSpaceStar,
      @NonNull ImageView viewSpaceStarBack) {
    this.rootView = rootView;
    this.barrierOriginalBottom = barrierOriginalBottom;
    this.groupSpace = groupSpace;
    this.groupStandby = groupStandby;
    this.guidelineTextEnd = guidelineTextEnd;
    this.igOriginalUserInfo = igOriginalUserInfo;
    this.ivActionCall = ivActionCall;
    this.ivActionMoreDialog = ivActionMoreDialog;
    this.ivDeepDetail = ivDeepDetail;
    this.ivMihdpComment = ivMihdpComment;
    this.ivMihdpCommentNumber = ivMihdpCommentNumber;
    this.ivMihdpGift = ivMihdpGift;
    this.ivMihdpGiftNumber = ivMihdpGiftNumber;
    this.ivMihdpLiked = ivMihdpLiked;
    this.ivMihdpLikedNumber = ivMihdpLikedNumber;
    this.ivMihdpShares = ivMihdpShares;
    this.ivMihdpSharesNumber = ivMihdpSharesNumber;
    this.ivOriginalUserAvatar = ivOriginalUserAvatar;
    this.llMihdpComment = llMihdpComment;
    this.llMihdpGift = llMihdpGift;
    this.llMihdpHearts = llMihdpHearts;
    this.llMihdpSentenceBack = llMihdpSentenceBack;
    this.llMihdpShares = llMihdpShares;
    this.mihdpCompoerView = mihdpCompoerView;
    this.mihdpSsSentence = mihdpSsSentence;
    this.mihdpTvSentenceTrans = mihdpTvSentenceTrans;
    this.mihdpViewMedia = mihdpViewMedia;
    this.rlOriginalStandby = rlOriginalStandby;
    this.rlOriginalStandbyPoint = rlOriginalStandbyPoint;
    this.rvReadAfterList = rvReadAfterList;
    this.tvDeepDetail = tvDeepDetail;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOriginalUserName = tvOriginalUserName;
    this.tvTopicTitle = tvTopicTitle;
    this.viewDeepRoot = viewDeepRoot;
    this.viewDeepVocab = viewDeepVocab;
    this.viewDiverTop = viewDiverTop;
    this.viewMediaBottom = viewMediaBottom;
    this.viewMediaTop = viewMediaTop;
    this.viewOriginalBottom = viewOriginalBottom;
    this.viewSpaceBorder = viewSpaceBorder;
    this.viewSpaceStar = viewSpaceStar;
    this.viewSpaceStarBack = viewSpaceStarBack;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout. Callers should
   * attach or display this view, not one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * own layout_width and layout_height are not applied. When a parent is known, use the
   * three-argument form instead.
   */
  @NonNull
  public static M12ItemHomeDialogPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemHomeDialogPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot as false, so that inflate returns the layout's own root rather
    // than the parent, which is what bind needs. Passing parent still lets the root receive layout
    // params made by that parent.
    View root = inflater.inflate(R.layout.m12_item_home_dialog_pack, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView is called on null and
    // throws a NullPointerException. Callers whose container adds child views by itself should
    // pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces here as the NullPointerException from bind. When attachToParent was
    // true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree whose ids match, not only one made by inflate. The root must itself be
   * a ConstraintLayout, or the final cast throws ClassCastException. Each child must also be of
   * its declared class, or the typed assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public static M12ItemHomeDialogPackBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // A labeled block used as a single exit. Any failed lookup breaks to the code after the block,
    // and the only way through it without a break is the return at its end.
    missingId: {
      // The id is assigned before each lookup, never after, so the error message names the view
      // that was being searched for when the search failed.
      id = R.id.barrier_original_bottom;
      // Searches the views below rootView and returns null when none of them has this id.
      // rootView's own id is not matched.
      Barrier barrierOriginalBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierOriginalBottom == null) {
        // A break skips every lookup that follows it. If several ids are missing, only the first
        // one in this order is reported; for example, barrier_original_bottom is reported before
        // group_space.
        break missingId;
      }

      id = R.id.group_space;
      Group groupSpace = ViewBindings.findChildViewById(rootView, id);
      if (groupSpace == null) {
        break missingId;
      }

      id = R.id.group_standby;
      Group groupStandby = ViewBindings.findChildViewById(rootView, id);
      if (groupStandby == null) {
        break missingId;
      }

      id = R.id.guideline_text_end;
      Guideline guidelineTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextEnd == null) {
        break missingId;
      }

      id = R.id.ig_original_user_info;
      UserInfoGroupView igOriginalUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igOriginalUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_action_call;
      ImageView ivActionCall = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCall == null) {
        break missingId;
      }

      id = R.id.iv_action_more_dialog;
      ImageView ivActionMoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivActionMoreDialog == null) {
        break missingId;
      }

      id = R.id.iv_deep_detail;
      ImageView ivDeepDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepDetail == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_comment;
      ImageView ivMihdpComment = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpComment == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_comment_number;
      TorvalixTextView ivMihdpCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpCommentNumber == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_gift;
      ImageView ivMihdpGift = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpGift == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_gift_number;
      TorvalixTextView ivMihdpGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpGiftNumber == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_liked;
      ImageView ivMihdpLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpLiked == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_liked_number;
      TorvalixTextView ivMihdpLikedNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpLikedNumber == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_shares;
      ImageView ivMihdpShares = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpShares == null) {
        break missingId;
      }

      id = R.id.iv_mihdp_shares_number;
      TorvalixTextView ivMihdpSharesNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivMihdpSharesNumber == null) {
        break missingId;
      }

      id = R.id.iv_original_user_avatar;
      UserAvatarView ivOriginalUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalUserAvatar == null) {
        break missingId;
      }

      id = R.id.ll_mihdp_comment;
      LinearLayout llMihdpComment = ViewBindings.findChildViewById(rootView, id);
      if (llMihdpComment == null) {
        break missingId;
      }

      id = R.id.ll_mihdp_gift;
      LinearLayout llMihdpGift = ViewBindings.findChildViewById(rootView, id);
      if (llMihdpGift == null) {
        break missingId;
      }

      id = R.id.ll_mihdp_hearts;
      LinearLayout llMihdpHearts = ViewBindings.findChildViewById(rootView, id);
      if (llMihdpHearts == null) {
        break missingId;
      }

      id = R.id.ll_mihdp_sentence_back;
      LinearLayout llMihdpSentenceBack = ViewBindings.findChildViewById(rootView, id);
      if (llMihdpSentenceBack == null) {
        break missingId;
      }

      id = R.id.ll_mihdp_shares;
      LinearLayout llMihdpShares = ViewBindings.findChildViewById(rootView, id);
      if (llMihdpShares == null) {
        break missingId;
      }

      // If this id belongs to a view that is not a ComposeView, the typed assignment throws
      // ClassCastException before the null check is reached.
      id = R.id.mihdp_compoer_view;
      ComposeView mihdpCompoerView = ViewBindings.findChildViewById(rootView, id);
      if (mihdpCompoerView == null) {
        break missingId;
      }

      id = R.id.mihdp_ss_sentence;
      DialogSentenceView mihdpSsSentence = ViewBindings.findChildViewById(rootView, id);
      if (mihdpSsSentence == null) {
        break missingId;
      }

      id = R.id.mihdp_tv_sentence_trans;
      TorvalixTextView mihdpTvSentenceTrans = ViewBindings.findChildViewById(rootView, id);
      if (mihdpTvSentenceTrans == null) {
        break missingId;
      }

      id = R.id.mihdp_view_media;
      DialogMediaView mihdpViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (mihdpViewMedia == null) {
        break missingId;
      }

      id = R.id.rl_original_standby;
      // Despite its prefix this id must resolve to a TorvalixTextView. Changing the view's class in
      // the layout means changing the type here and in the field.
      TorvalixTextView rlOriginalStandby = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalStandby == null) {
        break missingId;
      }

      id = R.id.rl_original_standby_point;
      RoundRelativeLayout rlOriginalStandbyPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalStandbyPoint == null) {
        break missingId;
      }

      // This resource name is camelCase, unlike most ids here. The R.id constant keeps the
      // resource name exactly, so renaming the id in the layout means renaming it here too; the
      // same holds for tvDialogTitle and viewDeepVocab.
      id = R.id.rvReadAfterList;
      RecyclerView rvReadAfterList = ViewBindings.findChildViewById(rootView, id);
      if (rvReadAfterList == null) {
        break missingId;
      }

      id = R.id.tv_deep_detail;
      TorvalixTextView tvDeepDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepDetail == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TorvalixTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_user_name;
      TorvalixTextView tvOriginalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserName == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TorvalixTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_deep_root;
      LinearLayout viewDeepRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepRoot == null) {
        break missingId;
      }

      id = R.id.viewDeepVocab;
      LinearLayout viewDeepVocab = ViewBindings.findChildViewById(rootView, id);
      if (viewDeepVocab == null) {
        break missingId;
      }

      id = R.id.view_diver_top;
      ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverTop == null) {
        break missingId;
      }

      id = R.id.view_media_bottom;
      ImageView viewMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBottom == null) {
        break missingId;
      }

      id = R.id.view_media_top;
      ImageView viewMediaTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaTop == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class with this id passes the check.
      id = R.id.view_original_bottom;
      View viewOriginalBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalBottom == null) {
        break missingId;
      }

      id = R.id.view_space_border;
      ImageView viewSpaceBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceBorder == null) {
        break missingId;
      }

      id = R.id.view_space_star;
      ImageView viewSpaceStar = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceStar == null) {
        break missingId;
      }

      id = R.id.view_space_star_back;
      ImageView viewSpaceStarBack = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceStarBack == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so every constructor argument is non-null.
      // The cast of rootView here is the only check that the root is a ConstraintLayout.
      return new M12ItemHomeDialogPackBinding((ConstraintLayout) rootView, barrierOriginalBottom,
          groupSpace, groupStandby, guidelineTextEnd, igOriginalUserInfo, ivActionCall,
          ivActionMoreDialog, ivDeepDetail, ivMihdpComment, ivMihdpCommentNumber, ivMihdpGift,
          ivMihdpGiftNumber, ivMihdpLiked, ivMihdpLikedNumber, ivMihdpShares, ivMihdpSharesNumber,
          ivOriginalUserAvatar, llMihdpComment, llMihdpGift, llMihdpHearts, llMihdpSentenceBack,
          llMihdpShares, mihdpCompoerView, mihdpSsSentence, mihdpTvSentenceTrans, mihdpViewMedia,
          rlOriginalStandby, rlOriginalStandbyPoint, rvReadAfterList, tvDeepDetail, tvDialogTitle,
          tvOriginalUserName, tvTopicTitle, viewDeepRoot, viewDeepVocab, viewDiverTop,
          viewMediaBottom, viewMediaTop, viewOriginalBottom, viewSpaceBorder, viewSpaceStar,
          viewSpaceStarBack);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, for the message.
    // getResourceName throws Resources.NotFoundException if the id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance. The
    // message carries the name of the first view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
