/*
 * Binds the m12_item_contribute_topic_dialog layout, a ConstraintLayout root with two image views
 * and a text view. inflate creates the tree from that layout and passes it to bind, which looks up
 * the three children by id in a fixed order and throws on the first absent one. The resulting
 * object just holds the references.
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

public final class M12ItemContributeTopicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMediaCover;

  @NonNull
  public final TorvalixTextView tvMediaTitle;

  private M12ItemContributeTopicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivMediaCover,
      @NonNull TorvalixTextView tvMediaTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivMediaCover = ivMediaCover;
    this.tvMediaTitle = tvMediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTopicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTopicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_contribute_topic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTopicDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run icon, cover, then title; if both iv_icon and tv_media_title are absent, only
    // iv_icon is reported because the first break wins.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_media_cover;
      ImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaCover == null) {
        break missingId;
      }

      id = R.id.tv_media_title;
      TorvalixTextView tvMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast applies to rootView itself, not to any child, and fails with
      // ClassCastException for a root of another type.
      return new M12ItemContributeTopicDialogBinding((ConstraintLayout) rootView, ivIcon,
          ivMediaCover, tvMediaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
