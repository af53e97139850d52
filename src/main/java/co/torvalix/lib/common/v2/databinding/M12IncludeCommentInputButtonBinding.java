/*
 * Holds the views of the m12_include_comment_input_button layout, three ImageViews and a
 * TorvalixTextView under a ConstraintLayout root. inflate creates the layout, optionally adds it
 * to a parent and passes the root to bind. bind finds each view by id and either returns a holder
 * with all four fields set or throws, naming the first id it did not find.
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

public final class M12IncludeCommentInputButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTextAudio;

  @NonNull
  public final ImageView ivTextQuote;

  @NonNull
  public final ImageView ivTextSubmit;

  @NonNull
  public final TorvalixTextView tvInputTip;

  /**
   * Three parameters are ImageView, so bind must pass them in the order audio, quote, submit. A
   * swapped argument would compile but tie a field to the wrong view.
   */
  private M12IncludeCommentInputButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTextAudio, @NonNull ImageView ivTextQuote,
      @NonNull ImageView ivTextSubmit, @NonNull TorvalixTextView tvInputTip) {
    this.rootView = rootView;
    this.ivTextAudio = ivTextAudio;
    this.ivTextQuote = ivTextQuote;
    this.ivTextSubmit = ivTextSubmit;
    this.tvInputTip = tvInputTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeCommentInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeCommentInputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_include_comment_input_button, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeCommentInputButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order iv_text_audio, iv_text_quote, iv_text_submit, tv_input_tip, and the
    // exception names the first absent one in that order.
    missingId: {
      id = R.id.iv_text_audio;
      ImageView ivTextAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivTextAudio == null) {
        break missingId;
      }

      id = R.id.iv_text_quote;
      ImageView ivTextQuote = ViewBindings.findChildViewById(rootView, id);
      if (ivTextQuote == null) {
        break missingId;
      }

      id = R.id.iv_text_submit;
      ImageView ivTextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSubmit == null) {
        break missingId;
      }

      id = R.id.tv_input_tip;
      TorvalixTextView tvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast after all four lookups
      // succeed.
      return new M12IncludeCommentInputButtonBinding((ConstraintLayout) rootView, ivTextAudio,
          ivTextQuote, ivTextSubmit, tvInputTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
