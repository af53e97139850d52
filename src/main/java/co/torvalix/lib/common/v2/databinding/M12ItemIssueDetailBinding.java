/*
 * Binds the m12_item_issue_detail layout, whose ConstraintLayout root holds two Guidelines, an
 * image, a RecyclerView, a FoldingTextView and two TorvalixTextViews. Both inflate overloads end
 * in bind. bind checks the seven ids in a fixed order and either returns a binding holding all of
 * them or throws naming the first missing one. The constructor is private and reached only from
 * bind after every check has passed, so each public field is non-null once the binding exists.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.FoldingTextView;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * 问题详情.
 */
public final class M12ItemIssueDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final FoldingTextView tvDetail;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvUserCount;

  private M12ItemIssueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvUserList,
      @NonNull FoldingTextView tvDetail, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvUserCount) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivImg = ivImg;
    this.rvUserList = rvUserList;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemIssueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemIssueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to derive layout params; attaching is left to the explicit addView
    // below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.m12_item_issue_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemIssueDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below, with id still
    // set to the id that was being searched for.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      FoldingTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      TorvalixTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type raises
      // ClassCastException here, after all seven children were found.
      return new M12ItemIssueDetailBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, ivImg, rvUserList, tvDetail, tvTitle, tvUserCount);
    }
    // Example: if guideline_end and guideline_start are found but iv_img is not, id equals
    // R.id.iv_img and the message ends with its package:id/iv_img name; the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
