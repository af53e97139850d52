/*
 * Binds the nine child views of the m12_include_dialog_share_sentence layout to typed fields under
 * a ConstraintLayout root. The views include paired audio and text sentence views, their
 * translation text views, and user avatar, country and name views. Inflation goes through the
 * inflate overloads into bind, or a caller passes an existing root to bind. bind succeeds only if
 * every id resolves to a descendant, and otherwise throws with the first missing id in its lookup
 * order.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class M12IncludeDialogShareSentenceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserAvatarView ivUserAvatar;

  @NonNull
  public final ImageView ivUserCountry;

  @NonNull
  public final DialogSentenceView ssSentenceAudio;

  @NonNull
  public final DialogSentenceView ssSentenceText;

  @NonNull
  public final TorvalixTextView tvSentenceAudioTrans;

  @NonNull
  public final TorvalixTextView tvSentenceTextTrans;

  @NonNull
  public final TorvalixTextView tvUserName;

  @NonNull
  public final ConstraintLayout viewSentenceAudio;

  @NonNull
  public final ConstraintLayout viewSentenceText;

  /**
   * Private, so every instance is built by bind from views that were each found non-null.
   */
  private M12IncludeDialogShareSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserAvatarView ivUserAvatar, @NonNull ImageView ivUserCountry,
      @NonNull DialogSentenceView ssSentenceAudio, @NonNull DialogSentenceView ssSentenceText,
      @NonNull TorvalixTextView tvSentenceAudioTrans, @NonNull TorvalixTextView tvSentenceTextTrans,
      @NonNull TorvalixTextView tvUserName, @NonNull ConstraintLayout viewSentenceAudio,
      @NonNull ConstraintLayout viewSentenceText) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserCountry = ivUserCountry;
    this.ssSentenceAudio = ssSentenceAudio;
    this.ssSentenceText = ssSentenceText;
    this.tvSentenceAudioTrans = tvSentenceAudioTrans;
    this.tvSentenceTextTrans = tvSentenceTextTrans;
    this.tvUserName = tvUserName;
    this.viewSentenceAudio = viewSentenceAudio;
    this.viewSentenceText = viewSentenceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeDialogShareSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the root detached and its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeDialogShareSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here; attachment is always false, so the
    // call returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.m12_include_dialog_share_sentence, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeDialogShareSentenceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives a break and can be named in the
    // exception.
    int id;
    // The nine lookups run in a fixed order and break out at the first null. For example, if
    // ss_sentence_audio is the first id absent, the avatar and country lookups succeed, id is left
    // at R.id.ss_sentence_audio, and none of the later views are searched.
    missingId: {
      id = R.id.iv_user_avatar;
      UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_country;
      ImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCountry == null) {
        break missingId;
      }

      id = R.id.ss_sentence_audio;
      DialogSentenceView ssSentenceAudio = ViewBindings.findChildViewById(rootView, id);
      if (ssSentenceAudio == null) {
        break missingId;
      }

      id = R.id.ss_sentence_text;
      DialogSentenceView ssSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (ssSentenceText == null) {
        break missingId;
      }

      id = R.id.tv_sentence_audio_trans;
      TorvalixTextView tvSentenceAudioTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceAudioTrans == null) {
        break missingId;
      }

      id = R.id.tv_sentence_text_trans;
      TorvalixTextView tvSentenceTextTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceTextTrans == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_sentence_audio;
      ConstraintLayout viewSentenceAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewSentenceAudio == null) {
        break missingId;
      }

      id = R.id.view_sentence_text;
      ConstraintLayout viewSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (viewSentenceText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new M12IncludeDialogShareSentenceBinding((ConstraintLayout) rootView, ivUserAvatar,
          ivUserCountry, ssSentenceAudio, ssSentenceText, tvSentenceAudioTrans, tvSentenceTextTrans,
          tvUserName, viewSentenceAudio, viewSentenceText);
    }
    // Converts the id to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
