/*
 * Binds the m12_fragment_dialog_detail_media layout, whose ConstraintLayout root holds one
 * required DialogMediaView. inflate builds the tree and bind finds that view by id, throwing if it
 * is absent or if the root is not a ConstraintLayout.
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
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;

public final class M12FragmentDialogDetailMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogMediaView viewMedia;

  private M12FragmentDialogDetailMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogMediaView viewMedia) {
    this.rootView = rootView;
    this.viewMedia = viewMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; it must be non-null when attachToParent is true, since
    // the next step calls addView on it.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogDetailMediaBinding bind(@NonNull View rootView) {
    // With a single lookup, the error is thrown in place, so no labeled block is needed to share a
    // reporting path.
    int id = R.id.view_media;
    DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
    if (viewMedia == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new M12FragmentDialogDetailMediaBinding((ConstraintLayout) rootView, viewMedia);
  }
}
