/*
 * Binds the m11_item_feedback layout's five child views to final fields around a ConstraintLayout
 * root: a Barrier, a status image, two text views and a CircleTextView. Both inflate methods
 * inflate the layout without attaching, add it to a parent only on request, and pass the root to
 * bind. bind resolves each ID in order and either builds the binding or throws with the first ID
 * it could not find.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleTextView;
import co.torvalix.user.v2.R;

public final class M11ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is a virtual guide placed at the edge of the views it references.
   * It is kept so that code can read or change those references.
   */
  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ImageView ivStatus;

  /**
   * 反馈状态
   */
  @NonNull
  public final TorvalixTextView tvStatus;

  @NonNull
  public final TorvalixTextView tvText;

  /**
   * Unlike the other text fields, this one has the CircleTextView type, so only that class's API
   * is available without a cast.
   */
  @NonNull
  public final CircleTextView tvTextResponse;

  /**
   * The constructor is private, so instances come only from bind. tvStatus and tvText share a
   * type, so their order in bind's call is what keeps each field on its own view.
   */
  private M11ItemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierRight, @NonNull ImageView ivStatus, @NonNull TorvalixTextView tvStatus,
      @NonNull TorvalixTextView tvText, @NonNull CircleTextView tvTextResponse) {
    this.rootView = rootView;
    this.barrierRight = barrierRight;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvText = tvText;
    this.tvTextResponse = tvTextResponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and bind needs that root.
    // Attaching happens afterwards, only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.m11_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the failing lookup. If the first four views exist but tv_text_response
    // does not, the exception names tv_text_response.
    missingId: {
      id = R.id.barrier_right;
      Barrier barrierRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierRight == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TorvalixTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_response;
      CircleTextView tvTextResponse = ViewBindings.findChildViewById(rootView, id);
      if (tvTextResponse == null) {
        break missingId;
      }

      // Built only when all five views were found. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new M11ItemFeedbackBinding((ConstraintLayout) rootView, barrierRight, ivStatus,
          tvStatus, tvText, tvTextResponse);
    }
    // getResourceName yields the package-qualified form, such as package:id/barrier_right, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never hold a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
