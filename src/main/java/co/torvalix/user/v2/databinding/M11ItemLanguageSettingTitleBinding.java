/*
 * Binds the m11_item_language_setting_title layout to typed references for its subtitle and title
 * text views. The inflate overloads create the view tree and hand it to bind, which also accepts a
 * root inflated elsewhere. bind finds both children by id and throws if either is missing, so a
 * returned binding always holds two non-null views.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11ItemLanguageSettingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvLangSubtitle;

  @NonNull
  public final TorvalixTextView tvLangTitle;

  private M11ItemLanguageSettingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvLangSubtitle, @NonNull TorvalixTextView tvLangTitle) {
    this.rootView = rootView;
    this.tvLangSubtitle = tvLangSubtitle;
    this.tvLangTitle = tvLangTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ItemLanguageSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The root comes
    // back unattached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ItemLanguageSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand just after. For
    // that reason the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m11_item_language_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ItemLanguageSettingTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // tv_lang_subtitle is looked up before tv_lang_title, so with both absent the exception names
    // the subtitle.
    missingId: {
      id = R.id.tv_lang_subtitle;
      TorvalixTextView tvLangSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_lang_title;
      TorvalixTextView tvLangTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLangTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root element is a ConstraintLayout.
      return new M11ItemLanguageSettingTitleBinding((ConstraintLayout) rootView, tvLangSubtitle,
          tvLangTitle);
    }
    // id still holds the lookup that broke out, so the message names exactly the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
