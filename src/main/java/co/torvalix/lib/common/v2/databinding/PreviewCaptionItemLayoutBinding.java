/*
 * Binds the preview caption item layout, a LinearLayout root with a time text and a words text,
 * both TorvalixTextView. The root also serves as llPcilBg, so the same LinearLayout is reachable
 * through getRoot and through that field. inflate funnels into bind, which casts the root, looks
 * up the two text views and throws with the resource name of the first one missing.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class PreviewCaptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, so anything set on it applies to the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llPcilBg;

  @NonNull
  public final TorvalixTextView tvPcilTime;

  @NonNull
  public final TorvalixTextView tvPcilWords;

  private PreviewCaptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPcilBg, @NonNull TorvalixTextView tvPcilTime,
      @NonNull TorvalixTextView tvPcilWords) {
    this.rootView = rootView;
    this.llPcilBg = llPcilBg;
    this.tvPcilTime = tvPcilTime;
    this.tvPcilWords = tvPcilWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewCaptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewCaptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Only the explicit addView
    // attaches, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_caption_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewCaptionItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root is taken as given, not looked up, because findChildViewById does not match the
      // root itself. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llPcilBg = (LinearLayout) rootView;

      id = R.id.tv_pcil_time;
      TorvalixTextView tvPcilTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPcilTime == null) {
        break missingId;
      }

      id = R.id.tv_pcil_words;
      TorvalixTextView tvPcilWords = ViewBindings.findChildViewById(rootView, id);
      if (tvPcilWords == null) {
        break missingId;
      }

      return new PreviewCaptionItemLayoutBinding((LinearLayout) rootView, llPcilBg, tvPcilTime,
          tvPcilWords);
    }
    // id holds the id that came back null: tv_pcil_time if the first lookup failed, otherwise
    // tv_pcil_words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
