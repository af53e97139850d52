/*
 * Binds the five child views of the m12_include_read_after_cover layout to typed fields. Unlike
 * the other bindings here, the root is a CircleLinearLayout, which getRoot returns and bind casts
 * to. The inflate overloads inflate the layout and delegate to bind, which throws on the first
 * child view it cannot find.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class M12IncludeReadAfterCoverBinding implements ViewBinding {
  /**
   * Typed as CircleLinearLayout to match this layout's root, so getRoot exposes that type.
   */
  @NonNull
  private final CircleLinearLayout rootView;

  @NonNull
  public final Group groupPause;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIconPause;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final ImageView ivPauseMask;

  private M12IncludeReadAfterCoverBinding(@NonNull CircleLinearLayout rootView,
      @NonNull Group groupPause, @NonNull ImageView ivCover, @NonNull ImageView ivIconPause,
      @NonNull ImageView ivMediaType, @NonNull ImageView ivPauseMask) {
    this.rootView = rootView;
    this.groupPause = groupPause;
    this.ivCover = ivCover;
    this.ivIconPause = ivIconPause;
    this.ivMediaType = ivMediaType;
    this.ivPauseMask = ivPauseMask;
  }

  @Override
  @NonNull
  public CircleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeReadAfterCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeReadAfterCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned; if attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.m12_include_read_after_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeReadAfterCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each of the five lookups records its id first, so a break leaves id at the missing view. For
    // example, a layout lacking iv_pause_mask passes the first four checks and fails at the last
    // one.
    missingId: {
      id = R.id.group_pause;
      Group groupPause = ViewBindings.findChildViewById(rootView, id);
      if (groupPause == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon_pause;
      ImageView ivIconPause = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPause == null) {
        break missingId;
      }

      id = R.id.iv_media_type;
      ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.iv_pause_mask;
      ImageView ivPauseMask = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseMask == null) {
        break missingId;
      }

      // Reached only when all five views exist; a root that is not a CircleLinearLayout fails here
      // with ClassCastException.
      return new M12IncludeReadAfterCoverBinding((CircleLinearLayout) rootView, groupPause, ivCover,
          ivIconPause, ivMediaType, ivPauseMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
