/*
 * Binds a home banner item: a ConstraintLayout root holding a banner image, title and description
 * texts, a LinearLayout content root, a top divider image and four plain edge views. Inflation
 * feeds the root to bind, which resolves all nine children by id and then builds the binding. If
 * any child is missing, bind throws a NullPointerException naming the first unresolved id. The
 * fields are final, so the references stay fixed once bind succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerImg;

  @NonNull
  public final TorvalixTextView tvDesc;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * This child is typed only as View, so callers get no widget-specific methods for it; the same
   * holds for viewEnd, viewStart and viewTop.
   */
  @NonNull
  public final View viewBottom;

  /**
   * This LinearLayout is a child distinct from the ConstraintLayout root, and it is found by id
   * rather than cast from the root.
   */
  @NonNull
  public final LinearLayout viewContentRoot;

  @NonNull
  public final ImageView viewDiverTop;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewTop;

  private M12ItemHomeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerImg, @NonNull TorvalixTextView tvDesc, @NonNull TorvalixTextView tvTitle,
      @NonNull View viewBottom, @NonNull LinearLayout viewContentRoot,
      @NonNull ImageView viewDiverTop, @NonNull View viewEnd, @NonNull View viewStart,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivBannerImg = ivBannerImg;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewContentRoot = viewContentRoot;
    this.viewDiverTop = viewDiverTop;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. The explicit addView attaches it afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.m12_item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemHomeBannerBinding bind(@NonNull View rootView) {
    // On the first missing child the block is left and id names the missing view.
    int id;
    // Lookups run in the same order as the constructor arguments. For example, if
    // view_content_root and view_top are both absent, the block is left at view_content_root, the
    // fifth lookup, and the last four are never tried.
    missingId: {
      id = R.id.iv_banner_img;
      ImageView ivBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImg == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TorvalixTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.view_content_root;
      // findChildViewById is generic, so the declared variable type sets the cast. A child with
      // this id that is not a LinearLayout fails with ClassCastException rather than the
      // missing-view message.
      LinearLayout viewContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewContentRoot == null) {
        break missingId;
      }

      id = R.id.view_diver_top;
      ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDiverTop == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups have succeeded.
      return new M12ItemHomeBannerBinding((ConstraintLayout) rootView, ivBannerImg, tvDesc, tvTitle,
          viewBottom, viewContentRoot, viewDiverTop, viewEnd, viewStart, viewTop);
    }
    // Reaching this line means a lookup returned null and the block was left with id set to that
    // child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
