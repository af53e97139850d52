/*
 * Binds the views of the m12_fragment_record_video layout into typed final fields. inflate builds
 * the layout and passes its root to bind, which looks up five child views by id and stores them
 * with the root. These are the same ids and types as in M12FragmentReadAfterRecordBinding, without
 * audio_record and iv_video_mask. bind either returns a fully filled binding or throws a
 * NullPointerException naming the first id it could not find, and it requires the root to be a
 * ConstraintLayout.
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
import co.torvalix.lib.common.media.video.RecordVideoView;
import co.torvalix.lib.common.v2.R;

public final class M12FragmentRecordVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the views it references rather
   * than a view of its own.
   */
  @NonNull
  public final Group groupVideoAction;

  @NonNull
  public final ImageView ivVideoCamera;

  @NonNull
  public final ImageView ivVideoFilterStyle;

  @NonNull
  public final PlayerVideoView videoPreview;

  @NonNull
  public final RecordVideoView videoRecord;

  /**
   * Private, so instances come only from bind, and only with views it has already checked are
   * non-null.
   */
  private M12FragmentRecordVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupVideoAction, @NonNull ImageView ivVideoCamera,
      @NonNull ImageView ivVideoFilterStyle, @NonNull PlayerVideoView videoPreview,
      @NonNull RecordVideoView videoRecord) {
    this.rootView = rootView;
    this.groupVideoAction = groupVideoAction;
    this.ivVideoCamera = ivVideoCamera;
    this.ivVideoFilterStyle = ivVideoFilterStyle;
    this.videoPreview = videoPreview;
    this.videoRecord = videoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching waits for addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m12_fragment_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentRecordVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.group_video_action;
      Group groupVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (groupVideoAction == null) {
        break missingId;
      }

      id = R.id.iv_video_camera;
      ImageView ivVideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCamera == null) {
        break missingId;
      }

      id = R.id.iv_video_filter_style;
      ImageView ivVideoFilterStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFilterStyle == null) {
        break missingId;
      }

      id = R.id.video_preview;
      PlayerVideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      id = R.id.video_record;
      RecordVideoView videoRecord = ViewBindings.findChildViewById(rootView, id);
      if (videoRecord == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new M12FragmentRecordVideoBinding((ConstraintLayout) rootView, groupVideoAction,
          ivVideoCamera, ivVideoFilterStyle, videoPreview, videoRecord);
    }
    // Reached only through a break: if group_video_action is found but iv_video_camera is not, id
    // holds R.id.iv_video_camera and the message ends with its name in package:id/iv_video_camera
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
