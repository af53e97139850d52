/*
 * Binds the home dialog learn item: a ConstraintLayout root with a RecyclerView list, title and
 * "more" texts, and three images. The inflate overloads produce the root and pass it to bind. bind
 * resolves all six children by id before building the binding, and otherwise throws naming the
 * first missing id. Only references are held here, and nothing in this class sets an adapter or
 * layout manager on the list.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemHomeDialogLearnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDialogList;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvTitleMore;

  @NonNull
  public final ImageView viewDiverTop;

  @NonNull
  public final ImageView viewItemBack;

  @NonNull
  public final ImageView viewItemBottom;

  private M12ItemHomeDialogLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDialogList, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvTitleMore, @NonNull ImageView viewDiverTop,
      @NonNull ImageView viewItemBack, @NonNull ImageView viewItemBottom) {
    this.rootView = rootView;
    this.rvDialogList = rvDialogList;
    this.tvTitle = tvTitle;
    this.tvTitleMore = tvTitleMore;
    this.viewDiverTop = viewDiverTop;
    this.viewItemBack = viewItemBack;
    this.viewItemBottom = viewItemBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemHomeDialogLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, any layout params declared on the root in XML are dropped, because the
    // inflater has no container to generate them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemHomeDialogLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself rather than the parent. The addView below
    // attaches it, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.m12_item_home_dialog_learn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemHomeDialogLearnBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left and id names the missing view.
    int id;
    // Lookups follow the constructor's argument order. For example, if rv_dialog_list is found but
    // tv_title and view_item_back are both missing, the block is left at tv_title, the second
    // lookup, and the message names tv_title only.
    missingId: {
      id = R.id.rv_dialog_list;
      // The RecyclerView type on the variable sets the cast, so a child with this id of another
      // class fails with ClassCastException, not the missing-view message.
      RecyclerView rvDialogList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_more;
      TorvalixTextView tvTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMore == null) {
        break missingId;
      }

      id = R.id.view_diver_top;
      ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverTop == null) {
        break missingId;
      }

      id = R.id.view_item_back;
      ImageView viewItemBack = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBack == null) {
        break missingId;
      }

      id = R.id.view_item_bottom;
      ImageView viewItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBottom == null) {
        break missingId;
      }

      // The root is cast only after all six children resolve, so a missing child is reported
      // before a root of the wrong type is.
      return new M12ItemHomeDialogLearnBinding((ConstraintLayout) rootView, rvDialogList, tvTitle,
          tvTitleMore, viewDiverTop, viewItemBack, viewItemBottom);
    }
    // id holds the last id that was looked up, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
