/*
 * Binds m12_item_dialog_play_list, a LinearLayout root holding an image view, a nested
 * LinearLayout, a RecyclerView and two text views. bind resolves all five by id in a fixed order
 * and throws naming the first absent one, so a returned binding has every field set. The inflate
 * overloads differ only in whether a parent is supplied and the view attached to it. Both hand the
 * inflated root to bind.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemDialogPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMidtgPlayList;

  @NonNull
  public final LinearLayout llMidplMore;

  @NonNull
  public final RecyclerView rvMidtg;

  @NonNull
  public final TorvalixTextView tvMidplTitle;

  @NonNull
  public final TorvalixTextView tvMidtg;

  private M12ItemDialogPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMidtgPlayList, @NonNull LinearLayout llMidplMore,
      @NonNull RecyclerView rvMidtg, @NonNull TorvalixTextView tvMidplTitle,
      @NonNull TorvalixTextView tvMidtg) {
    this.rootView = rootView;
    this.ivMidtgPlayList = ivMidtgPlayList;
    this.llMidplMore = llMidplMore;
    this.rvMidtg = rvMidtg;
    this.tvMidplTitle = tvMidplTitle;
    this.tvMidtg = tvMidtg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root that bind casts. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.m12_item_dialog_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogPlayListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_midtg_play_list;
      ImageView ivMidtgPlayList = ViewBindings.findChildViewById(rootView, id);
      if (ivMidtgPlayList == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is written in camelCase. Renaming it in the layout XML
      // removes R.id.llMidplMore, and this line then no longer compiles.
      id = R.id.llMidplMore;
      LinearLayout llMidplMore = ViewBindings.findChildViewById(rootView, id);
      if (llMidplMore == null) {
        break missingId;
      }

      id = R.id.rv_midtg;
      // bind only finds the RecyclerView. It attaches no adapter or layout manager.
      RecyclerView rvMidtg = ViewBindings.findChildViewById(rootView, id);
      if (rvMidtg == null) {
        break missingId;
      }

      id = R.id.tv_midpl_title;
      TorvalixTextView tvMidplTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMidplTitle == null) {
        break missingId;
      }

      id = R.id.tv_midtg;
      TorvalixTextView tvMidtg = ViewBindings.findChildViewById(rootView, id);
      if (tvMidtg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new M12ItemDialogPlayListBinding((LinearLayout) rootView, ivMidtgPlayList,
          llMidplMore, rvMidtg, tvMidplTitle, tvMidtg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
