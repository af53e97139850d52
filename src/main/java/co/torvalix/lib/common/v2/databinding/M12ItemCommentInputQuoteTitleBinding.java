/*
 * Holds the views of the m12_item_comment_input_quote_title layout: a root ConstraintLayout and
 * one title text view. Both inflate overloads load the layout resource and pass the result to
 * bind. bind finds the title by id and builds the holder. bind can also be called directly on a
 * view that was inflated elsewhere.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemCommentInputQuoteTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M12ItemCommentInputQuoteTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemCommentInputQuoteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemCommentInputQuoteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so it can supply layout
    // params. Attaching is done by hand below, so a parent is needed whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.m12_item_comment_input_quote_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemCommentInputQuoteTitleBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out and throws with its resource name.
    int id;
    missingId: {
      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new M12ItemCommentInputQuoteTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
