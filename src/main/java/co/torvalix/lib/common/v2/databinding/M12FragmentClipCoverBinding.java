/*
 * Binds the m12_fragment_clip_cover layout to typed fields, ten of which are the custom video,
 * crop and text views plus a seek bar and a group. Callers inflate through either inflate
 * overload, which always ends in bind. bind also works on a root view created elsewhere. bind
 * looks up each view by ID in declaration order and returns a fully populated binding only if
 * every lookup succeeds. Otherwise it throws NullPointerException naming the first missing ID.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.PreviewVideoView;
import co.torvalix.lib.common.media.video.ThumbnailVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.PictureCropView;

/**
 * The private constructor means every instance comes from bind with all ten child fields non-null.
 * No field can be reassigned later.
 */
public final class M12FragmentClipCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PictureCropView cropVideo;

  /**
   * As a ConstraintLayout Group, its visibility is pushed to the views it references, so showing
   * or hiding it changes all of them at once.
   */
  @NonNull
  public final Group groupPreview;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final PreviewVideoView previewVideo;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final ThumbnailVideoView thumbnailVideo;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  @NonNull
  public final TorvalixTextView tvTopicTitle;

  @NonNull
  public final TorvalixTextView tvUpload;

  /**
   * Typed as ImageView rather than a plain View, so callers can set an image on it directly.
   */
  @NonNull
  public final ImageView viewTopBar;

  /**
   * Parameter order must line up with the call in bind. ivTopBack and viewTopBar are both
   * ImageView, so swapping them would still compile.
   */
  private M12FragmentClipCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull PictureCropView cropVideo, @NonNull Group groupPreview,
      @NonNull ImageView ivTopBack, @NonNull PreviewVideoView previewVideo,
      @NonNull SeekBar sbProgress, @NonNull ThumbnailVideoView thumbnailVideo,
      @NonNull TorvalixTextView tvTopTitle, @NonNull TorvalixTextView tvTopicTitle,
      @NonNull TorvalixTextView tvUpload, @NonNull ImageView viewTopBar) {
    this.rootView = rootView;
    this.cropVideo = cropVideo;
    this.groupPreview = groupPreview;
    this.ivTopBack = ivTopBack;
    this.previewVideo = previewVideo;
    this.sbProgress = sbProgress;
    this.thumbnailVideo = thumbnailVideo;
    this.tvTopTitle = tvTopTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.tvUpload = tvUpload;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentClipCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentClipCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.m12_fragment_clip_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentClipCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share one throw. Breaking out skips the return,
    // and id is left at the ID being searched.
    missingId: {
      id = R.id.crop_video;
      // findChildViewById searches the children of rootView, so rootView's own ID is never
      // matched.
      PictureCropView cropVideo = ViewBindings.findChildViewById(rootView, id);
      if (cropVideo == null) {
        break missingId;
      }

      id = R.id.group_preview;
      Group groupPreview = ViewBindings.findChildViewById(rootView, id);
      if (groupPreview == null) {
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

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail_video;
      ThumbnailVideoView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TorvalixTextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TorvalixTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ImageView viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // This runs only after all ten lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new M12FragmentClipCoverBinding((ConstraintLayout) rootView, cropVideo, groupPreview,
          ivTopBack, previewVideo, sbProgress, thumbnailVideo, tvTopTitle, tvTopicTitle, tvUpload,
          viewTopBar);
    }
    // Example: if crop_video and group_preview resolve but iv_top_back does not, id is
    // R.id.iv_top_back. The message then ends with its full package:id/iv_top_back resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
