/*
 * Binds the views of the m12_fragment_dialog_detail_content layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id and passes
 * them to the private constructor only once all nine are found. A missing child, or a root that is
 * not a ConstraintLayout, makes bind throw rather than return a partial binding.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12FragmentDialogDetailContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
   * it references, so one call shows or hides that set together.
   */
  @NonNull
  public final Group groupNullData;

  @NonNull
  public final ImageView ivMFDDCClose;

  @NonNull
  public final LinearLayout llMFDDCTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srListView;

  @NonNull
  public final TextView tvMFDDCCount;

  @NonNull
  public final TextView tvMFDDCTitle;

  @NonNull
  public final ImageView viewNullImg;

  @NonNull
  public final TorvalixTextView viewNullText;

  /**
   * Private, so bind is the only way to get an instance, and every field holds a view that bind
   * actually found.
   */
  private M12FragmentDialogDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNullData, @NonNull ImageView ivMFDDCClose,
      @NonNull LinearLayout llMFDDCTop, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srListView, @NonNull TextView tvMFDDCCount,
      @NonNull TextView tvMFDDCTitle, @NonNull ImageView viewNullImg,
      @NonNull TorvalixTextView viewNullText) {
    this.rootView = rootView;
    this.groupNullData = groupNullData;
    this.ivMFDDCClose = ivMFDDCClose;
    this.llMFDDCTop = llMFDDCTop;
    this.rvList = rvList;
    this.srListView = srListView;
    this.tvMFDDCCount = tvMFDDCCount;
    this.tvMFDDCTitle = tvMFDDCTitle;
    this.viewNullImg = viewNullImg;
    this.viewNullText = viewNullText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from adding the view, so the step below alone decides attachment.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_detail_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogDetailContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this block to the throw below; reaching the return means
    // all nine views were found.
    missingId: {
      id = R.id.group_null_data;
      Group groupNullData = ViewBindings.findChildViewById(rootView, id);
      if (groupNullData == null) {
        break missingId;
      }

      id = R.id.ivMFDDCClose;
      ImageView ivMFDDCClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMFDDCClose == null) {
        break missingId;
      }

      id = R.id.llMFDDCTop;
      LinearLayout llMFDDCTop = ViewBindings.findChildViewById(rootView, id);
      if (llMFDDCTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sr_list_view;
      SwipeRefreshLayout srListView = ViewBindings.findChildViewById(rootView, id);
      if (srListView == null) {
        break missingId;
      }

      id = R.id.tvMFDDCCount;
      TextView tvMFDDCCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMFDDCCount == null) {
        break missingId;
      }

      id = R.id.tvMFDDCTitle;
      TextView tvMFDDCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMFDDCTitle == null) {
        break missingId;
      }

      id = R.id.view_null_img;
      ImageView viewNullImg = ViewBindings.findChildViewById(rootView, id);
      if (viewNullImg == null) {
        break missingId;
      }

      id = R.id.view_null_text;
      TorvalixTextView viewNullText = ViewBindings.findChildViewById(rootView, id);
      if (viewNullText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after every lookup has succeeded.
      return new M12FragmentDialogDetailContentBinding((ConstraintLayout) rootView, groupNullData,
          ivMFDDCClose, llMFDDCTop, rvList, srListView, tvMFDDCCount, tvMFDDCTitle, viewNullImg,
          viewNullText);
    }
    // id still holds the failed lookup. For example, if rv_list is missing, the first three views
    // are found and id is R.id.rv_list at the break, so the message ends with that id's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
