/*
 * Gives typed access to the views of the m12_item_clip_video_caption layout. inflate inflates the
 * layout and passes its root to bind, which finds each of the five required children or throws a
 * NullPointerException naming the first ID it cannot find.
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

@SuppressWarnings("all")
public final class M12ItemClipVideoCaptionBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPlayingBorder;

  @NonNull
  public final TorvalixTextView tvRecognizingTip;

  @NonNull
  public final TorvalixTextView tvText;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private M12ItemClipVideoCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivPlayingBorder, @NonNull TorvalixTextView tvRecognizingTip,
      @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPlayingBorder = ivPlayingBorder;
    this.tvRecognizingTip = tvRecognizingTip;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemClipVideoCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemClipVideoCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand afterwards, so passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_clip_video_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemClipVideoCaptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the throw, with id naming the view that was
    // missing; lookups follow the order of the constructor parameters.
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

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new M12ItemClipVideoCaptionBinding((ConstraintLayout) rootView, ivBottom, ivPlayIcon,
          ivPlayingBorder, tvRecognizingTip, tvText);
    }
    // Converts the failing ID into its resource name, so the message names the missing view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
