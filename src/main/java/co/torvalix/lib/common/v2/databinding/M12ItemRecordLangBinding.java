/*
 * Binds the m12_item_record_lang layout, which holds a flag ImageView and a TorvalixTextView under
 * a ConstraintLayout root. Each inflate overload inflates the layout and hands the root to bind.
 * bind looks up iv_flag and then tv_text, returning the binding only if both exist and otherwise
 * throwing with the missing id's resource name.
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

/**
 * 语言录制语言.
 */
public final class M12ItemRecordLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TorvalixTextView tvText;

  private M12ItemRecordLangBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TorvalixTextView tvText) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemRecordLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemRecordLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the explicit addView below performs attachment
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_record_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemRecordLangBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id left at the failing value, which leads to
    // the throw below.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TorvalixTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new M12ItemRecordLangBinding((ConstraintLayout) rootView, ivFlag, tvText);
    }
    // If iv_flag is missing, tv_text is never looked up and the message names iv_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
