/*
 * Binds the views of the m12_fragment_record_sentence_edit layout into typed final fields. inflate
 * builds the layout and passes its root to bind, which looks up six child views by id, an
 * EditText, an ImageView pair and three TorvalixTextView fields, and stores them with the root.
 * bind either returns a fully filled binding or throws a NullPointerException naming the first id
 * it could not find. The root must be a ConstraintLayout, because bind casts it and getRoot
 * returns it.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12FragmentRecordSentenceEditBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this exact view rather than a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSentence;

  @NonNull
  public final ImageView ivSentencePlay;

  @NonNull
  public final TorvalixTextView tvEditTip;

  @NonNull
  public final TorvalixTextView tvSentenceCancel;

  @NonNull
  public final TorvalixTextView tvSentenceSave;

  /**
   * Typed as ImageView, so the view under view_sentence_back must be an ImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewSentenceBack;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked are
   * non-null.
   */
  private M12FragmentRecordSentenceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSentence, @NonNull ImageView ivSentencePlay,
      @NonNull TorvalixTextView tvEditTip, @NonNull TorvalixTextView tvSentenceCancel,
      @NonNull TorvalixTextView tvSentenceSave, @NonNull ImageView viewSentenceBack) {
    this.rootView = rootView;
    this.etSentence = etSentence;
    this.ivSentencePlay = ivSentencePlay;
    this.tvEditTip = tvEditTip;
    this.tvSentenceCancel = tvSentenceCancel;
    this.tvSentenceSave = tvSentenceSave;
    this.viewSentenceBack = viewSentenceBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentRecordSentenceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentRecordSentenceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching waits for addView
    // below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m12_fragment_record_sentence_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentRecordSentenceEditBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups run from et_sentence to view_sentence_back; when several views are missing, only the
    // first one in this order is reported.
    missingId: {
      id = R.id.et_sentence;
      EditText etSentence = ViewBindings.findChildViewById(rootView, id);
      if (etSentence == null) {
        break missingId;
      }

      id = R.id.iv_sentence_play;
      ImageView ivSentencePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSentencePlay == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TorvalixTextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_sentence_cancel;
      TorvalixTextView tvSentenceCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceCancel == null) {
        break missingId;
      }

      id = R.id.tv_sentence_save;
      TorvalixTextView tvSentenceSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceSave == null) {
        break missingId;
      }

      id = R.id.view_sentence_back;
      ImageView viewSentenceBack = ViewBindings.findChildViewById(rootView, id);
      if (viewSentenceBack == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new M12FragmentRecordSentenceEditBinding((ConstraintLayout) rootView, etSentence,
          ivSentencePlay, tvEditTip, tvSentenceCancel, tvSentenceSave, viewSentenceBack);
    }
    // Reached only through a break: if et_sentence and iv_sentence_play are found but tv_edit_tip
    // is not, id holds R.id.tv_edit_tip and the message ends with its name in
    // package:id/tv_edit_tip form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
