/*
 * Binds the m12_include_dialog_media layout, which holds audio wave views, a video player, loading
 * views and progress controls, to typed fields. The inflate overloads build the view tree and pass
 * its root to bind. bind resolves the required children in a fixed order and throws for the first
 * one it cannot find. Callers then drive playback, loading and progress display through these
 * fields, while getRoot and clMidmParent expose the same root ConstraintLayout.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.audio.AudioProgressView;
import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.DialogCoverView;

public final class M12IncludeDialogMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioProgressView audioWaveView;

  @NonNull
  public final AudioProgressView audioWaveViewBottom;

  /**
   * Typed as a plain View, unlike the two AudioProgressView fields, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View audioWaveViewTop;

  /**
   * The root itself rather than a child, and the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMidmParent;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility or elevation is applied
   * to every view it references, so toggling groupLoading can show or hide several loading views
   * at once.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivAudioStart;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivLoadingBack;

  @NonNull
  public final ImageView ivMediaAudioMute;

  @NonNull
  public final ImageView ivMediaMask;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatSeekBar sbMidmBigProgress;

  @NonNull
  public final PlayerVideoView videoView;

  @NonNull
  public final DialogCoverView viewBackCover;

  @NonNull
  public final ImageView viewExtendRoot;

  /**
   * Stores only views that bind has already found non-null, so no field of a constructed binding
   * is null.
   */
  private M12IncludeDialogMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioProgressView audioWaveView,
      @NonNull AudioProgressView audioWaveViewBottom, @NonNull View audioWaveViewTop,
      @NonNull ConstraintLayout clMidmParent, @NonNull Group groupLoading,
      @NonNull ImageView ivAudioStart, @NonNull ImageView ivLoadingAnim,
      @NonNull ImageView ivLoadingBack, @NonNull ImageView ivMediaAudioMute,
      @NonNull ImageView ivMediaMask, @NonNull ImageView ivVideoCover,
      @NonNull ProgressBar pbProgress, @NonNull AppCompatSeekBar sbMidmBigProgress,
      @NonNull PlayerVideoView videoView, @NonNull DialogCoverView viewBackCover,
      @NonNull ImageView viewExtendRoot) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.audioWaveViewBottom = audioWaveViewBottom;
    this.audioWaveViewTop = audioWaveViewTop;
    this.clMidmParent = clMidmParent;
    this.groupLoading = groupLoading;
    this.ivAudioStart = ivAudioStart;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivLoadingBack = ivLoadingBack;
    this.ivMediaAudioMute = ivMediaAudioMute;
    this.ivMediaMask = ivMediaMask;
    this.ivVideoCover = ivVideoCover;
    this.pbProgress = pbProgress;
    this.sbMidmBigProgress = sbMidmBigProgress;
    this.videoView = videoView;
    this.viewBackCover = viewBackCover;
    this.viewExtendRoot = viewExtendRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeDialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving the inflated view detached and its layout
    // parameters unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachment is requested, and addView below does the
    // attaching. This requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m12_include_dialog_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogMediaBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that a break leaves it pointing at the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.audio_wave_view;
      AudioProgressView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.audio_wave_view_bottom;
      AudioProgressView audioWaveViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveViewBottom == null) {
        break missingId;
      }

      id = R.id.audio_wave_view_top;
      View audioWaveViewTop = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveViewTop == null) {
        break missingId;
      }

      // This cast sits after three lookups, so a missing audio wave view is reported before a
      // wrong root type raises ClassCastException.
      ConstraintLayout clMidmParent = (ConstraintLayout) rootView;

      id = R.id.group_loading;
      // The Group is looked up like any other child, so the layout must give it an id under the
      // root for binding to succeed.
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.iv_audio_start;
      ImageView ivAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStart == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      ImageView ivLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_loading_back;
      ImageView ivLoadingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingBack == null) {
        break missingId;
      }

      id = R.id.iv_media_audio_mute;
      ImageView ivMediaAudioMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaAudioMute == null) {
        break missingId;
      }

      id = R.id.iv_media_mask;
      ImageView ivMediaMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaMask == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.sbMidmBigProgress;
      AppCompatSeekBar sbMidmBigProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMidmBigProgress == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_back_cover;
      DialogCoverView viewBackCover = ViewBindings.findChildViewById(rootView, id);
      if (viewBackCover == null) {
        break missingId;
      }

      id = R.id.view_extend_root;
      ImageView viewExtendRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewExtendRoot == null) {
        break missingId;
      }

      return new M12IncludeDialogMediaBinding((ConstraintLayout) rootView, audioWaveView,
          audioWaveViewBottom, audioWaveViewTop, clMidmParent, groupLoading, ivAudioStart,
          ivLoadingAnim, ivLoadingBack, ivMediaAudioMute, ivMediaMask, ivVideoCover, pbProgress,
          sbMidmBigProgress, videoView, viewBackCover, viewExtendRoot);
    }
    // Only reached by a break. getResourceName turns the stored id into package:id/entry form, and
    // the message lists only the first missing view in lookup order. For example, if pb_progress
    // and video_view are both absent, pb_progress is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
