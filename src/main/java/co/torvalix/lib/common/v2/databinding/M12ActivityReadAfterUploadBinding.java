/*
 * Holds typed references to the views of the m12_activity_read_after_upload layout, so callers
 * reach them as fields instead of looking each one up by ID. Both inflate overloads end in bind,
 * which finds all sixteen required children under the root and hands them to the private
 * constructor. Every field is final. A root that lacks any of those IDs makes bind throw rather
 * than return a partial object, so every public field is non-null once an instance exists.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.MirrorVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ActivityReadAfterUploadBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeChallengeView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupRetry;

  @NonNull
  public final Group groupUpload;

  @NonNull
  public final ImageView ivReadBack;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TorvalixTextView tvLoadingText;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvTitleTip;

  @NonNull
  public final TorvalixTextView tvUpload;

  @NonNull
  public final TorvalixTextView tvUploadRetry;

  @NonNull
  public final TorvalixTextView tvUploadRetryTitle;

  @NonNull
  public final TorvalixTextView tvUploadTip;

  @NonNull
  public final MirrorVideoView videoView;

  @NonNull
  public final ImageView viewLoadingBack;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private M12ActivityReadAfterUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeChallengeView, @NonNull Group groupLoading,
      @NonNull Group groupRetry, @NonNull Group groupUpload, @NonNull ImageView ivReadBack,
      @NonNull ImageView ivVideoCover, @NonNull ProgressBar pbLoading,
      @NonNull TorvalixTextView tvLoadingText, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvTitleTip, @NonNull TorvalixTextView tvUpload,
      @NonNull TorvalixTextView tvUploadRetry, @NonNull TorvalixTextView tvUploadRetryTitle,
      @NonNull TorvalixTextView tvUploadTip, @NonNull MirrorVideoView videoView,
      @NonNull ImageView viewLoadingBack) {
    this.rootView = rootView;
    this.composeChallengeView = composeChallengeView;
    this.groupLoading = groupLoading;
    this.groupRetry = groupRetry;
    this.groupUpload = groupUpload;
    this.ivReadBack = ivReadBack;
    this.ivVideoCover = ivVideoCover;
    this.pbLoading = pbLoading;
    this.tvLoadingText = tvLoadingText;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
    this.tvUpload = tvUpload;
    this.tvUploadRetry = tvUploadRetry;
    this.tvUploadRetryTitle = tvUploadRetryTitle;
    this.tvUploadTip = tvUploadTip;
    this.videoView = videoView;
    this.viewLoadingBack = viewLoadingBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityReadAfterUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityReadAfterUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the new layout root rather than
    // parent, which is what bind needs; parent is still passed so it can generate the root's
    // layout params.
    View root = inflater.inflate(R.layout.m12_activity_read_after_upload, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityReadAfterUploadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step stores the ID in id before its lookup, so any break leaves id naming the view that
    // was not found. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.compose_challenge_view;
      ComposeView composeChallengeView = ViewBindings.findChildViewById(rootView, id);
      if (composeChallengeView == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_retry;
      Group groupRetry = ViewBindings.findChildViewById(rootView, id);
      if (groupRetry == null) {
        break missingId;
      }

      id = R.id.group_upload;
      Group groupUpload = ViewBindings.findChildViewById(rootView, id);
      if (groupUpload == null) {
        break missingId;
      }

      id = R.id.iv_read_back;
      ImageView ivReadBack = ViewBindings.findChildViewById(rootView, id);
      if (ivReadBack == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TorvalixTextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TorvalixTextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTip == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TorvalixTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_upload_retry;
      TorvalixTextView tvUploadRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRetry == null) {
        break missingId;
      }

      id = R.id.tv_upload_retry_title;
      TorvalixTextView tvUploadRetryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRetryTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TorvalixTextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      id = R.id.video_view;
      MirrorVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_loading_back;
      ImageView viewLoadingBack = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingBack == null) {
        break missingId;
      }

      // All sixteen lookups have passed by this point; the cast still throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new M12ActivityReadAfterUploadBinding((ConstraintLayout) rootView,
          composeChallengeView, groupLoading, groupRetry, groupUpload, ivReadBack, ivVideoCover,
          pbLoading, tvLoadingText, tvTitle, tvTitleTip, tvUpload, tvUploadRetry,
          tvUploadRetryTitle, tvUploadTip, videoView, viewLoadingBack);
    }
    // Example: if compose_challenge_view and group_loading are found but group_retry is not, id
    // still holds R.id.group_retry, and the message ends with its full name in
    // package:id/group_retry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
