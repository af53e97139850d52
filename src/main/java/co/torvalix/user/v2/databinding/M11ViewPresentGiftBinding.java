/*
 * Keeps direct references to the count text, icon and tip text inside the m11_view_present_gift
 * layout, whose root is a RoundLinearLayout. inflate builds the layout, attaches it only if asked,
 * and then passes the root to bind. bind looks up each child in turn and either returns a filled
 * binding or throws naming the first view it could not find.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;
import co.torvalix.user.v2.R;

public final class M11ViewPresentGiftBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TorvalixTextView viewGiftCount;

  @NonNull
  public final ImageView viewGiftIcon;

  @NonNull
  public final TorvalixTextView viewGiftTip;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private M11ViewPresentGiftBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TorvalixTextView viewGiftCount, @NonNull ImageView viewGiftIcon,
      @NonNull TorvalixTextView viewGiftTip) {
    this.rootView = rootView;
    this.viewGiftCount = viewGiftCount;
    this.viewGiftIcon = viewGiftIcon;
    this.viewGiftTip = viewGiftTip;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ViewPresentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ViewPresentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params made for that
    // parent without adding it yet; the addView below does that when attachToParent is true, and a
    // null parent then fails.
    View root = inflater.inflate(R.layout.m11_view_present_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ViewPresentGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id holding the resource id of the first child that was not found, which the
    // code after the block turns into the error message.
    missingId: {
      id = R.id.view_gift_count;
      TorvalixTextView viewGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftCount == null) {
        break missingId;
      }

      id = R.id.view_gift_icon;
      ImageView viewGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftIcon == null) {
        break missingId;
      }

      id = R.id.view_gift_tip;
      TorvalixTextView viewGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftTip == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; another root type throws ClassCastException rather
      // than the missing-view exception.
      return new M11ViewPresentGiftBinding((RoundLinearLayout) rootView, viewGiftCount, viewGiftIcon,
          viewGiftTip);
    }
    // getResourceName gives the readable name of the failing id, so the message names a view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
