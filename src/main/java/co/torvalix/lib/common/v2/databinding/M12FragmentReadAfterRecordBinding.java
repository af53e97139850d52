/*
 * Binds the views of the m12_fragment_read_after_record layout into typed final fields. inflate
 * builds the layout and hands its root to bind, which looks up seven child views by id and stores
 * them together with the root. bind either returns a binding whose every field is set, or throws a
 * NullPointerException naming the first id it could not find, so callers never receive a partly
 * filled binding. The root must be a ConstraintLayout, because bind casts it and getRoot returns
 * it as one.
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

import co.torvalix.lib.common.media.audio.RecordAudioView;
import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.media.video.RecordVideoView;
import co.torvalix.lib.common.v2.R;

public final class M12FragmentReadAfterRecordBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this same ConstraintLayout that
   * every child below was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecordAudioView audioRecord;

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
  public final ImageView ivVideoMask;

  @NonNull
  public final PlayerVideoView videoPreview;

  @NonNull
  public final RecordVideoView videoRecord;

  /**
   * Private, so bind is the only way to build a binding, and bind passes only views it has already
   * checked are non-null.
   */
  private M12FragmentReadAfterRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordAudioView audioRecord, @NonNull Group groupVideoAction,
      @NonNull ImageView ivVideoCamera, @NonNull ImageView ivVideoFilterStyle,
      @NonNull ImageView ivVideoMask, @NonNull PlayerVideoView videoPreview,
      @NonNull RecordVideoView videoRecord) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.groupVideoAction = groupVideoAction;
    this.ivVideoCamera = ivVideoCamera;
    this.ivVideoFilterStyle = ivVideoFilterStyle;
    this.ivVideoMask = ivVideoMask;
    this.videoPreview = videoPreview;
    this.videoRecord = videoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentReadAfterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentReadAfterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but always passing false lets the inflater build the root's layout params
    // from the parent without attaching it; attaching happens just below instead. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.m12_fragment_read_after_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentReadAfterRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.audio_record;
      RecordAudioView audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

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

      id = R.id.iv_video_mask;
      ImageView ivVideoMask = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMask == null) {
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

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new M12FragmentReadAfterRecordBinding((ConstraintLayout) rootView, audioRecord,
          groupVideoAction, ivVideoCamera, ivVideoFilterStyle, ivVideoMask, videoPreview,
          videoRecord);
    }
    // Reached only through a break, so id holds the first missing view: if audio_record is found
    // but group_video_action is not, the message ends with that id's resource name in
    // package:id/group_video_action form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
