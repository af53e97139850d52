/*
 * Holds direct references to the views of the m12_activity_read_after_rating layout, so callers
 * can reach them without repeated id lookups. The two inflate methods build the view tree from
 * that layout, optionally add it to a parent, and hand the root to bind. bind looks up each
 * required child by id in a fixed order, builds the nested comment-input binding from the included
 * view, and calls the private constructor only once every lookup has succeeded. Each view
 * reference is a final field set once, and the root is exposed through getRoot. A tree that lacks
 * any of these ids makes bind throw rather than return a partly filled binding.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances come only from the static factories because the constructor is private, and each
 * instance refers to the views of the single tree that was passed to bind.
 */
public final class M12ActivityReadAfterRatingBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type before
   * constructing the binding, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablDetailMedia;

  /**
   * A Barrier is a ConstraintLayout helper that places a constraint line beside the views it
   * references, so it is exposed here even though it draws nothing itself.
   */
  @NonNull
  public final Barrier barrierScoreStart;

  @NonNull
  public final CollapsingToolbarLayout ctlMediaView;

  @NonNull
  public final FragmentContainerView fragmentReadsReply;

  /**
   * A ConstraintLayout Group passes its visibility and elevation to every view it references, so
   * one call on this field can show or hide that whole set of views.
   */
  @NonNull
  public final Group groupRating;

  @NonNull
  public final UserInfoGroupView igUserInfo;

  /**
   * Held as a nested binding rather than a plain view, so the children of the included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final M12IncludeCommentInputButtonBinding includeCommentInput;

  @NonNull
  public final ImageView ivInputBack;

  @NonNull
  public final ImageView ivInputMask;

  @NonNull
  public final ImageView ivRatingTopClose;

  @NonNull
  public final ImageView ivRatingTopMask;

  @NonNull
  public final ImageView ivRatingTopShare;

  @NonNull
  public final UserAvatarView ivRatingUserAvatar;

  @NonNull
  public final ImageView ivRatingUserCountry;

  @NonNull
  public final ImageView ivShareAction;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final RatingBar rbRatingSelf;

  @NonNull
  public final TorvalixTextView tvRatingInputText;

  @NonNull
  public final TorvalixTextView tvRatingNul;

  @NonNull
  public final TorvalixTextView tvRatingScore;

  @NonNull
  public final TorvalixTextView tvRatingText;

  @NonNull
  public final TorvalixTextView tvReadAfterLabel;

  @NonNull
  public final TorvalixTextView tvTopicTitle;

  @NonNull
  public final ImageView viewBottomBack;

  @NonNull
  public final FragmentContainerView viewCommentInput;

  @NonNull
  public final ConstraintLayout viewCreateRoot;

  @NonNull
  public final DialogMediaView viewMedia;

  @NonNull
  public final ImageView viewMediaBack;

  @NonNull
  public final ConstraintLayout viewMediaRoot;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRatingInputTop;

  @NonNull
  public final ImageView viewRatingTop;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Many parameters share
   * a type (for example ivInputBack and ivInputMask are both ImageView), so passing two arguments
   * in swapped order would still compile and would silently bind the wrong views.
   */
  private M12ActivityReadAfterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablDetailMedia, @NonNull Barrier barrierScoreStart,
      @NonNull CollapsingToolbarLayout ctlMediaView,
      @NonNull FragmentContainerView fragmentReadsReply, @NonNull Group groupRating,
      @NonNull UserInfoGroupView igUserInfo,
      @NonNull M12IncludeCommentInputButtonBinding includeCommentInput, @NonNull ImageView ivInputBack,
      @NonNull ImageView ivInputMask, @NonNull ImageView ivRatingTopClose,
      @NonNull ImageView ivRatingTopMask, @NonNull ImageView ivRatingTopShare,
      @NonNull UserAvatarView ivRatingUserAvatar, @NonNull ImageView ivRatingUserCountry,
      @NonNull ImageView ivShareAction, @NonNull UserAvatarView ivUserAvatar,
      @NonNull RatingBar rbRatingSelf, @NonNull TorvalixTextView tvRatingInputText,
      @NonNull TorvalixTextView tvRatingNul, @NonNull TorvalixTextView tvRatingScore,
      @NonNull TorvalixTextView tvRatingText, @NonNull TorvalixTextView tvReadAfterLabel,
      @NonNull TorvalixTextView tvTopicTitle, @NonNull ImageView viewBottomBack,
      @NonNull FragmentContainerView viewCommentInput, @NonNull ConstraintLayout viewCreateRoot,
      @NonNull DialogMediaView viewMedia, @NonNull ImageView viewMediaBack,
      @NonNull ConstraintLayout viewMediaRoot, @NonNull View viewRatingInputTop,
      @NonNull ImageView viewRatingTop) {
    this.rootView = rootView;
    this.ablDetailMedia = ablDetailMedia;
    this.barrierScoreStart = barrierScoreStart;
    this.ctlMediaView = ctlMediaView;
    this.fragmentReadsReply = fragmentReadsReply;
    this.groupRating = groupRating;
    this.igUserInfo = igUserInfo;
    this.includeCommentInput = includeCommentInput;
    this.ivInputBack = ivInputBack;
    this.ivInputMask = ivInputMask;
    this.ivRatingTopClose = ivRatingTopClose;
    this.ivRatingTopMask = ivRatingTopMask;
    this.ivRatingTopShare = ivRatingTopShare;
    this.ivRatingUserAvatar = ivRatingUserAvatar;
    this.ivRatingUserCountry = ivRatingUserCountry;
    this.ivShareAction = ivShareAction;
    this.ivUserAvatar = ivUserAvatar;
    this.rbRatingSelf = rbRatingSelf;
    this.tvRatingInputText = tvRatingInputText;
    this.tvRatingNul = tvRatingNul;
    this.tvRatingScore = tvRatingScore;
    this.tvRatingText = tvRatingText;
    this.tvReadAfterLabel = tvReadAfterLabel;
    this.tvTopicTitle = tvTopicTitle;
    this.viewBottomBack = viewBottomBack;
    this.viewCommentInput = viewCommentInput;
    this.viewCreateRoot = viewCreateRoot;
    this.viewMedia = viewMedia;
    this.viewMediaBack = viewMediaBack;
    this.viewMediaRoot = viewMediaRoot;
    this.viewRatingInputTop = viewRatingInputTop;
    this.viewRatingTop = viewRatingTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was given to bind, so it matches whatever the caller
    // inflated or attached.
    return rootView;
  }

  @NonNull
  public static M12ActivityReadAfterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams from the layout_ attributes on the
    // root tag, so the caller must supply params when it adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityReadAfterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent build the root's LayoutParams, and
    // the call returns the layout root itself. With attach set to true it would return the parent
    // instead, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.m12_activity_read_after_rating, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the root has
    // already been added to the parent when bind throws.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and the ids are searched for beneath it. bind also
   * serves trees that were inflated elsewhere, as long as they carry every id used below.
   */
  @NonNull
  public static M12ActivityReadAfterRatingBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Each failed check breaks out of this labeled block, which skips the return and falls through
    // to the throw below. The local id is updated before each lookup, so at that point it holds
    // the id of the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first missing
      // one in this sequence is reported.
      id = R.id.abl_detail_media;
      AppBarLayout ablDetailMedia = ViewBindings.findChildViewById(rootView, id);
      if (ablDetailMedia == null) {
        break missingId;
      }

      id = R.id.barrier_score_start;
      Barrier barrierScoreStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierScoreStart == null) {
        break missingId;
      }

      id = R.id.ctl_media_view;
      CollapsingToolbarLayout ctlMediaView = ViewBindings.findChildViewById(rootView, id);
      if (ctlMediaView == null) {
        break missingId;
      }

      id = R.id.fragment_reads_reply;
      FragmentContainerView fragmentReadsReply = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReadsReply == null) {
        break missingId;
      }

      id = R.id.group_rating;
      Group groupRating = ViewBindings.findChildViewById(rootView, id);
      if (groupRating == null) {
        break missingId;
      }

      id = R.id.ig_user_info;
      UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (igUserInfo == null) {
        break missingId;
      }

      // An include tag's id overrides the id of the included layout's root, so this lookup finds
      // that root view rather than a wrapper.
      id = R.id.include_comment_input;
      View includeCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentInput == null) {
        break missingId;
      }
      // The nested binding is built from the included root before the remaining lookups run, so
      // its work has already been done if a later lookup fails.
      M12IncludeCommentInputButtonBinding binding_includeCommentInput = M12IncludeCommentInputButtonBinding.bind(includeCommentInput);

      id = R.id.iv_input_back;
      ImageView ivInputBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBack == null) {
        break missingId;
      }

      id = R.id.iv_input_mask;
      ImageView ivInputMask = ViewBindings.findChildViewById(rootView, id);
      if (ivInputMask == null) {
        break missingId;
      }

      id = R.id.iv_rating_top_close;
      ImageView ivRatingTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingTopClose == null) {
        break missingId;
      }

      id = R.id.iv_rating_top_mask;
      ImageView ivRatingTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingTopMask == null) {
        break missingId;
      }

      id = R.id.iv_rating_top_share;
      ImageView ivRatingTopShare = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingTopShare == null) {
        break missingId;
      }

      id = R.id.iv_rating_user_avatar;
      UserAvatarView ivRatingUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rating_user_country;
      ImageView ivRatingUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingUserCountry == null) {
        break missingId;
      }

      id = R.id.iv_share_action;
      ImageView ivShareAction = ViewBindings.findChildViewById(rootView, id);
      if (ivShareAction == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rb_rating_self;
      RatingBar rbRatingSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbRatingSelf == null) {
        break missingId;
      }

      id = R.id.tv_rating_input_text;
      TorvalixTextView tvRatingInputText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingInputText == null) {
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

      id = R.id.tv_read_after_label;
      TorvalixTextView tvReadAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TorvalixTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_back;
      ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBack == null) {
        break missingId;
      }

      // This container and fragmentReadsReply are both FragmentContainerView, and each hosts
      // fragments that callers attach separately, which is why each needs a distinct id.
      id = R.id.view_comment_input;
      FragmentContainerView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      id = R.id.view_create_root;
      ConstraintLayout viewCreateRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateRoot == null) {
        break missingId;
      }

      id = R.id.view_media;
      DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      id = R.id.view_media_back;
      ImageView viewMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBack == null) {
        break missingId;
      }

      id = R.id.view_media_root;
      ConstraintLayout viewMediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRoot == null) {
        break missingId;
      }

      id = R.id.view_rating_input_top;
      View viewRatingInputTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingInputTop == null) {
        break missingId;
      }

      // This is the last lookup, and reaching the return below means every id in the sequence
      // resolved.
      id = R.id.view_rating_top;
      ImageView viewRatingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRatingTop == null) {
        break missingId;
      }

      // The cast runs only after all lookups have succeeded, so a root of any other type passes
      // every id check and then fails here with a ClassCastException.
      return new M12ActivityReadAfterRatingBinding((ConstraintLayout) rootView, ablDetailMedia,
          barrierScoreStart, ctlMediaView, fragmentReadsReply, groupRating, igUserInfo,
          binding_includeCommentInput, ivInputBack, ivInputMask, ivRatingTopClose, ivRatingTopMask,
          ivRatingTopShare, ivRatingUserAvatar, ivRatingUserCountry, ivShareAction, ivUserAvatar,
          rbRatingSelf, tvRatingInputText, tvRatingNul, tvRatingScore, tvRatingText,
          tvReadAfterLabel, tvTopicTitle, viewBottomBack, viewCommentInput, viewCreateRoot,
          viewMedia, viewMediaBack, viewMediaRoot, viewRatingInputTop, viewRatingTop);
    }
    // Control reaches this point only through a break. For example, if view_media is absent, id
    // still holds R.id.view_media, and getResourceName turns it into its full name in the
    // package:id/view_media form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that full resource name, which names the first absent view. No partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
