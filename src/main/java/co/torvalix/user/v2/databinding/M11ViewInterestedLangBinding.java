/*
 * Holds the two text views of the interested-language layout, tvLang and tvRank, under a
 * ConstraintLayout root. Inflation from R.layout.m11_view_interested_lang goes through bind. bind
 * throws a NullPointerException naming the first id it cannot find, so a returned binding always
 * has both fields set.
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

public final class M11ViewInterestedLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvLang;

  @NonNull
  public final TorvalixTextView tvRank;

  /**
   * Called only from bind, once both text views have been found.
   */
  private M11ViewInterestedLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvLang, @NonNull TorvalixTextView tvRank) {
    this.rootView = rootView;
    this.tvLang = tvLang;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ViewInterestedLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ViewInterestedLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, so the
    // returned root is this layout's own.
    View root = inflater.inflate(R.layout.m11_view_interested_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ViewInterestedLangBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_lang;
      // A view with this id that is not a TorvalixTextView throws ClassCastException here instead of
      // being reported as missing.
      TorvalixTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Checked only if tv_lang was found, so when both views are missing the error names tv_lang
      // alone.
      id = R.id.tv_rank;
      TorvalixTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      return new M11ViewInterestedLangBinding((ConstraintLayout) rootView, tvLang, tvRank);
    }
    // Resolves the numeric id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
