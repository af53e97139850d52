/*
 * Keeps direct references to the three child views of the m11_view_language_info layout, whose
 * root is a ConstraintLayout. Callers either call inflate, which builds the layout and hands the
 * new root to bind, or call bind on a view tree they already have. bind is the one place where the
 * child lookups happen and where a missing view becomes an exception.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11ViewLanguageInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNativeCert;

  @NonNull
  public final TorvalixTextView tvLangText;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the three
   * child views is null.
   */
  private M11ViewLanguageInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNativeCert, @NonNull TorvalixTextView tvLangText,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivNativeCert = ivNativeCert;
    this.tvLangText = tvLangText;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ViewLanguageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ViewLanguageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params made for that parent, but attaching is
    // done separately below; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.m11_view_language_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ViewLanguageInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block exits on the first lookup that returns null, leaving id set to that view's
    // resource id, so with two views missing only the first in this order is named.
    missingId: {
      id = R.id.iv_native_cert;
      ImageView ivNativeCert = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeCert == null) {
        break missingId;
      }

      id = R.id.tv_lang_text;
      TorvalixTextView tvLangText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangText == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new M11ViewLanguageInfoBinding((ConstraintLayout) rootView, ivNativeCert, tvLangText,
          viewBack);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
