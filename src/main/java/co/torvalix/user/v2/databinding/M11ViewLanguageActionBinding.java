/*
 * Holds an ImageView, ivNativeCert, and a text view, tvLangText, from the language action layout.
 * Both inflate overloads end in bind. bind resolves iv_native_cert and then tv_lang_text, and
 * passes them with the root to the private constructor only when both exist; otherwise it throws
 * NullPointerException with the missing id's resource name.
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

public final class M11ViewLanguageActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNativeCert;

  @NonNull
  public final TorvalixTextView tvLangText;

  private M11ViewLanguageActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNativeCert, @NonNull TorvalixTextView tvLangText) {
    this.rootView = rootView;
    this.ivNativeCert = ivNativeCert;
    this.tvLangText = tvLangText;
  }

  /**
   * Returns the root passed to the constructor, which bind obtained by casting its argument to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ViewLanguageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static M11ViewLanguageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m11_view_language_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ViewLanguageActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If iv_native_cert is missing, id still holds its value at the break and tv_lang_text is
      // never looked up.
      id = R.id.iv_native_cert;
      // A view with this id that is not an ImageView throws ClassCastException rather than being
      // treated as missing.
      ImageView ivNativeCert = ViewBindings.findChildViewById(rootView, id);
      if (ivNativeCert == null) {
        break missingId;
      }

      id = R.id.tv_lang_text;
      TorvalixTextView tvLangText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangText == null) {
        break missingId;
      }

      return new M11ViewLanguageActionBinding((ConstraintLayout) rootView, ivNativeCert,
          tvLangText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
