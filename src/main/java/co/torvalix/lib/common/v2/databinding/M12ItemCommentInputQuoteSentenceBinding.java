/*
 * Binds the m12_item_comment_input_quote_sentence layout, whose single required child is
 * ss_sentence, a DialogSentenceView. Both inflate overloads end in bind. bind returns an instance
 * only when that child exists and the root is a ConstraintLayout; otherwise it throws.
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
import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class M12ItemCommentInputQuoteSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogSentenceView ssSentence;

  private M12ItemCommentInputQuoteSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogSentenceView ssSentence) {
    this.rootView = rootView;
    this.ssSentence = ssSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemCommentInputQuoteSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemCommentInputQuoteSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_item_comment_input_quote_sentence, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemCommentInputQuoteSentenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view failure from this class names ss_sentence.
      id = R.id.ss_sentence;
      DialogSentenceView ssSentence = ViewBindings.findChildViewById(rootView, id);
      if (ssSentence == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new M12ItemCommentInputQuoteSentenceBinding((ConstraintLayout) rootView, ssSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
