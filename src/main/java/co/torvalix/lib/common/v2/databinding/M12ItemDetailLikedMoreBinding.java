/*
 * Binds an inflated m12_item_detail_liked_more layout, whose single required child is a
 * CircleTextView under tv_count. Both inflate overloads pass the new root to bind. bind returns an
 * instance only if tv_count is found and the root is a ConstraintLayout, and otherwise throws a
 * NullPointerException naming the missing id.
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
import co.torvalix.lib.common.view.CircleTextView;

public final class M12ItemDetailLikedMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CircleTextView comes from the co.torvalix.lib.common.view package, not the v2 view package
   * used for the other custom views here.
   */
  @NonNull
  public final CircleTextView tvCount;

  private M12ItemDetailLikedMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleTextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDetailLikedMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDetailLikedMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for it. Attaching is done
    // below, so root is not the parent.
    View root = inflater.inflate(R.layout.m12_item_detail_liked_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDetailLikedMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_count;
      CircleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new M12ItemDetailLikedMoreBinding((ConstraintLayout) rootView, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
