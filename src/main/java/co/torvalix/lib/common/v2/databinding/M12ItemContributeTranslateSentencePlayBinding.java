/*
 * Wraps one inflated m12_item_contribute_translate_sentence_play layout and exposes its twelve
 * child views as final fields. Control runs from either inflate overload into bind. bind resolves
 * ids in declaration order, breaks out of a labeled block at the first null, and otherwise builds
 * the instance through the private constructor. Several ids, such as iv_status_down and
 * tv_sentence, match those used by M12ItemContributeTranslateSentenceBinding. Lookups only search
 * the tree under the given root, so each binding resolves views inside its own inflated layout.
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

public final class M12ItemContributeTranslateSentencePlayBinding implements ViewBinding {
  /**
   * This field holds the root that was passed to bind. getRoot returns it, and no child lookup
   * reads it afterwards.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivStatusDown;

  @NonNull
  public final ImageView ivStatusDownBack;

  @NonNull
  public final ImageView ivStatusUp;

  @NonNull
  public final ImageView ivStatusUpBack;

  @NonNull
  public final ImageView ivVoteMask;

  @NonNull
  public final TorvalixTextView tvSentence;

  @NonNull
  public final TorvalixTextView tvStatusDown;

  @NonNull
  public final TorvalixTextView tvStatusUp;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final ImageView viewBack;

  /**
   * The constructor is private, so bind is the only path to an instance, and all twelve references
   * are non-null by then.
   */
  private M12ItemContributeTranslateSentencePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayAnim, @NonNull ImageView ivPlayIcon, @NonNull ImageView ivStatusDown,
      @NonNull ImageView ivStatusDownBack, @NonNull ImageView ivStatusUp,
      @NonNull ImageView ivStatusUpBack, @NonNull ImageView ivVoteMask,
      @NonNull TorvalixTextView tvSentence, @NonNull TorvalixTextView tvStatusDown,
      @NonNull TorvalixTextView tvStatusUp, @NonNull TorvalixTextView tvText,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivPlayAnim = ivPlayAnim;
    this.ivPlayIcon = ivPlayIcon;
    this.ivStatusDown = ivStatusDown;
    this.ivStatusDownBack = ivStatusDownBack;
    this.ivStatusUp = ivStatusUp;
    this.ivStatusUpBack = ivStatusUpBack;
    this.ivVoteMask = ivVoteMask;
    this.tvSentence = tvSentence;
    this.tvStatusDown = tvStatusDown;
    this.tvStatusUp = tvStatusUp;
    this.tvText = tvText;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTranslateSentencePlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: with a null parent and no attaching, the root is standalone, and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTranslateSentencePlayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is deferred so
    // that the returned view is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.m12_item_contribute_translate_sentence_play, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTranslateSentencePlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, if both
    // iv_play_icon and tv_text are absent, the exception names iv_play_icon, because it is checked
    // first.
    missingId: {
      id = R.id.iv_play_anim;
      // findChildViewById searches only below rootView. A view with the same id elsewhere in the
      // window does not count.
      ImageView ivPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnim == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_down;
      ImageView ivStatusDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDown == null) {
        break missingId;
      }

      id = R.id.iv_status_down_back;
      ImageView ivStatusDownBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDownBack == null) {
        break missingId;
      }

      id = R.id.iv_status_up;
      ImageView ivStatusUp = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUp == null) {
        break missingId;
      }

      id = R.id.iv_status_up_back;
      ImageView ivStatusUpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUpBack == null) {
        break missingId;
      }

      id = R.id.iv_vote_mask;
      ImageView ivVoteMask = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteMask == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TorvalixTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.tv_status_down;
      TorvalixTextView tvStatusDown = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDown == null) {
        break missingId;
      }

      id = R.id.tv_status_up;
      TorvalixTextView tvStatusUp = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUp == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check. Any other root type throws
      // ClassCastException once every child has been found.
      return new M12ItemContributeTranslateSentencePlayBinding((ConstraintLayout) rootView,
          ivPlayAnim, ivPlayIcon, ivStatusDown, ivStatusDownBack, ivStatusUp, ivStatusUpBack,
          ivVoteMask, tvSentence, tvStatusDown, tvStatusUp, tvText, viewBack);
    }
    // getResourceName converts the int id into a readable name. If the id cannot be resolved in
    // these resources, that call throws its own exception in place of this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
