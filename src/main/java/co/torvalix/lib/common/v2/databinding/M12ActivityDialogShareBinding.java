/*
 * Binds the m12_activity_dialog_share layout: a loading group with a Lottie view, a video player
 * with a cover image, progress and share text views, a top bar, a logo include and four sentence
 * includes. inflate builds the view tree and calls bind. bind finds each child by id in a fixed
 * order and wraps each included layout in its own binding. The first id not found ends the pass
 * with an exception naming that resource. Instances come only from these factories, because the
 * constructor is private, and each field is assigned once.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import com.airbnb.lottie.LottieAnimationView;

public final class M12ActivityDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout Group: visibility set on it applies to the views it references, not to views
   * it contains.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final M12IncludeDialogShareLogoBinding includeShareLogo;

  /**
   * The four sentence fields share one binding type. Each wraps a separate include, told apart
   * only by the id used in bind.
   */
  @NonNull
  public final M12IncludeDialogShareSentenceBinding includeShareSentence0;

  @NonNull
  public final M12IncludeDialogShareSentenceBinding includeShareSentence1;

  @NonNull
  public final M12IncludeDialogShareSentenceBinding includeShareSentence2;

  @NonNull
  public final M12IncludeDialogShareSentenceBinding includeShareSentence3;

  /**
   * Top bar binding of the same type the contribute-translate binding uses, bound here from this
   * layout's own include.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TorvalixTextView tvProgress;

  @NonNull
  public final TorvalixTextView tvShare;

  /**
   * Player view; its playback behaviour comes from PlayerVideoView, not from this binding.
   */
  @NonNull
  public final PlayerVideoView videoView;

  private M12ActivityDialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull M12IncludeDialogShareLogoBinding includeShareLogo,
      @NonNull M12IncludeDialogShareSentenceBinding includeShareSentence0,
      @NonNull M12IncludeDialogShareSentenceBinding includeShareSentence1,
      @NonNull M12IncludeDialogShareSentenceBinding includeShareSentence2,
      @NonNull M12IncludeDialogShareSentenceBinding includeShareSentence3,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivVideoCover,
      @NonNull LottieAnimationView loadingView, @NonNull TorvalixTextView tvProgress,
      @NonNull TorvalixTextView tvShare, @NonNull PlayerVideoView videoView) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.includeShareLogo = includeShareLogo;
    this.includeShareSentence0 = includeShareSentence0;
    this.includeShareSentence1 = includeShareSentence1;
    this.includeShareSentence2 = includeShareSentence2;
    this.includeShareSentence3 = includeShareSentence3;
    this.includeTopBar = includeTopBar;
    this.ivVideoCover = ivVideoCover;
    this.loadingView = loadingView;
    this.tvProgress = tvProgress;
    this.tvShare = tvShare;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually when attachToParent is true. A null
    // parent in that case throws at addView.
    View root = inflater.inflate(R.layout.m12_activity_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityDialogShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The Group is looked up first, so when several views are absent the group's id is reported
      // before any other.
      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.include_share_logo;
      View includeShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (includeShareLogo == null) {
        break missingId;
      }
      // Nested bind for the logo include. Any error it raises stops the pass before the sentence
      // includes are looked up.
      M12IncludeDialogShareLogoBinding binding_includeShareLogo = M12IncludeDialogShareLogoBinding.bind(includeShareLogo);

      id = R.id.include_share_sentence_0;
      View includeShareSentence0 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence0 == null) {
        break missingId;
      }
      // Sentences are bound in index order 0 to 3. If both sentence_1 and sentence_3 are missing,
      // the message names sentence_1.
      M12IncludeDialogShareSentenceBinding binding_includeShareSentence0 = M12IncludeDialogShareSentenceBinding.bind(includeShareSentence0);

      id = R.id.include_share_sentence_1;
      View includeShareSentence1 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence1 == null) {
        break missingId;
      }
      M12IncludeDialogShareSentenceBinding binding_includeShareSentence1 = M12IncludeDialogShareSentenceBinding.bind(includeShareSentence1);

      id = R.id.include_share_sentence_2;
      View includeShareSentence2 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence2 == null) {
        break missingId;
      }
      M12IncludeDialogShareSentenceBinding binding_includeShareSentence2 = M12IncludeDialogShareSentenceBinding.bind(includeShareSentence2);

      id = R.id.include_share_sentence_3;
      View includeShareSentence3 = ViewBindings.findChildViewById(rootView, id);
      if (includeShareSentence3 == null) {
        break missingId;
      }
      M12IncludeDialogShareSentenceBinding binding_includeShareSentence3 = M12IncludeDialogShareSentenceBinding.bind(includeShareSentence3);

      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // Top bar is bound only after all four sentence includes succeed.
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

      id = R.id.tv_progress;
      TorvalixTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TorvalixTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_view;
      // The final lookup. Reaching the return means all twelve children were found.
      PlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The four sentence bindings are passed in index order, matching includeShareSentence0
      // through includeShareSentence3. The root cast throws ClassCastException if the layout's top
      // view is not a ConstraintLayout.
      return new M12ActivityDialogShareBinding((ConstraintLayout) rootView, groupLoading,
          binding_includeShareLogo, binding_includeShareSentence0, binding_includeShareSentence1,
          binding_includeShareSentence2, binding_includeShareSentence3, binding_includeTopBar,
          ivVideoCover, loadingView, tvProgress, tvShare, videoView);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
