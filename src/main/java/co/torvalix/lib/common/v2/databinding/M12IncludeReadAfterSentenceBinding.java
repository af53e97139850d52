/*
 * Binds the single tv_sentence text view of the m12_include_read_after_sentence layout under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind.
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

public final class M12IncludeReadAfterSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvSentence;

  private M12IncludeReadAfterSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvSentence) {
    this.rootView = rootView;
    this.tvSentence = tvSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeReadAfterSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeReadAfterSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false here so the returned view is the layout root, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_include_read_after_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeReadAfterSentenceBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct null check replaces the labeled block used by the
    // larger bindings, but the exception message takes the same form.
    int id = R.id.tv_sentence;
    TorvalixTextView tvSentence = ViewBindings.findChildViewById(rootView, id);
    if (tvSentence == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new M12IncludeReadAfterSentenceBinding((ConstraintLayout) rootView, tvSentence);
  }
}
