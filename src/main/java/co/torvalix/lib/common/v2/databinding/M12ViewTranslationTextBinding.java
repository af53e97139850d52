/*
 * Binds the translation text layout to one typed field, the TorvalixTextView with id tv_lang_text,
 * under a ConstraintLayout root. Callers either inflate, optionally attaching to a parent, or pass
 * an existing tree to bind. Both routes check that the text view exists and throw with its
 * resource name if it does not.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ViewTranslationTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvLangText;

  private M12ViewTranslationTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvLangText) {
    this.rootView = rootView;
    this.tvLangText = tvLangText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ViewTranslationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ViewTranslationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent. The addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_view_translation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ViewTranslationTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_lang_text;
      TorvalixTextView tvLangText = ViewBindings.findChildViewById(rootView, id);
      if (tvLangText == null) {
        break missingId;
      }

      return new M12ViewTranslationTextBinding((ConstraintLayout) rootView, tvLangText);
    }
    // There is only one lookup, so reaching here always means tv_lang_text is absent.
    // getResourceName turns the int id into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
