/*
 * Connects the views of layout m12_fragment_dialog_create_state to fourteen typed fields, two
 * Groups, two Guidelines, four ImageViews and six TorvalixTextViews, all held under a
 * ConstraintLayout root. Both inflate methods end in bind, which checks every required child in a
 * fixed order and builds the holder only when all are present. Otherwise it reports the first
 * missing id, so the resulting object always has a complete set of non-null views.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Instances come only from bind, so a held binding never has a missing view.
 */
public final class M12FragmentDialogCreateStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupCaptions;

  @NonNull
  public final Group groupLang;

  /**
   * Guidelines are layout anchors for constraints and are not drawn, but they still need their
   * ids, so bind requires them like any other view.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivImgCaptions;

  @NonNull
  public final ImageView ivImgLearn;

  @NonNull
  public final ImageView ivImgNative;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TorvalixTextView tvKnowCaptions;

  @NonNull
  public final TorvalixTextView tvKnowLang;

  @NonNull
  public final TorvalixTextView tvLearnText;

  @NonNull
  public final TorvalixTextView tvNativeCaptions;

  @NonNull
  public final TorvalixTextView tvNativeText;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * The argument order must match the call in bind. The six TorvalixTextView parameters share a
   * type, so a swapped pair compiles but connects the wrong text views.
   */
  private M12FragmentDialogCreateStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCaptions, @NonNull Group groupLang, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivImgCaptions,
      @NonNull ImageView ivImgLearn, @NonNull ImageView ivImgNative, @NonNull ImageView ivTopClose,
      @NonNull TorvalixTextView tvKnowCaptions, @NonNull TorvalixTextView tvKnowLang,
      @NonNull TorvalixTextView tvLearnText, @NonNull TorvalixTextView tvNativeCaptions,
      @NonNull TorvalixTextView tvNativeText, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.groupCaptions = groupCaptions;
    this.groupLang = groupLang;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivImgCaptions = ivImgCaptions;
    this.ivImgLearn = ivImgLearn;
    this.ivImgNative = ivImgNative;
    this.ivTopClose = ivTopClose;
    this.tvKnowCaptions = tvKnowCaptions;
    this.tvKnowLang = tvKnowLang;
    this.tvLearnText = tvLearnText;
    this.tvNativeCaptions = tvNativeCaptions;
    this.tvNativeText = tvNativeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogCreateStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogCreateStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root itself, while a non-null parent still
    // provides its layout params. If attachToParent is true, parent must not be null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_create_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogCreateStateBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.group_captions;
      // The typed assignment checks the class. A view with this id that is not a Group fails with
      // a ClassCastException, not the missing-id error.
      Group groupCaptions = ViewBindings.findChildViewById(rootView, id);
      if (groupCaptions == null) {
        break missingId;
      }

      id = R.id.group_lang;
      Group groupLang = ViewBindings.findChildViewById(rootView, id);
      if (groupLang == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_img_captions;
      ImageView ivImgCaptions = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCaptions == null) {
        break missingId;
      }

      id = R.id.iv_img_learn;
      ImageView ivImgLearn = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLearn == null) {
        break missingId;
      }

      id = R.id.iv_img_native;
      ImageView ivImgNative = ViewBindings.findChildViewById(rootView, id);
      if (ivImgNative == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_know_captions;
      TorvalixTextView tvKnowCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowCaptions == null) {
        break missingId;
      }

      id = R.id.tv_know_lang;
      TorvalixTextView tvKnowLang = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowLang == null) {
        break missingId;
      }

      id = R.id.tv_learn_text;
      TorvalixTextView tvLearnText = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnText == null) {
        break missingId;
      }

      id = R.id.tv_native_captions;
      TorvalixTextView tvNativeCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeCaptions == null) {
        break missingId;
      }

      id = R.id.tv_native_text;
      TorvalixTextView tvNativeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNativeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast then throws a
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new M12FragmentDialogCreateStateBinding((ConstraintLayout) rootView, groupCaptions,
          groupLang, guidelineBottom, guidelineTop, ivImgCaptions, ivImgLearn, ivImgNative,
          ivTopClose, tvKnowCaptions, tvKnowLang, tvLearnText, tvNativeCaptions, tvNativeText,
          tvTitle);
    }
    // Lookups stop at the first absence. For example, if both guideline_top and tv_title are
    // missing, only guideline_top is reported, as the full "package:id/entry" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
