/*
 * Gives typed access to the m12_item_speech_text layout: five ImageViews and three
 * TorvalixTextViews under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * hand its root to bind, which is also the entry point for a view that is already inflated. bind
 * resolves the eight ids one after another and stops at the first it cannot find, throwing a
 * NullPointerException with that id's resource name. A binding is created only when all eight
 * views are present, so none of its public fields is ever null.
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

/**
 * 演讲文本.
 */
public final class M12ItemSpeechTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPlayingBorder;

  @NonNull
  public final ImageView ivPreviewBorder;

  @NonNull
  public final ImageView ivRecognizingAnim;

  @NonNull
  public final TorvalixTextView tvRecognizingTip;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final TorvalixTextView tvTextNul;

  private M12ItemSpeechTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivPlayingBorder,
      @NonNull ImageView ivPreviewBorder, @NonNull ImageView ivRecognizingAnim,
      @NonNull TorvalixTextView tvRecognizingTip, @NonNull TorvalixTextView tvText,
      @NonNull TorvalixTextView tvTextNul) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPlayingBorder = ivPlayingBorder;
    this.ivPreviewBorder = ivPreviewBorder;
    this.ivRecognizingAnim = ivRecognizingAnim;
    this.tvRecognizingTip = tvRecognizingTip;
    this.tvText = tvText;
    this.tvTextNul = tvTextNul;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemSpeechTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemSpeechTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it; the check below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_speech_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemSpeechTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order matters for error reporting: every break leaves id at the view that failed,
    // and the views after it are not searched.
    missingId: {
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_playing_border;
      ImageView ivPlayingBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingBorder == null) {
        break missingId;
      }

      id = R.id.iv_preview_border;
      ImageView ivPreviewBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBorder == null) {
        break missingId;
      }

      id = R.id.iv_recognizing_anim;
      ImageView ivRecognizingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecognizingAnim == null) {
        break missingId;
      }

      id = R.id.tv_recognizing_tip;
      TorvalixTextView tvRecognizingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizingTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_nul;
      TorvalixTextView tvTextNul = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNul == null) {
        break missingId;
      }

      // rootView is cast without a check, so a root that is not a ConstraintLayout raises
      // ClassCastException here even after every child was found.
      return new M12ItemSpeechTextBinding((ConstraintLayout) rootView, ivBottom, ivPlayIcon,
          ivPlayingBorder, ivPreviewBorder, ivRecognizingAnim, tvRecognizingTip, tvText,
          tvTextNul);
    }
    // Example: if the first four image views exist but iv_recognizing_anim does not, id is
    // R.id.iv_recognizing_anim and the message ends with its package:id/iv_recognizing_anim name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
