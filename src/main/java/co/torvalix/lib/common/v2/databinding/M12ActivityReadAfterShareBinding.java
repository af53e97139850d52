/*
 * Binds one inflated screen layout to typed, non-null fields so callers can reach every child view
 * without their own id lookups. The two inflate overloads inflate the layout resource and hand its
 * root to bind. bind looks up each required id under that root in a fixed order and, for each
 * included layout, builds a nested binding from the included view. The constructor only runs after
 * every lookup has succeeded. If any id is not found, bind throws a NullPointerException naming
 * the first missing id.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class M12ActivityReadAfterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupSwitch;

  /**
   * Fields of this kind hold nested bindings, not views: each wraps an included sub-layout and
   * exposes that sub-layout's own children.
   */
  @NonNull
  public final M12IncludeReadAfterShareEndBinding includeShareEnd;

  @NonNull
  public final M12IncludeReadAfterShareLogoBinding includeShareLogo;

  /**
   * The four sentence fields share one binding class but come from four different include ids, so
   * each one reaches a separate copy of the same sub-layout.
   */
  @NonNull
  public final M12IncludeReadAfterSentenceBinding includeShareSentence0;

  @NonNull
  public final M12IncludeReadAfterSentenceBinding includeShareSentence1;

  @NonNull
  public final M12IncludeReadAfterSentenceBinding includeShareSentence2;

  @NonNull
  public final M12IncludeReadAfterSentenceBinding includeShareSentence3;

  @NonNull
  public final M12IncludeReadAfterUserBinding includeShareUser;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SwitchCompat switchOriginal;

  @NonNull
  public final TorvalixTextView tvDownload;

  @NonNull
  public final TorvalixTextView tvMessageCustom;

  @NonNull
  public final TorvalixTextView tvMessageType;

  @NonNull
  public final TorvalixTextView tvOriginalCustom;

  @NonNull
  public final TorvalixTextView tvPicCustom;

  @NonNull
  public final TorvalixTextView tvPicType;

  @NonNull
  public final TorvalixTextView tvProgress;

  @NonNull
  public final TorvalixTextView tvProgressLabel;

  @NonNull
  public final TorvalixTextView tvShare;

  @NonNull
  public final PlayerVideoView videoView;

  @NonNull
  public final ImageView viewDownload;

  @NonNull
  public final ImageView viewMediaBack;

  @NonNull
  public final ImageView viewShare;

  private M12ActivityReadAfterShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull Group groupSwitch,
      @NonNull M12IncludeReadAfterShareEndBinding includeShareEnd,
      @NonNull M12IncludeReadAfterShareLogoBinding includeShareLogo,
      @NonNull M12IncludeReadAfterSentenceBinding includeShareSentence0,
      @NonNull M12IncludeReadAfterSentenceBinding includeShareSentence1,
      @NonNull M12IncludeReadAfterSentenceBinding includeShareSentence2,
      @NonNull M12IncludeReadAfterSentenceBinding includeShareSentence3,
      @NonNull M12IncludeReadAfterUserBinding includeShareUser,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivVideoCover,
      @NonNull LottieAnimationView loadingView, @NonNull ProgressBar pbProgress,
      @NonNull SwitchCompat switchOriginal, @NonNull TorvalixTextView tvDownload,
      @NonNull TorvalixTextView tvMessageCustom, @NonNull TorvalixTextView tvMessageType,
      @NonNull TorvalixTextView tvOriginalCustom, @NonNull TorvalixTextView tvPicCustom,
      @NonNull TorvalixTextView tvPicType, @NonNull TorvalixTextView tvProgress,
      @NonNull TorvalixTextView tvProgressLabel, @NonNull TorvalixTextView tvShare,
      @NonNull PlayerVideoView videoView, @NonNull ImageView viewDownload,
      @NonNull ImageView viewMediaBack, @NonNull ImageView viewShare) {
    // Only stores references and makes no checks of its own; bind has already rejected every null
    // before this runs.
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.groupSwitch = groupSwitch;
    this.includeShareEnd = includeShareEnd;
    this.includeShareLogo = includeShareLogo;
    this.includeShareSentence0 = includeShareSentence0;
    this.includeShareSentence1 = includeShareSentence1;
    this.includeShareSentence2 = includeShareSentence2;
    this.includeShareSentence3 = includeShareSentence3;
    this.includeShareUser = includeShareUser;
    this.includeTopBar = includeTopBar;
    this.ivVideoCover = ivVideoCover;
    this.loadingView = loadingView;
    this.pbProgress = pbProgress;
    this.switchOriginal = switchOriginal;
    this.tvDownload = tvDownload;
    this.tvMessageCustom = tvMessageCustom;
    this.tvMessageType = tvMessageType;
    this.tvOriginalCustom = tvOriginalCustom;
    this.tvPicCustom = tvPicCustom;
    this.tvPicType = tvPicType;
    this.tvProgress = tvProgress;
    this.tvProgressLabel = tvProgressLabel;
    this.tvShare = tvShare;
    this.videoView = videoView;
    this.viewDownload = viewDownload;
    this.viewMediaBack = viewMediaBack;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view handed to bind, cast to ConstraintLayout, so it is the same object
    // the child fields were found under.
    return rootView;
  }

  @NonNull
  public static M12ActivityReadAfterShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the layout_* attributes of the XML root, so
    // the returned root carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityReadAfterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, while passing false keeps it
    // from attaching the view; attaching is done separately below only when asked.
    View root = inflater.inflate(R.layout.m12_activity_read_after_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call fails before bind runs.
      // The view is added before bind, so if bind later throws, the view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityReadAfterShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that fails leaves the labeled block with id still set to the id it tried.
    // Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if group_loading is
      // found but group_switch is not, id holds R.id.group_switch when the block is left, and the
      // exception names that id.
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_switch;
      Group groupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitch == null) {
        break missingId;
      }

      id = R.id.include_share_end;
      View includeShareEnd = ViewBindings.findChildViewById(rootView, id);
      if (includeShareEnd == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind, which checks the included layout's
      // children. If one of them is missing, that call throws its own exception directly, so the
      // failure skips the labeled block here and the lookups after it never run.
      M12IncludeReadAfterShareEndBinding binding_includeShareEnd = M12IncludeReadAfterShareEndBinding.bind(includeShareEnd);

      id = R.id.include_share_logo;
      View includeShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeShareLogo == null) {
        break missingId;
      }
      M12IncludeReadAfterShareLogoBinding binding_includeShareLogo = M12IncludeReadAfterShareLogoBinding.bind(includeShareLogo);

      // The four sentence includes are checked one after another, 0 to 3, so a missing later one
      // is reported only after all earlier ones were found.
      id = R.id.include_share_sentence_0;
      View includeShareSentence0 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence0 == null) {
        break missingId;
      }
      M12IncludeReadAfterSentenceBinding binding_includeShareSentence0 = M12IncludeReadAfterSentenceBinding.bind(includeShareSentence0);

      id = R.id.include_share_sentence_1;
      View includeShareSentence1 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence1 == null) {
        break missingId;
      }
      M12IncludeReadAfterSentenceBinding binding_includeShareSentence1 = M12IncludeReadAfterSentenceBinding.bind(includeShareSentence1);

      id = R.id.include_share_sentence_2;
      View includeShareSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence2 == null) {
        break missingId;
      }
      M12IncludeReadAfterSentenceBinding binding_includeShareSentence2 = M12IncludeReadAfterSentenceBinding.bind(includeShareSentence2);

      id = R.id.include_share_sentence_3;
      View includeShareSentence3 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence3 == null) {
        break missingId;
      }
      M12IncludeReadAfterSentenceBinding binding_includeShareSentence3 = M12IncludeReadAfterSentenceBinding.bind(includeShareSentence3);

      id = R.id.include_share_user;
      View includeShareUser = ViewBindings.findChildViewById(rootView, id);
      if (includeShareUser == null) {
        break missingId;
      }
      M12IncludeReadAfterUserBinding binding_includeShareUser = M12IncludeReadAfterUserBinding.bind(includeShareUser);

      // The top bar binding class comes from a different layout group than the other includes, but
      // it is bound the same way.
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.switch_original;
      SwitchCompat switchOriginal = ViewBindings.findChildViewById(rootView, id);
      if (switchOriginal == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TorvalixTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_message_custom;
      TorvalixTextView tvMessageCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCustom == null) {
        break missingId;
      }

      id = R.id.tv_message_type;
      TorvalixTextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      id = R.id.tv_original_custom;
      TorvalixTextView tvOriginalCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCustom == null) {
        break missingId;
      }

      id = R.id.tv_pic_custom;
      TorvalixTextView tvPicCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCustom == null) {
        break missingId;
      }

      id = R.id.tv_pic_type;
      TorvalixTextView tvPicType = ViewBindings.findChildViewById(rootView, id);
      if (tvPicType == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TorvalixTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_label;
      TorvalixTextView tvProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressLabel == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TorvalixTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The video view, its cover image and the progress views are all required: a layout variant
      // without any one of them fails here instead of leaving a null field.
      id = R.id.video_view;
      PlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_download;
      ImageView viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.view_media_back;
      ImageView viewMediaBack = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaBack == null) {
        break missingId;
      }

      id = R.id.view_share;
      ImageView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // The cast is reached only after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-id
      // exception.
      return new M12ActivityReadAfterShareBinding((ConstraintLayout) rootView, groupLoading,
          groupSwitch, binding_includeShareEnd, binding_includeShareLogo,
          binding_includeShareSentence0, binding_includeShareSentence1, binding_includeShareSentence2,
          binding_includeShareSentence3, binding_includeShareUser, binding_includeTopBar,
          ivVideoCover, loadingView, pbProgress, switchOriginal, tvDownload, tvMessageCustom,
          tvMessageType, tvOriginalCustom, tvPicCustom, tvPicType, tvProgress, tvProgressLabel,
          tvShare, videoView, viewDownload, viewMediaBack, viewShare);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable. It can itself throw Resources.NotFoundException if the id is not in the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
