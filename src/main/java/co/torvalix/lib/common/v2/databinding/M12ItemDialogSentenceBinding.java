/*
 * Holds typed references to the views of a sentence item layout: two play images, a
 * DialogSentenceView, a translation text and the ConstraintLayout root. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up every required child by id and
 * builds the binding only when all are found; otherwise it throws, naming the first missing id.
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
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class M12ItemDialogSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayAnim;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * This is the same object as the root view, exposed publicly while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout sentenceRoot;

  @NonNull
  public final DialogSentenceView ssSentence;

  @NonNull
  public final TorvalixTextView tvSentenceTrans;

  private M12ItemDialogSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayAnim, @NonNull ImageView ivPlayIcon,
      @NonNull ConstraintLayout sentenceRoot, @NonNull DialogSentenceView ssSentence,
      @NonNull TorvalixTextView tvSentenceTrans) {
    this.rootView = rootView;
    this.ivPlayAnim = ivPlayAnim;
    this.ivPlayIcon = ivPlayIcon;
    this.sentenceRoot = sentenceRoot;
    this.ssSentence = ssSentence;
    this.tvSentenceTrans = tvSentenceTrans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the return value, and the manual addView below
    // attaches it, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_dialog_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogSentenceBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left and id names the missing view.
    int id;
    // Children are checked in a fixed order, so when several are missing the message names the
    // earliest. For example, with both play images present and ss_sentence absent, id holds
    // R.id.ss_sentence when the block is left, and tv_sentence_trans is never looked up.
    missingId: {
      id = R.id.iv_play_anim;
      ImageView ivPlayAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAnim == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself, cast to ConstraintLayout. A
      // root of another type throws ClassCastException here, before the remaining children are
      // checked.
      ConstraintLayout sentenceRoot = (ConstraintLayout) rootView;

      id = R.id.ss_sentence;
      DialogSentenceView ssSentence = ViewBindings.findChildViewById(rootView, id);
      if (ssSentence == null) {
        break missingId;
      }

      id = R.id.tv_sentence_trans;
      TorvalixTextView tvSentenceTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTrans == null) {
        break missingId;
      }

      return new M12ItemDialogSentenceBinding((ConstraintLayout) rootView, ivPlayAnim, ivPlayIcon,
          sentenceRoot, ssSentence, tvSentenceTrans);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
