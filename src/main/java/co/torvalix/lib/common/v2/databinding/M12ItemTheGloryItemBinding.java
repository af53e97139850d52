/*
 * Holds direct references to the views of one item layout whose root is a RelativeLayout, so
 * callers avoid repeated lookups by id. Both inflate overloads build the layout and pass its root
 * to bind. bind resolves every required child by id and throws if any is absent. The constructor
 * is private, so an instance exists only after bind has found all six children.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import com.wang.avi.AVLoadingIndicatorView;

public final class M12ItemTheGloryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView aviMitgi;

  @NonNull
  public final ImageView ivMitgiBg;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout llMitgiRoot;

  @NonNull
  public final TorvalixTextView tvMitgiDesc;

  @NonNull
  public final TorvalixTextView tvMitgiLike;

  @NonNull
  public final TorvalixTextView tvMitgiReadAfter;

  @NonNull
  public final TorvalixTextView tvMitgiTitle;

  private M12ItemTheGloryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView aviMitgi, @NonNull ImageView ivMitgiBg,
      @NonNull RelativeLayout llMitgiRoot, @NonNull TorvalixTextView tvMitgiDesc,
      @NonNull TorvalixTextView tvMitgiLike, @NonNull TorvalixTextView tvMitgiReadAfter,
      @NonNull TorvalixTextView tvMitgiTitle) {
    this.rootView = rootView;
    this.aviMitgi = aviMitgi;
    this.ivMitgiBg = ivMitgiBg;
    this.llMitgiRoot = llMitgiRoot;
    this.tvMitgiDesc = tvMitgiDesc;
    this.tvMitgiLike = tvMitgiLike;
    this.tvMitgiReadAfter = tvMitgiReadAfter;
    this.tvMitgiTitle = tvMitgiTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemTheGloryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemTheGloryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent while leaving attachment to the next step. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.m12_item_the_glory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemTheGloryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and the lookups stop at the first null, so after a break
    // id names the first missing view in this order: avi_mitgi, iv_mitgi_bg, tv_mitgi_desc,
    // tv_mitgi_like, tv_mitgi_read_after, tv_mitgi_title.
    missingId: {
      id = R.id.avi_mitgi;
      AVLoadingIndicatorView aviMitgi = ViewBindings.findChildViewById(rootView, id);
      if (aviMitgi == null) {
        break missingId;
      }

      id = R.id.iv_mitgi_bg;
      ImageView ivMitgiBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMitgiBg == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, and only after the first two
      // lookups succeed.
      RelativeLayout llMitgiRoot = (RelativeLayout) rootView;

      id = R.id.tv_mitgi_desc;
      TorvalixTextView tvMitgiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMitgiDesc == null) {
        break missingId;
      }

      id = R.id.tv_mitgi_like;
      TorvalixTextView tvMitgiLike = ViewBindings.findChildViewById(rootView, id);
      if (tvMitgiLike == null) {
        break missingId;
      }

      id = R.id.tv_mitgi_read_after;
      TorvalixTextView tvMitgiReadAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvMitgiReadAfter == null) {
        break missingId;
      }

      id = R.id.tv_mitgi_title;
      TorvalixTextView tvMitgiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMitgiTitle == null) {
        break missingId;
      }

      return new M12ItemTheGloryItemBinding((RelativeLayout) rootView, aviMitgi, ivMitgiBg,
          llMitgiRoot, tvMitgiDesc, tvMitgiLike, tvMitgiReadAfter, tvMitgiTitle);
    }
    // This is reached only through a break. If tv_mitgi_desc is absent, id still equals
    // R.id.tv_mitgi_desc, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
