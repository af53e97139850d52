/*
 * Binds the views of the m12_fragment_record_audio layout into typed final fields. inflate builds
 * the layout and passes its root to bind, which looks up four child views by id and stores them
 * with the root. bind either returns a fully filled binding or throws a NullPointerException
 * naming the first id it could not find, and it requires the root to be a ConstraintLayout.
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

import co.torvalix.lib.common.media.audio.RecordAudioView;
import co.torvalix.lib.common.media.audio.VoiceLineView;
import co.torvalix.lib.common.v2.R;

public final class M12FragmentRecordAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecordAudioView audioRecord;

  @NonNull
  public final VoiceLineView audioVoice;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * Typed as ImageView, so the view under view_mask must be an ImageView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewMask;

  private M12FragmentRecordAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordAudioView audioRecord, @NonNull VoiceLineView audioVoice,
      @NonNull ImageView ivUserAvatar, @NonNull ImageView viewMask) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.audioVoice = audioVoice;
    this.ivUserAvatar = ivUserAvatar;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching waits for addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m12_fragment_record_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentRecordAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.audio_record;
      RecordAudioView audioRecord = ViewBindings.findChildViewById(rootView, id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.audio_voice;
      VoiceLineView audioVoice = ViewBindings.findChildViewById(rootView, id);
      if (audioVoice == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.view_mask;
      ImageView viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new M12FragmentRecordAudioBinding((ConstraintLayout) rootView, audioRecord, audioVoice,
          ivUserAvatar, viewMask);
    }
    // Reached only through a break: if audio_record and audio_voice are found but iv_user_avatar
    // is not, id holds R.id.iv_user_avatar and the message ends with its name in
    // package:id/iv_user_avatar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
