/*
 * Gives typed access to the bottom status layout, a LinearLayout root holding one
 * TorvalixTextView. inflate builds the tree and hands it to bind. bind fails with a
 * NullPointerException naming rans_tv_bottom_status when that child is absent under the root.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12readAfterBottomStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorvalixTextView ransTvBottomStatus;

  private M12readAfterBottomStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TorvalixTextView ransTvBottomStatus) {
    this.rootView = rootView;
    this.ransTvBottomStatus = ransTvBottomStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12readAfterBottomStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12readAfterBottomStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the view. The branch below attaches it, so when
    // asked, the returned binding's root is already inside parent.
    View root = inflater.inflate(R.layout.m12read_after_bottom_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12readAfterBottomStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rans_tv_bottom_status;
      TorvalixTextView ransTvBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (ransTvBottomStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after the child lookup succeeds, so a
      // missing child is reported ahead of a wrong root type.
      return new M12readAfterBottomStatusBinding((LinearLayout) rootView, ransTvBottomStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
