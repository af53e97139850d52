/*
 * Typed view holder for the activity_fullscreen_video_preview layout, pairing an ImageView with an
 * ExoPlayer StyledPlayerView inside a ConstraintLayout root. inflate produces the tree and bind
 * resolves both children, so callers get non-null references or an exception naming the first view
 * not found.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityFullscreenVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final StyledPlayerView playerView;

  private ActivityFullscreenVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayBack, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.ivPlayBack = ivPlayBack;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root, which bind
    // needs; attaching to a non-null parent happens afterwards.
    View root = inflater.inflate(R.layout.activity_fullscreen_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_play_back is checked before player_view; if the first is missing, the second is never
      // looked up.
      id = R.id.iv_play_back;
      ImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ActivityFullscreenVideoPreviewBinding((ConstraintLayout) rootView, ivPlayBack,
          playerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception raised is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
