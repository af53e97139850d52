/*
 * Binds the m12_item_record_lang_user layout, whose ConstraintLayout root contains one
 * TorvalixTextView. inflate creates the view and calls bind, which returns a binding holding the
 * text view or throws a NullPointerException naming tv_text when it is missing.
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

/**
 * 录音用户项
 */
public final class M12ItemRecordLangUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvText;

  private M12ItemRecordLangUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemRecordLangUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemRecordLangUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.m12_item_record_lang_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemRecordLangUserBinding bind(@NonNull View rootView) {
    // With a single view to find, the lookup and the throw are written inline, without a labelled
    // block.
    int id = R.id.tv_text;
    TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new M12ItemRecordLangUserBinding((ConstraintLayout) rootView, tvText);
  }
}
