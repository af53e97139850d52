/*
 * Binds the translation-history layout, giving typed fields for the source and target text, the up
 * and down like counts, the comment count and a user tip. inflate builds the tree under a
 * ConstraintLayout root and passes it to bind. bind searches the six text views in a fixed order
 * and throws on the first one missing, so a returned binding always has every field set.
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

public final class M12IncludeContributeTranslationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvCommentCount;

  @NonNull
  public final TorvalixTextView tvLikedDownCount;

  @NonNull
  public final TorvalixTextView tvLikedUpCount;

  @NonNull
  public final TorvalixTextView tvTextForm;

  @NonNull
  public final TorvalixTextView tvTextTo;

  @NonNull
  public final TorvalixTextView tvTransUserTip;

  /**
   * Private, and called only from bind once all six lookups have succeeded, so no field is ever
   * null.
   */
  private M12IncludeContributeTranslationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvCommentCount, @NonNull TorvalixTextView tvLikedDownCount,
      @NonNull TorvalixTextView tvLikedUpCount, @NonNull TorvalixTextView tvTextForm,
      @NonNull TorvalixTextView tvTextTo, @NonNull TorvalixTextView tvTransUserTip) {
    this.rootView = rootView;
    this.tvCommentCount = tvCommentCount;
    this.tvLikedDownCount = tvLikedDownCount;
    this.tvLikedUpCount = tvLikedUpCount;
    this.tvTextForm = tvTextForm;
    this.tvTextTo = tvTextTo;
    this.tvTransUserTip = tvTransUserTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12IncludeContributeTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent LayoutParams; callers that add it to a container
    // later must supply those themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeContributeTranslationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout's root, which is what bind
    // must receive; attaching is done separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.m12_include_contribute_translation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeContributeTranslationHistoryBinding bind(@NonNull View rootView) {
    // id is updated before each search. After a break it equals the id that was not found, e.g.
    // R.id.tv_text_to when the form text is present but the target text is not.
    int id;
    missingId: {
      id = R.id.tv_comment_count;
      TorvalixTextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_liked_down_count;
      TorvalixTextView tvLikedDownCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedDownCount == null) {
        break missingId;
      }

      id = R.id.tv_liked_up_count;
      TorvalixTextView tvLikedUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikedUpCount == null) {
        break missingId;
      }

      // The id is tv_text_form, and the field name follows it as tvTextForm.
      id = R.id.tv_text_form;
      TorvalixTextView tvTextForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextForm == null) {
        break missingId;
      }

      id = R.id.tv_text_to;
      TorvalixTextView tvTextTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTo == null) {
        break missingId;
      }

      id = R.id.tv_trans_user_tip;
      TorvalixTextView tvTransUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransUserTip == null) {
        break missingId;
      }

      // The unchecked cast means a root of any type other than ConstraintLayout throws
      // ClassCastException, and only after all six children were found.
      return new M12IncludeContributeTranslationHistoryBinding((ConstraintLayout) rootView,
          tvCommentCount, tvLikedDownCount, tvLikedUpCount, tvTextForm, tvTextTo, tvTransUserTip);
    }
    // Resolves the failing id to its full resource name and throws, so no binding object is
    // created for a layout that lacks any of these views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
