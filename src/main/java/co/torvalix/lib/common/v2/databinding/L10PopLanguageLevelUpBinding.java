/*
 * Wraps a layout made of a ConstraintLayout root, one ImageView and two TorvalixTextViews in a
 * typed holder. Both inflate overloads inflate without attaching, optionally add the root to a
 * parent, and then hand it to bind. bind resolves the three children in order and either returns
 * the binding or throws, naming the first ID not found.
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

public final class L10PopLanguageLevelUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TorvalixTextView tvLangText;

  @NonNull
  public final TorvalixTextView tvLevelText;

  private L10PopLanguageLevelUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TorvalixTextView tvLangText,
      @NonNull TorvalixTextView tvLevelText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvLangText = tvLangText;
    this.tvLevelText = tvLevelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10PopLanguageLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10PopLanguageLevelUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params. Attachment happens in the next step, so the
    // returned view is the layout root that bind expects. attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.l10_pop_language_level_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10PopLanguageLevelUpBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_lang_text;
      TorvalixTextView tvLangText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangText == null) {
        break missingId;
      }

      // tvLangText and tvLevelText share a type, so their lookups differ only by ID, and a swapped
      // argument in the constructor call would still compile.
      id = R.id.tv_level_text;
      TorvalixTextView tvLevelText = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelText == null) {
        break missingId;
      }

      return new L10PopLanguageLevelUpBinding((ConstraintLayout) rootView, ivIcon, tvLangText,
          tvLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
