/*
 * Gives typed access to the EditText and ImageView of the m12_include_comment_input layout under a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent and hands the
 * root to bind, which sets both fields or throws.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12IncludeCommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivInputSubmit;

  private M12IncludeCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivInputSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivInputSubmit = ivInputSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m12_include_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeCommentInputBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // et_input is looked up first, so if both views are absent the message names et_input.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_input_submit;
      ImageView ivInputSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivInputSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even after both lookups
      // pass.
      return new M12IncludeCommentInputBinding((ConstraintLayout) rootView, etInput, ivInputSubmit);
    }
    // id still holds the id whose lookup failed when control breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
