/*
 * Binds the m12_include_read_after_tip layout to eight typed child references: an
 * AudioProgressView, two image views, a UserAvatarView, a ProgressBar, a RatingBar and three
 * TorvalixTextView fields. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and delegate to bind. bind is also the entry point for a view that was inflated
 * elsewhere. It resolves each child by id in a fixed order and either returns a complete binding
 * or throws, so no field is ever null afterwards.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.audio.AudioProgressView;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;

public final class M12IncludeReadAfterTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AudioProgressView awReadAfterWave;

  @NonNull
  public final ImageView ivReadAfterAudio;

  @NonNull
  public final UserAvatarView ivReadAfterUserAvatar;

  @NonNull
  public final ProgressBar pbReadAfterAudio;

  /**
   * A framework RatingBar, so its value is read and written as a float through getRating and
   * setRating.
   */
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TorvalixTextView tvRate;

  @NonNull
  public final TorvalixTextView tvRatingScore;

  @NonNull
  public final TorvalixTextView tvReadAfterUserTip;

  private M12IncludeReadAfterTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioProgressView awReadAfterWave, @NonNull ImageView ivReadAfterAudio,
      @NonNull UserAvatarView ivReadAfterUserAvatar, @NonNull ProgressBar pbReadAfterAudio,
      @NonNull RatingBar rbRating, @NonNull TorvalixTextView tvRate,
      @NonNull TorvalixTextView tvRatingScore, @NonNull TorvalixTextView tvReadAfterUserTip) {
    this.rootView = rootView;
    this.awReadAfterWave = awReadAfterWave;
    this.ivReadAfterAudio = ivReadAfterAudio;
    this.ivReadAfterUserAvatar = ivReadAfterUserAvatar;
    this.pbReadAfterAudio = pbReadAfterAudio;
    this.rbRating = rbRating;
    this.tvRate = tvRate;
    this.tvRatingScore = tvRatingScore;
    this.tvReadAfterUserTip = tvReadAfterUserTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeReadAfterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so the result is
    // unattached and has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeReadAfterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the tip layout's root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.m12_include_read_after_tip, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeReadAfterTipBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked; after a break it identifies the view that was absent.
    int id;
    missingId: {
      // The order of these checks decides which id gets reported when several are missing. For
      // example, with both rb_rating and tv_rate absent, the checks stop at rb_rating, the earlier
      // of the two.
      id = R.id.aw_read_after_wave;
      AudioProgressView awReadAfterWave = ViewBindings.findChildViewById(rootView, id);
      if (awReadAfterWave == null) {
        break missingId;
      }

      id = R.id.iv_read_after_audio;
      ImageView ivReadAfterAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAfterAudio == null) {
        break missingId;
      }

      id = R.id.iv_read_after_user_avatar;
      UserAvatarView ivReadAfterUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReadAfterUserAvatar == null) {
        break missingId;
      }

      id = R.id.pb_read_after_audio;
      ProgressBar pbReadAfterAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbReadAfterAudio == null) {
        break missingId;
      }

      id = R.id.rb_rating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TorvalixTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rating_score;
      TorvalixTextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tv_read_after_user_tip;
      TorvalixTextView tvReadAfterUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAfterUserTip == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new M12IncludeReadAfterTipBinding((ConstraintLayout) rootView, awReadAfterWave,
          ivReadAfterAudio, ivReadAfterUserAvatar, pbReadAfterAudio, rbRating, tvRate, tvRatingScore,
          tvReadAfterUserTip);
    }
    // Runs only after a break. getResourceName turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
