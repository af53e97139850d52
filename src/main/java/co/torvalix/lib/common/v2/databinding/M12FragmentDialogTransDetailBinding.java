/*
 * Holds typed references to the views of the m12_fragment_dialog_trans_detail layout, whose root
 * is a ConstraintLayout, so callers reach the audio, video, seek bar, time label, title and
 * sentence pager views without repeated lookups. Either inflate overload builds the view tree
 * unattached, adds it to a parent when asked, and hands it to bind. bind looks up every required
 * child by id and builds the binding, or throws naming the first id it could not find. All fields
 * are final and set once by the private constructor, so a binding only ever comes out of bind.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12FragmentDialogTransDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMediaBottom;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so one call
   * shows or hides them together.
   */
  @NonNull
  public final Group groupAudio;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivAudioBack;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoSwitch;

  @NonNull
  public final LinearLayout llSentenceListDot;

  @NonNull
  public final SeekBar sbAudioProgress;

  @NonNull
  public final TorvalixTextView tvTimeDuration;

  @NonNull
  public final TorvalixTextView tvTimePlaying;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  @NonNull
  public final PlayerVideoView videoView;

  @NonNull
  public final ViewPager2 vpSentenceList;

  /**
   * No null checks happen here because bind only calls this after every lookup has returned a
   * view.
   */
  private M12FragmentDialogTransDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMediaBottom, @NonNull Group groupAudio, @NonNull Group groupVideo,
      @NonNull ImageView ivAudio, @NonNull ImageView ivAudioBack, @NonNull ImageView ivTopBack,
      @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoSwitch,
      @NonNull LinearLayout llSentenceListDot, @NonNull SeekBar sbAudioProgress,
      @NonNull TorvalixTextView tvTimeDuration, @NonNull TorvalixTextView tvTimePlaying,
      @NonNull TorvalixTextView tvTopTitle, @NonNull PlayerVideoView videoView,
      @NonNull ViewPager2 vpSentenceList) {
    this.rootView = rootView;
    this.barrierMediaBottom = barrierMediaBottom;
    this.groupAudio = groupAudio;
    this.groupVideo = groupVideo;
    this.ivAudio = ivAudio;
    this.ivAudioBack = ivAudioBack;
    this.ivTopBack = ivTopBack;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoSwitch = ivVideoSwitch;
    this.llSentenceListDot = llSentenceListDot;
    this.sbAudioProgress = sbAudioProgress;
    this.tvTimeDuration = tvTimeDuration;
    this.tvTimePlaying = tvTimePlaying;
    this.tvTopTitle = tvTopTitle;
    this.videoView = videoView;
    this.vpSentenceList = vpSentenceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogTransDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // parent's type while leaving the tree detached. bind then always receives the layout's own
    // root rather than the parent, which is what an attach of true would return.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_trans_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogTransDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it, so
    // fifteen lookups share one throw.
    missingId: {
      id = R.id.barrier_media_bottom;
      // findChildViewById returns null when no descendant has the id. Assigning its generic result
      // to a typed local casts it, so a view of the wrong class throws ClassCastException instead.
      Barrier barrierMediaBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierMediaBottom == null) {
        break missingId;
      }

      id = R.id.group_audio;
      Group groupAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupAudio == null) {
        break missingId;
      }

      id = R.id.group_video;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_audio_back;
      ImageView ivAudioBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioBack == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_video_switch;
      ImageView ivVideoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSwitch == null) {
        break missingId;
      }

      id = R.id.ll_sentence_list_dot;
      LinearLayout llSentenceListDot = ViewBindings.findChildViewById(rootView, id);
      if (llSentenceListDot == null) {
        break missingId;
      }

      id = R.id.sb_audio_progress;
      SeekBar sbAudioProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbAudioProgress == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      TorvalixTextView tvTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_playing;
      TorvalixTextView tvTimePlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePlaying == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vp_sentence_list;
      ViewPager2 vpSentenceList = ViewBindings.findChildViewById(rootView, id);
      if (vpSentenceList == null) {
        break missingId;
      }

      // Reaching this line means all fifteen lookups succeeded. The cast of the root to
      // ConstraintLayout happens only here, so a root of another type fails after the children
      // were found.
      return new M12FragmentDialogTransDetailBinding((ConstraintLayout) rootView, barrierMediaBottom,
          groupAudio, groupVideo, ivAudio, ivAudioBack, ivTopBack, ivVideoCover, ivVideoSwitch,
          llSentenceListDot, sbAudioProgress, tvTimeDuration, tvTimePlaying, tvTopTitle, videoView,
          vpSentenceList);
    }
    // getResourceName turns the failing id into its qualified name. For example, if iv_audio is
    // absent, the name ends in id/iv_audio.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull promise on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
