/*
 * Gives typed access to the views of the m12_include_video_clip layout, so callers reach each
 * child without their own findViewById calls. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks up each required child by resource ID and builds the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first ID
 * it could not find. All fields are final and set once, so a binding always refers to the views of
 * a single inflated layout.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.ThumbnailVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

@SuppressWarnings("all")
public final class M12IncludeVideoClipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is a ConstraintLayout because
   * bind casts the supplied root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call on these groups can show or hide a whole set of the time views.
   */
  @NonNull
  public final Group groupTimeEnd;

  @NonNull
  public final Group groupTimeProgress;

  @NonNull
  public final Group groupTimeStart;

  @NonNull
  public final ImageView ivClipEnd;

  @NonNull
  public final ImageView ivClipEndBar;

  @NonNull
  public final ImageView ivClipProgress;

  @NonNull
  public final ImageView ivClipStart;

  @NonNull
  public final ImageView ivClipStartBar;

  @NonNull
  public final CardView sbClipProgress;

  @NonNull
  public final ThumbnailVideoView thumbnailVideo;

  @NonNull
  public final TorvalixTextView tvTimeEnd;

  @NonNull
  public final TorvalixTextView tvTimeProgress;

  @NonNull
  public final TorvalixTextView tvTimeStart;

  @NonNull
  public final ImageView viewClipCenter;

  @NonNull
  public final ImageView viewClipCenterBottom;

  @NonNull
  public final ImageView viewClipCenterTop;

  @NonNull
  public final ImageView viewTimeEndLine;

  @NonNull
  public final ImageView viewTimeProgressLine;

  @NonNull
  public final ImageView viewTimeStartLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private M12IncludeVideoClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupTimeEnd, @NonNull Group groupTimeProgress,
      @NonNull Group groupTimeStart, @NonNull ImageView ivClipEnd,
      @NonNull ImageView ivClipEndBar, @NonNull ImageView ivClipProgress,
      @NonNull ImageView ivClipStart, @NonNull ImageView ivClipStartBar,
      @NonNull CardView sbClipProgress, @NonNull ThumbnailVideoView thumbnailVideo,
      @NonNull TorvalixTextView tvTimeEnd, @NonNull TorvalixTextView tvTimeProgress,
      @NonNull TorvalixTextView tvTimeStart, @NonNull ImageView viewClipCenter,
      @NonNull ImageView viewClipCenterBottom, @NonNull ImageView viewClipCenterTop,
      @NonNull ImageView viewTimeEndLine, @NonNull ImageView viewTimeProgressLine,
      @NonNull ImageView viewTimeStartLine) {
    this.rootView = rootView;
    this.groupTimeEnd = groupTimeEnd;
    this.groupTimeProgress = groupTimeProgress;
    this.groupTimeStart = groupTimeStart;
    this.ivClipEnd = ivClipEnd;
    this.ivClipEndBar = ivClipEndBar;
    this.ivClipProgress = ivClipProgress;
    this.ivClipStart = ivClipStart;
    this.ivClipStartBar = ivClipStartBar;
    this.sbClipProgress = sbClipProgress;
    this.thumbnailVideo = thumbnailVideo;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeProgress = tvTimeProgress;
    this.tvTimeStart = tvTimeStart;
    this.viewClipCenter = viewClipCenter;
    this.viewClipCenterBottom = viewClipCenterBottom;
    this.viewClipCenterTop = viewClipCenterTop;
    this.viewTimeEndLine = viewTimeEndLine;
    this.viewTimeProgressLine = viewTimeProgressLine;
    this.viewTimeStartLine = viewTimeStartLine;
  }

  /**
   * Returns the same view that was handed to bind, so adding it to a hierarchy displays exactly
   * the views held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout parameters on the root of the layout are
   * not applied until the caller adds the root to a container.
   */
  @NonNull
  public static M12IncludeVideoClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeVideoClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand afterwards. A non-null parent still
    // lets the inflater build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.m12_include_video_clip, parent, false);
    // Passing true for attachToParent requires a non-null parent, because parent.addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in a fixed order and stops at the first one it cannot find, so the error
   * message names only that ID even when several are absent.
   */
  @NonNull
  public static M12IncludeVideoClipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and reaches the throw below, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.group_time_end;
      // findChildViewById searches the descendants of rootView and yields null when no view with
      // the ID exists.
      Group groupTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeEnd == null) {
        break missingId;
      }

      id = R.id.group_time_progress;
      Group groupTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeProgress == null) {
        break missingId;
      }

      id = R.id.group_time_start;
      Group groupTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (groupTimeStart == null) {
        break missingId;
      }

      id = R.id.iv_clip_end;
      ImageView ivClipEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClipEnd == null) {
        break missingId;
      }

      id = R.id.iv_clip_end_bar;
      ImageView ivClipEndBar = ViewBindings.findChildViewById(rootView, id);
      if (ivClipEndBar == null) {
        break missingId;
      }

      id = R.id.iv_clip_progress;
      ImageView ivClipProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivClipProgress == null) {
        break missingId;
      }

      id = R.id.iv_clip_start;
      ImageView ivClipStart = ViewBindings.findChildViewById(rootView, id);
      if (ivClipStart == null) {
        break missingId;
      }

      id = R.id.iv_clip_start_bar;
      ImageView ivClipStartBar = ViewBindings.findChildViewById(rootView, id);
      if (ivClipStartBar == null) {
        break missingId;
      }

      id = R.id.sb_clip_progress;
      CardView sbClipProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbClipProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail_video;
      ThumbnailVideoView thumbnailVideo = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailVideo == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TorvalixTextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_progress;
      TorvalixTextView tvTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TorvalixTextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.view_clip_center;
      ImageView viewClipCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewClipCenter == null) {
        break missingId;
      }

      id = R.id.view_clip_center_bottom;
      ImageView viewClipCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewClipCenterBottom == null) {
        break missingId;
      }

      id = R.id.view_clip_center_top;
      ImageView viewClipCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (viewClipCenterTop == null) {
        break missingId;
      }

      id = R.id.view_time_end_line;
      ImageView viewTimeEndLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeEndLine == null) {
        break missingId;
      }

      id = R.id.view_time_progress_line;
      ImageView viewTimeProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeProgressLine == null) {
        break missingId;
      }

      id = R.id.view_time_start_line;
      ImageView viewTimeStartLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeStartLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root view that is not a
      // ConstraintLayout.
      return new M12IncludeVideoClipBinding((ConstraintLayout) rootView, groupTimeEnd,
          groupTimeProgress, groupTimeStart, ivClipEnd, ivClipEndBar, ivClipProgress, ivClipStart,
          ivClipStartBar, sbClipProgress, thumbnailVideo, tvTimeEnd, tvTimeProgress, tvTimeStart,
          viewClipCenter, viewClipCenterBottom, viewClipCenterTop, viewTimeEndLine,
          viewTimeProgressLine, viewTimeStartLine);
    }
    // Converts the failing int ID into its resource name for the message. For example, if the
    // lookup for view_clip_center fails, id still holds R.id.view_clip_center and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
