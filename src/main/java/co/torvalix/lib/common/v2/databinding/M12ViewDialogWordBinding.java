/*
 * Binds the word dialog layout, whose root is a LinearLayout, to typed fields for its three text
 * children. Inflating routes through bind, which checks the children in a fixed order and throws
 * on the first one missing. The root is exposed twice, through getRoot and through mvdwClParent,
 * and both refer to the same object.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ViewDialogWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mvdwClParent;

  @NonNull
  public final TextView tvRoman;

  @NonNull
  public final TextView tvTone;

  @NonNull
  public final TorvalixTextView tvWord;

  private M12ViewDialogWordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mvdwClParent, @NonNull TextView tvRoman, @NonNull TextView tvTone,
      @NonNull TorvalixTextView tvWord) {
    this.rootView = rootView;
    this.mvdwClParent = mvdwClParent;
    this.tvRoman = tvRoman;
    this.tvTone = tvTone;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ViewDialogWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ViewDialogWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m12_view_dialog_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ViewDialogWordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing child could be reported.
      LinearLayout mvdwClParent = (LinearLayout) rootView;

      id = R.id.tv_roman;
      TextView tvRoman = ViewBindings.findChildViewById(rootView, id);
      if (tvRoman == null) {
        break missingId;
      }

      id = R.id.tv_tone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TorvalixTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      return new M12ViewDialogWordBinding((LinearLayout) rootView, mvdwClParent, tvRoman, tvTone,
          tvWord);
    }
    // id still holds the failed lookup. For example, it is tv_tone when tv_roman was found but
    // tv_tone was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
