/*
 * Binds the intro-edit dialog layout: an input field, a top bar with cancel, next and title
 * labels, a back image and a divider, all exposed as typed fields beside the root
 * ConstraintLayout. Callers inflate through either inflate method, which hands the new tree to
 * bind, or bind an existing tree. bind resolves all six IDs in a fixed order and throws naming the
 * first absent one, so a returned instance always holds every view.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Holds the views of m12_dialog_intro_edit. The three top-bar labels are TorvalixTextView, so the
 * layout must declare that class or a subclass for each.
 */
public final class M12DialogIntroEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TorvalixTextView tvTopCancel;

  @NonNull
  public final TorvalixTextView tvTopNext;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  /**
   * Typed ImageView, so the layout must declare an ImageView or a subclass under view_back.
   */
  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final View viewDivide;

  private M12DialogIntroEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TorvalixTextView tvTopCancel, @NonNull TorvalixTextView tvTopNext,
      @NonNull TorvalixTextView tvTopTitle, @NonNull ImageView viewBack, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvTopCancel = tvTopCancel;
    this.tvTopNext = tvTopNext;
    this.tvTopTitle = tvTopTitle;
    this.viewBack = viewBack;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogIntroEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned unattached and carries no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12DialogIntroEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root; attaching, when
    // requested, happens in the next step so that bind always receives that root.
    View root = inflater.inflate(R.layout.m12_dialog_intro_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogIntroEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Checked in this order, so a layout lacking both et_input and view_divide is reported as
      // missing et_input only.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_top_cancel;
      TorvalixTextView tvTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_next;
      TorvalixTextView tvTopNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNext == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root class throws ClassCastException
      // here.
      return new M12DialogIntroEditBinding((ConstraintLayout) rootView, etInput, tvTopCancel,
          tvTopNext, tvTopTitle, viewBack, viewDivide);
    }
    // Builds the message from id, which still holds the failing ID. For example, a missing
    // tv_top_next yields a name of the form package:id/tv_top_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
