/*
 * Wraps the comment-input-button layout so callers get its three text views as typed, non-null
 * fields instead of looking them up by id. Both inflate overloads build the view tree and pass it
 * to bind, which resolves each child in a fixed order. bind either returns a filled instance or
 * throws, naming the first id it could not find.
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

public final class M12IncludeCommentInputButtonNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvMicibnInput;

  @NonNull
  public final TorvalixTextView tvMicibnReadAfter;

  @NonNull
  public final TorvalixTextView tvMicibnVicab;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it found
   * under this same root.
   */
  private M12IncludeCommentInputButtonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvMicibnInput, @NonNull TorvalixTextView tvMicibnReadAfter,
      @NonNull TorvalixTextView tvMicibnVicab) {
    this.rootView = rootView;
    this.tvMicibnInput = tvMicibnInput;
    this.tvMicibnReadAfter = tvMicibnReadAfter;
    this.tvMicibnVicab = tvMicibnVicab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeCommentInputButtonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout's root layout_* attributes into
    // LayoutParams, so the returned root has none until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeCommentInputButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the addView
    // call below does any attaching; a null parent with attachToParent true therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.m12_include_comment_input_button_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeCommentInputButtonNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the failing id, e.g.
    // R.id.tvMicibnReadAfter when only that view is absent.
    int id;
    missingId: {
      id = R.id.tvMicibnInput;
      TorvalixTextView tvMicibnInput = ViewBindings.findChildViewById(rootView, id);
      if (tvMicibnInput == null) {
        break missingId;
      }

      id = R.id.tvMicibnReadAfter;
      TorvalixTextView tvMicibnReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMicibnReadAfter == null) {
        break missingId;
      }

      id = R.id.tvMicibnVicab;
      TorvalixTextView tvMicibnVicab = ViewBindings.findChildViewById(rootView, id);
      if (tvMicibnVicab == null) {
        break missingId;
      }

      // Casts without a check, so a root that is not a ConstraintLayout throws ClassCastException,
      // and does so only after all three children were found.
      return new M12IncludeCommentInputButtonNewBinding((ConstraintLayout) rootView, tvMicibnInput,
          tvMicibnReadAfter, tvMicibnVicab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
