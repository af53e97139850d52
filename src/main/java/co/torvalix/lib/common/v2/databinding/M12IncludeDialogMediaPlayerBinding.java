/*
 * Binds the views of the m12_include_dialog_media_player layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods end in bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up the thirteen child views in a fixed
 * order and builds the instance only when every one is found. Otherwise it throws an exception
 * naming the first absent id. The root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.audio.AudioProgressView;
import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.DialogCoverView;

public final class M12IncludeDialogMediaPlayerBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so that getRoot can hand back the concrete layout type
   * instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioProgressView audioWaveView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupText;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView ivAudioStart;

  @NonNull
  public final ImageView ivLoadingAnim;

  @NonNull
  public final ImageView ivLoadingBack;

  @NonNull
  public final ImageView ivMediaAudioMute;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final PlayerVideoView playerVideo;

  @NonNull
  public final DialogCoverView rlTextCover;

  @NonNull
  public final ImageView viewExtendRoot;

  /**
   * Private, so an instance can only come from bind, after every view has been checked to be
   * non-null.
   */
  private M12IncludeDialogMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioProgressView audioWaveView, @NonNull Group groupLoading,
      @NonNull Group groupText, @NonNull Group groupVideo, @NonNull ImageView ivAudioStart,
      @NonNull ImageView ivLoadingAnim, @NonNull ImageView ivLoadingBack,
      @NonNull ImageView ivMediaAudioMute, @NonNull ImageView ivVideoCover,
      @NonNull ProgressBar pbProgress, @NonNull PlayerVideoView playerVideo,
      @NonNull DialogCoverView rlTextCover, @NonNull ImageView viewExtendRoot) {
    this.rootView = rootView;
    this.audioWaveView = audioWaveView;
    this.groupLoading = groupLoading;
    this.groupText = groupText;
    this.groupVideo = groupVideo;
    this.ivAudioStart = ivAudioStart;
    this.ivLoadingAnim = ivLoadingAnim;
    this.ivLoadingBack = ivLoadingBack;
    this.ivMediaAudioMute = ivMediaAudioMute;
    this.ivVideoCover = ivVideoCover;
    this.pbProgress = pbProgress;
    this.playerVideo = playerVideo;
    this.rlTextCover = rlTextCover;
    this.viewExtendRoot = viewExtendRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeDialogMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated, but attachment is always false
    // here. This means inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.m12_include_dialog_media_player, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogMediaPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id before the lookup and breaks out on null, so leaving the block early means
    // a view was missing, and only the first missing one in this order is reported. For example,
    // if audio_wave_view is found but group_loading is not, id stays at R.id.group_loading and the
    // exception names that view.
    missingId: {
      id = R.id.audio_wave_view;
      AudioProgressView audioWaveView = ViewBindings.findChildViewById(rootView, id);
      if (audioWaveView == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_text;
      Group groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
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

      id = R.id.player_video;
      PlayerVideoView playerVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerVideo == null) {
        break missingId;
      }

      id = R.id.rl_text_cover;
      DialogCoverView rlTextCover = ViewBindings.findChildViewById(rootView, id);
      if (rlTextCover == null) {
        break missingId;
      }

      id = R.id.view_extend_root;
      ImageView viewExtendRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewExtendRoot == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new M12IncludeDialogMediaPlayerBinding((ConstraintLayout) rootView, audioWaveView,
          groupLoading, groupText, groupVideo, ivAudioStart, ivLoadingAnim, ivLoadingBack,
          ivMediaAudioMute, ivVideoCover, pbProgress, playerVideo, rlTextCover, viewExtendRoot);
    }
    // Resolves the numeric id to its full resource name so the exception message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
