/*
 * Binds the m12_activity_video_clip layout, including a nested binding for the included clip
 * section. inflate inflates the layout and calls bind. bind finds the include's root, wraps it
 * with M12IncludeVideoClipBinding.bind, then finds the play images, back image, preview video and
 * top-bar texts. The finished object holds final, non-null references to all of them. Any missing
 * ID makes bind throw with that ID's resource name.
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

import co.torvalix.lib.common.media.video.PreviewVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ActivityVideoClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final M12IncludeVideoClipBinding includeClip;

  @NonNull
  public final ImageView ivPlayRoot;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final PreviewVideoView previewVideo;

  @NonNull
  public final TorvalixTextView tvTopDone;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  /**
   * Private, so the only way in is bind, which has already checked every argument.
   */
  private M12ActivityVideoClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeVideoClipBinding includeClip, @NonNull ImageView ivPlayRoot,
      @NonNull ImageView ivPlayVideo, @NonNull ImageView ivTopBack,
      @NonNull PreviewVideoView previewVideo, @NonNull TorvalixTextView tvTopDone,
      @NonNull TorvalixTextView tvTopTitle) {
    this.rootView = rootView;
    this.includeClip = includeClip;
    this.ivPlayRoot = ivPlayRoot;
    this.ivPlayVideo = ivPlayVideo;
    this.ivTopBack = ivTopBack;
    this.previewVideo = previewVideo;
    this.tvTopDone = tvTopDone;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.m12_activity_video_clip, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityVideoClipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.include_clip;
      // Fetched as a plain View, because the include's contents are typed by its own binding class
      // rather than here.
      View includeClip = ViewBindings.findChildViewById(rootView, id);
      if (includeClip == null) {
        break missingId;
      }
      // Binding the include runs before the later lookups, so anything this call throws surfaces
      // before iv_play_root or any later ID is checked.
      M12IncludeVideoClipBinding binding_includeClip = M12IncludeVideoClipBinding.bind(includeClip);

      id = R.id.iv_play_root;
      ImageView ivPlayRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRoot == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.preview_video;
      PreviewVideoView previewVideo = ViewBindings.findChildViewById(rootView, id);
      if (previewVideo == null) {
        break missingId;
      }

      id = R.id.tv_top_done;
      TorvalixTextView tvTopDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDone == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The nested binding, not the include's raw View, goes into the constructor; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new M12ActivityVideoClipBinding((ConstraintLayout) rootView, binding_includeClip,
          ivPlayRoot, ivPlayVideo, ivTopBack, previewVideo, tvTopDone, tvTopTitle);
    }
    // Example: with include_clip and iv_play_root present but iv_play_video missing, id holds
    // R.id.iv_play_video, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
