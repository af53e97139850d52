/*
 * Binds the m12_item_dialog_recommend layout, whose root is a LinearLayout, and exposes a
 * RecyclerView and a SwipeRefreshLayout as fields. inflate builds the tree and passes its root to
 * bind. bind looks up rv_midr and then srl_midr and throws on the first one not found, so a
 * returned binding always has both views.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12ItemDialogRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMidr;

  /**
   * bind finds both views anywhere below the root, so rvMidr may sit inside this
   * SwipeRefreshLayout; because rv_midr is looked up first, its id is the one named when both are
   * missing.
   */
  @NonNull
  public final SwipeRefreshLayout srlMidr;

  private M12ItemDialogRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMidr, @NonNull SwipeRefreshLayout srlMidr) {
    this.rootView = rootView;
    this.rvMidr = rvMidr;
    this.srlMidr = srlMidr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind gets the LinearLayout root rather than
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_dialog_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv_midr;
      RecyclerView rvMidr = ViewBindings.findChildViewById(rootView, id);
      if (rvMidr == null) {
        break missingId;
      }

      id = R.id.srl_midr;
      SwipeRefreshLayout srlMidr = ViewBindings.findChildViewById(rootView, id);
      if (srlMidr == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, unlike the ConstraintLayout roots of the other
      // bindings here, and throws ClassCastException otherwise.
      return new M12ItemDialogRecommendBinding((LinearLayout) rootView, rvMidr, srlMidr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
