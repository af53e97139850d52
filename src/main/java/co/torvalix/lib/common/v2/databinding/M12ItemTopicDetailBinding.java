/*
 * Binds an item layout with a ConstraintLayout root to two Guidelines, an image and two
 * TorvalixTextViews. inflate builds the view tree and calls bind. bind looks up the five children
 * by id in turn and throws naming the first one absent. No field aliases the root, which is
 * exposed only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TorvalixTextView tvTitle;

  @NonNull
  public final TorvalixTextView tvUserJoin;

  private M12ItemTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivImg, @NonNull TorvalixTextView tvTitle,
      @NonNull TorvalixTextView tvUserJoin) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvUserJoin = tvUserJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.m12_item_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemTopicDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order guideline_end, guideline_start, iv_img, tv_title, tv_user_join,
    // and each one sets id first. On a break, id therefore identifies the first view that was not
    // found.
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

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_join;
      TorvalixTextView tvUserJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserJoin == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed. A root that is not a
      // ConstraintLayout passes every lookup and then throws ClassCastException here.
      return new M12ItemTopicDetailBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, ivImg, tvTitle, tvUserJoin);
    }
    // Given a root without iv_img, id stays R.id.iv_img, and the exception message gives that
    // resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
