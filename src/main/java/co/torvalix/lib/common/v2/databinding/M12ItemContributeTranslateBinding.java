/*
 * Binds the m12_item_contribute_translate layout, a ConstraintLayout root with two included
 * sub-layouts, an image view, a LinearLayout, a DialogCoverView, a RecyclerView and a text view.
 * inflate builds the tree and passes it to bind, which checks seven ids in order. For each
 * included sub-layout, bind finds the included root view and wraps it with that sub-layout's own
 * binding class. Callers therefore reach nested views through includeDone and includeNull rather
 * than through fields here. The first missing id stops the search and is reported by name.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.DialogCoverView;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemContributeTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final M12IncludeContributeDoneBinding includeDone;

  @NonNull
  public final M12IncludeContributeNullBinding includeNull;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llTransDot;

  @NonNull
  public final DialogCoverView mediaCover;

  @NonNull
  public final RecyclerView rvTransList;

  @NonNull
  public final TorvalixTextView tvTransOriginal;

  private M12ItemContributeTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeContributeDoneBinding includeDone,
      @NonNull M12IncludeContributeNullBinding includeNull, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llTransDot, @NonNull DialogCoverView mediaCover,
      @NonNull RecyclerView rvTransList, @NonNull TorvalixTextView tvTransOriginal) {
    this.rootView = rootView;
    this.includeDone = includeDone;
    this.includeNull = includeNull;
    this.ivRefresh = ivRefresh;
    this.llTransDot = llTransDot;
    this.mediaCover = mediaCover;
    this.rvTransList = rvTransList;
    this.tvTransOriginal = tvTransOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below; attachToParent true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.m12_item_contribute_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTranslateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.include_done;
      // Looked up as a plain View because only its presence is checked here; the include binding's
      // bind then takes it as its root.
      View includeDone = ViewBindings.findChildViewById(rootView, id);
      if (includeDone == null) {
        break missingId;
      }
      // Built right after the include is found, so this happens before the remaining ids are
      // checked and is discarded if a later lookup breaks out.
      M12IncludeContributeDoneBinding binding_includeDone = M12IncludeContributeDoneBinding.bind(includeDone);

      id = R.id.include_null;
      View includeNull = ViewBindings.findChildViewById(rootView, id);
      if (includeNull == null) {
        break missingId;
      }
      // Same pattern for include_null: the view is looked up as a plain View, then wrapped by its
      // own binding class.
      M12IncludeContributeNullBinding binding_includeNull = M12IncludeContributeNullBinding.bind(includeNull);

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_trans_dot;
      LinearLayout llTransDot = ViewBindings.findChildViewById(rootView, id);
      if (llTransDot == null) {
        break missingId;
      }

      id = R.id.media_cover;
      DialogCoverView mediaCover = ViewBindings.findChildViewById(rootView, id);
      if (mediaCover == null) {
        break missingId;
      }

      id = R.id.rv_trans_list;
      RecyclerView rvTransList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransList == null) {
        break missingId;
      }

      id = R.id.tv_trans_original;
      TorvalixTextView tvTransOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransOriginal == null) {
        break missingId;
      }

      // The constructor receives the two nested bindings, not the included views found above.
      return new M12ItemContributeTranslateBinding((ConstraintLayout) rootView,
          binding_includeDone, binding_includeNull, ivRefresh, llTransDot, mediaCover, rvTransList,
          tvTransOriginal);
    }
    // id holds whichever of the seven ids broke out; for example, a missing rv_trans_list is named
    // even though both includes were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
