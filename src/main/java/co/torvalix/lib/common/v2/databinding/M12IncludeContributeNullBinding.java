/*
 * Gives typed access to the three text views and the background image of the "contribute null"
 * layout. inflate builds the views and delegates to bind, which must find every child under the
 * root. A missing child aborts binding with a NullPointerException that names it, so a caller
 * never receives a partly filled instance.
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

public final class M12IncludeContributeNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvNullIssue;

  @NonNull
  public final TorvalixTextView tvNullSubtitle;

  @NonNull
  public final TorvalixTextView tvNullTitle;

  @NonNull
  public final ImageView viewNullBack;

  /**
   * Reached only from bind, after all four children have been found, so every field is non-null
   * from construction on.
   */
  private M12IncludeContributeNullBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvNullIssue, @NonNull TorvalixTextView tvNullSubtitle,
      @NonNull TorvalixTextView tvNullTitle, @NonNull ImageView viewNullBack) {
    this.rootView = rootView;
    this.tvNullIssue = tvNullIssue;
    this.tvNullSubtitle = tvNullSubtitle;
    this.tvNullTitle = tvNullTitle;
    this.viewNullBack = viewNullBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeContributeNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeContributeNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent, if any, only shapes the LayoutParams; attaching is
    // the job of the following addView.
    View root = inflater.inflate(R.layout.m12_include_contribute_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeContributeNullBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order (issue, subtitle, title, back), and only the first missing
    // one is reported: if both tv_null_title and view_null_back are absent, the error names
    // tv_null_title.
    int id;
    missingId: {
      id = R.id.tv_null_issue;
      TorvalixTextView tvNullIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvNullIssue == null) {
        break missingId;
      }

      id = R.id.tv_null_subtitle;
      TorvalixTextView tvNullSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNullSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_null_title;
      TorvalixTextView tvNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTitle == null) {
        break missingId;
      }

      id = R.id.view_null_back;
      ImageView viewNullBack = ViewBindings.findChildViewById(rootView, id);
      if (viewNullBack == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a ConstraintLayout; otherwise bind throws
      // ClassCastException here.
      return new M12IncludeContributeNullBinding((ConstraintLayout) rootView, tvNullIssue,
          tvNullSubtitle, tvNullTitle, viewNullBack);
    }
    // Turns the numeric id left in id into its readable resource name, so the thrown message says
    // which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
