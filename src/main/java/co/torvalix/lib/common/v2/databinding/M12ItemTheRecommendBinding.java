/*
 * Binds the views of one item layout with a RelativeLayout root: two images, a LinearLayout, a
 * RoundTextView and five TorvalixTextViews. inflate creates the layout and delegates to bind. bind
 * finds each required view by id, in a fixed order, and throws on the first one that is absent.
 * All fields are final and set only through the private constructor, so a returned binding always
 * has every reference non-null.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

public final class M12ItemTheRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMitrBg;

  @NonNull
  public final ImageView ivMitrUser;

  /**
   * This is the root view itself, not a child. It is the same instance that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llMitrRoot;

  @NonNull
  public final LinearLayout llMitrTop;

  /**
   * This field alone is a RoundTextView, so the compiler catches it if it is passed in a
   * TorvalixTextView slot.
   */
  @NonNull
  public final RoundTextView tvMitrCount;

  @NonNull
  public final TorvalixTextView tvMitrDesc;

  @NonNull
  public final TorvalixTextView tvMitrLike;

  @NonNull
  public final TorvalixTextView tvMitrReadAfter;

  @NonNull
  public final TorvalixTextView tvMitrTitle;

  @NonNull
  public final TorvalixTextView tvMitrUser;

  private M12ItemTheRecommendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMitrBg,
      @NonNull ImageView ivMitrUser, @NonNull RelativeLayout llMitrRoot,
      @NonNull LinearLayout llMitrTop, @NonNull RoundTextView tvMitrCount,
      @NonNull TorvalixTextView tvMitrDesc, @NonNull TorvalixTextView tvMitrLike,
      @NonNull TorvalixTextView tvMitrReadAfter, @NonNull TorvalixTextView tvMitrTitle,
      @NonNull TorvalixTextView tvMitrUser) {
    this.rootView = rootView;
    this.ivMitrBg = ivMitrBg;
    this.ivMitrUser = ivMitrUser;
    this.llMitrRoot = llMitrRoot;
    this.llMitrTop = llMitrTop;
    this.tvMitrCount = tvMitrCount;
    this.tvMitrDesc = tvMitrDesc;
    this.tvMitrLike = tvMitrLike;
    this.tvMitrReadAfter = tvMitrReadAfter;
    this.tvMitrTitle = tvMitrTitle;
    this.tvMitrUser = tvMitrUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemTheRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached. The caller adds the root to a
    // hierarchy later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemTheRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view is added by hand below. This means a true
    // attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.m12_item_the_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemTheRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id holds
    // that view's id for the error message. Views found before it are discarded.
    missingId: {
      id = R.id.iv_mitr_bg;
      ImageView ivMitrBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMitrBg == null) {
        break missingId;
      }

      id = R.id.iv_mitr_user;
      ImageView ivMitrUser = ViewBindings.findChildViewById(rootView, id);
      if (ivMitrUser == null) {
        break missingId;
      }

      // This takes the root without a lookup. The root must be a RelativeLayout, or this cast
      // throws ClassCastException once the two image lookups have succeeded.
      RelativeLayout llMitrRoot = (RelativeLayout) rootView;

      id = R.id.ll_mitr_top;
      LinearLayout llMitrTop = ViewBindings.findChildViewById(rootView, id);
      if (llMitrTop == null) {
        break missingId;
      }

      id = R.id.tv_mitr_count;
      RoundTextView tvMitrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrCount == null) {
        break missingId;
      }

      id = R.id.tv_mitr_desc;
      TorvalixTextView tvMitrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrDesc == null) {
        break missingId;
      }

      id = R.id.tv_mitr_like;
      TorvalixTextView tvMitrLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrLike == null) {
        break missingId;
      }

      id = R.id.tv_mitr_read_after;
      TorvalixTextView tvMitrReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrReadAfter == null) {
        break missingId;
      }

      // Unlike the other snake_case ids, this one is R.id.tvMitrTitle, and the layout must declare
      // it under exactly that name for the lookup to succeed.
      id = R.id.tvMitrTitle;
      TorvalixTextView tvMitrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrTitle == null) {
        break missingId;
      }

      id = R.id.tv_mitr_user;
      TorvalixTextView tvMitrUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMitrUser == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, such as the six TorvalixTextViews. A
      // swapped pair still compiles but wires the wrong view to a field.
      return new M12ItemTheRecommendBinding((RelativeLayout) rootView, ivMitrBg, ivMitrUser,
          llMitrRoot, llMitrTop, tvMitrCount, tvMitrDesc, tvMitrLike, tvMitrReadAfter,
          tvMitrTitle, tvMitrUser);
    }
    // For example, if ll_mitr_top is missing, the two image lookups pass and id stays
    // R.id.ll_mitr_top. getResourceName then turns it into the full package:id/ll_mitr_top name
    // shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
