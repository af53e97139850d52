/*
 * Binds the task-page top bar, whose root is itself a MotionCollapsibleToolbar rather than a
 * ConstraintLayout. inflate creates that toolbar and hands it to bind. bind looks up the back
 * icon, three titles and a flag image, and reuses the root as the toolbar field. As in the other
 * bindings, the first view it cannot find ends binding with an exception naming that view.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.MotionCollapsibleToolbar;

public final class M12IncludeContributeTaskTopBinding implements ViewBinding {
  /**
   * Typed as the toolbar, so getRoot returns a MotionCollapsibleToolbar and callers need no cast.
   */
  @NonNull
  private final MotionCollapsibleToolbar rootView;

  @NonNull
  public final ImageView ivTopBack;

  /**
   * Holds the same object as rootView, not a child found by id, so it and getRoot always refer to
   * one view.
   */
  @NonNull
  public final MotionCollapsibleToolbar micttMct;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  @NonNull
  public final ImageView viewTitleFlag;

  private M12IncludeContributeTaskTopBinding(@NonNull MotionCollapsibleToolbar rootView,
      @NonNull ImageView ivTopBack, @NonNull MotionCollapsibleToolbar micttMct,
      @NonNull TorvalixTextView tvSubtitle, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvTopTitle, @NonNull ImageView viewTitleFlag) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.micttMct = micttMct;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewTitleFlag = viewTitleFlag;
  }

  @Override
  @NonNull
  public MotionCollapsibleToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeContributeTaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeContributeTaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; any attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.m12_include_contribute_task_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeContributeTaskTopBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw after the block can name the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.iv_top_back;
      // This lookup runs before the root is cast to the toolbar type. A missing iv_top_back is
      // therefore reported as a NullPointerException even if the root is also the wrong type,
      // while the later lookups run only after that cast has succeeded.
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      // The root view itself is the toolbar
      MotionCollapsibleToolbar micttMct = (MotionCollapsibleToolbar) rootView;

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_top_title and tv_title are separate views with separate ids; each must be present for
      // binding to succeed.
      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_title_flag;
      ImageView viewTitleFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFlag == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same cast already succeeded
      // earlier in this block.
      return new M12IncludeContributeTaskTopBinding((MotionCollapsibleToolbar) rootView, ivTopBack,
          micttMct, tvSubtitle, tvTitle, tvTopTitle, viewTitleFlag);
    }
    // For example, if view_title_flag is missing, every earlier lookup passed, id holds
    // R.id.view_title_flag, and the message ends in ":id/view_title_flag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
