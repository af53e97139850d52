/*
 * Wraps an inflated feeling-item layout whose root is a RoundLinearLayout and exposes the icon,
 * the root and the title text view as final fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child by ID and throws if one is absent, so a
 * returned instance has all three views non-null.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;

public final class FeelingItemBigViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivFibvlIcon;

  @NonNull
  public final RoundLinearLayout rllFibvRoot;

  @NonNull
  public final TorvalixTextView tvFibvltitle;

  private FeelingItemBigViewLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivFibvlIcon, @NonNull RoundLinearLayout rllFibvRoot,
      @NonNull TorvalixTextView tvFibvltitle) {
    this.rootView = rootView;
    this.ivFibvlIcon = ivFibvlIcon;
    // rllFibvRoot and rootView hold the same object, because bind passes the cast root for both.
    this.rllFibvRoot = rllFibvRoot;
    this.tvFibvltitle = tvFibvltitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingItemBigViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeelingItemBigViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false leaves the view
    // unattached. The next step attaches it only when asked, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.feeling_item_big_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingItemBigViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivFibvlIcon;
      ImageView ivFibvlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFibvlIcon == null) {
        break missingId;
      }

      // The root itself fills this field, and a root of any other type makes this cast throw
      // ClassCastException.
      RoundLinearLayout rllFibvRoot = (RoundLinearLayout) rootView;

      id = R.id.tvFibvltitle;
      TorvalixTextView tvFibvltitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFibvltitle == null) {
        break missingId;
      }

      return new FeelingItemBigViewLayoutBinding((RoundLinearLayout) rootView, ivFibvlIcon,
          rllFibvRoot, tvFibvltitle);
    }
    // id still holds the last ID tried, so if the icon is found but the title is not, the message
    // names tvFibvltitle in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
