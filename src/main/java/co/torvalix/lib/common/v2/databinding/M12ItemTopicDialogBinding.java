/*
 * Binds an item layout with a ConstraintLayout root to five ImageViews and four TorvalixTextViews.
 * Both inflate overloads produce the view tree and hand it to bind. bind requires all nine
 * children to be present by id and throws on the first absent one, naming it. Fields are final and
 * assigned once, so the references stay fixed to the views found at bind time.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemTopicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final ImageView ivMitdLiked;

  @NonNull
  public final ImageView ivReadAfter;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final TorvalixTextView tvMitdLikedNumber;

  @NonNull
  public final TorvalixTextView tvReadAfterNumber;

  @NonNull
  public final TorvalixTextView tvTextTitle;

  @NonNull
  public final TorvalixTextView tvUserName;

  private M12ItemTopicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioIcon, @NonNull ImageView ivMediaCover,
      @NonNull ImageView ivMitdLiked, @NonNull ImageView ivReadAfter,
      @NonNull ImageView ivVideoIcon, @NonNull TorvalixTextView tvMitdLikedNumber,
      @NonNull TorvalixTextView tvReadAfterNumber, @NonNull TorvalixTextView tvTextTitle,
      @NonNull TorvalixTextView tvUserName) {
    this.rootView = rootView;
    this.ivAudioIcon = ivAudioIcon;
    this.ivMediaCover = ivMediaCover;
    this.ivMitdLiked = ivMitdLiked;
    this.ivReadAfter = ivReadAfter;
    this.ivVideoIcon = ivVideoIcon;
    this.tvMitdLikedNumber = tvMitdLikedNumber;
    this.tvReadAfterNumber = tvReadAfterNumber;
    this.tvTextTitle = tvTextTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemTopicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is inflate with a null parent and no attachment, so the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemTopicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the view is added
    // here, and parent must not be null.
    View root = inflater.inflate(R.layout.m12_item_topic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemTopicDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id set to the missing view.
    // The order is iv_audio_icon, iv_media_cover, iv_mitd_liked, iv_read_after, iv_video_icon,
    // tv_mitd_liked_number, tv_read_after_number, tv_text_title, tv_user_name. The root is cast to
    // ConstraintLayout only after all of them succeed, so another root type throws
    // ClassCastException at that point.
    missingId: {
      id = R.id.iv_audio_icon;
      ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_cover;
      ImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.iv_mitd_liked;
      ImageView ivMitdLiked = ViewBindings.findChildViewById(rootView, id);
      if (ivMitdLiked == null) {
        break missingId;
      }

      id = R.id.iv_read_after;
      ImageView ivReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAfter == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.tv_mitd_liked_number;
      TorvalixTextView tvMitdLikedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMitdLikedNumber == null) {
        break missingId;
      }

      id = R.id.tv_read_after_number;
      TorvalixTextView tvReadAfterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAfterNumber == null) {
        break missingId;
      }

      id = R.id.tv_text_title;
      TorvalixTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // This is the last required view. Only if it too is found does control fall through to
      // construct the binding and skip the throw below.
      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The constructor takes five ImageViews, then four TorvalixTextViews, by position. Swapping two
      // of the same type compiles silently but binds the wrong views.
      return new M12ItemTopicDialogBinding((ConstraintLayout) rootView, ivAudioIcon, ivMediaCover,
          ivMitdLiked, ivReadAfter, ivVideoIcon, tvMitdLikedNumber, tvReadAfterNumber, tvTextTitle,
          tvUserName);
    }
    // Suppose the first four images are found but iv_video_icon is not. Then id equals
    // R.id.iv_video_icon, and the thrown NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
