/*
 * Binds a dialog layout whose only ID'd child is an included comment-input layout, and wraps that
 * child in its own binding so callers reach the inner views through includeCommentInput. Both
 * inflate paths end in bind, which throws naming include_comment_input if it is absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12DialogContributeTransBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; the included layout's views are reached through this
   * field's own members.
   */
  @NonNull
  public final M12IncludeCommentInputBinding includeCommentInput;

  private M12DialogContributeTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeCommentInputBinding includeCommentInput) {
    this.rootView = rootView;
    this.includeCommentInput = includeCommentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogContributeTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogContributeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_dialog_contribute_trans, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogContributeTransBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.include_comment_input;
      // The ID on the include is looked up as a plain View, since the included layout's root
      // carries that ID. The view is then passed to M12IncludeCommentInputBinding.bind to build
      // the nested binding.
      View includeCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentInput == null) {
        break missingId;
      }
      M12IncludeCommentInputBinding binding_includeCommentInput = M12IncludeCommentInputBinding.bind(includeCommentInput);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new M12DialogContributeTransBinding((ConstraintLayout) rootView,
          binding_includeCommentInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
