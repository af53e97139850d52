/*
 * Binds a layout resource with a ConstraintLayout root to four child views, kept as final non-null
 * fields: two ImageView, one TorvalixTextView and one plain View. inflate builds the tree and
 * passes the root to bind. bind finds each child by id and constructs the binding, or throws if
 * any child is absent.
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

public final class M12PopTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TorvalixTextView tvText;

  @NonNull
  public final ImageView viewBack;

  /**
   * Typed as plain View, so any view class placed under view_bottom in the layout is accepted.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Only bind constructs instances, after all four lookups have succeeded.
   */
  private M12PopTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TorvalixTextView tvText, @NonNull ImageView viewBack, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12PopTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but attach stays false, so root remains the
    // layout's own top view for bind.
    View root = inflater.inflate(R.layout.m12_pop_tooltip, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // The block stops at the first missing id. Example: with iv_icon and tv_text present but
    // view_back absent, id is R.id.view_back at the break, and view_bottom is not checked.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // four lookups succeed.
      return new M12PopTooltipBinding((ConstraintLayout) rootView, ivIcon, tvText, viewBack,
          viewBottom);
    }
    // Reached only by a break; it turns the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
