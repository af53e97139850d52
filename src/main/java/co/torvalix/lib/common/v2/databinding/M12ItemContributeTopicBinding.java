/*
 * Wraps the m12_item_contribute_topic layout in one object that holds typed references to its root
 * and six child views, so callers avoid repeated id lookups. Either inflate overload creates the
 * view tree and hands it to bind. bind finds each child by id and builds the instance. bind can
 * also be called directly on a view tree inflated elsewhere. Once built, the instance only holds
 * references and never looks views up again.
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

public final class M12ItemContributeTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconNull;

  @NonNull
  public final ImageView ivListMask;

  @NonNull
  public final RecyclerView rvDialogList;

  @NonNull
  public final TorvalixTextView tvCount;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final View viewBottom;

  private M12ItemContributeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconNull, @NonNull ImageView ivListMask,
      @NonNull RecyclerView rvDialogList, @NonNull TorvalixTextView tvCount,
      @NonNull TorvalixTextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivIconNull = ivIconNull;
    this.ivListMask = ivListMask;
    this.rvDialogList = rvDialogList;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemContributeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemContributeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving
    // attachment to the explicit addView below; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.m12_item_contribute_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemContributeTopicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id still set to the view that was not found, skips the
    // constructor call and lands on the throw below.
    missingId: {
      id = R.id.iv_icon_null;
      ImageView ivIconNull = ViewBindings.findChildViewById(rootView, id);
      if (ivIconNull == null) {
        break missingId;
      }

      id = R.id.iv_list_mask;
      ImageView ivListMask = ViewBindings.findChildViewById(rootView, id);
      if (ivListMask == null) {
        break missingId;
      }

      id = R.id.rv_dialog_list;
      RecyclerView rvDialogList = ViewBindings.findChildViewById(rootView, id);
      if (rvDialogList == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TorvalixTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new M12ItemContributeTopicBinding((ConstraintLayout) rootView, ivIconNull, ivListMask,
          rvDialogList, tvCount, tvTitle, viewBottom);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // tv_count is absent, the message ends with the tv_count id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
