/*
 * Gives typed access to the views of the m11_fragment_prepare_step_avatar layout. Callers get an
 * instance from inflate, which builds the view tree and hands its root to bind, or from bind
 * directly on a tree inflated elsewhere. bind finds fifteen child views by id in a fixed order. If
 * all are found it passes them to the private constructor; otherwise it throws, naming the first
 * id it could not find. After construction the instance holds only final references and never
 * changes.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every public
 * field is non-null because bind refuses to construct while any lookup has failed.
 */
public final class M11FragmentPrepareStepAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines are required like any other view, so a layout lacking one of their ids
   * fails bind even if no caller reads the field.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineGenderEnd;

  @NonNull
  public final Guideline guidelineGenderStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  /**
   * bind looks up the three radio buttons and rgGender separately by id; it does not check that
   * the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbGender0;

  @NonNull
  public final RadioButton rbGender1;

  @NonNull
  public final RadioButton rbGender2;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TorvalixTextView tvNext;

  @NonNull
  public final TorvalixTextView tvSkip;

  @NonNull
  public final TorvalixTextView viewGenderTitle;

  @NonNull
  public final TorvalixTextView viewSubtitle;

  @NonNull
  public final TorvalixTextView viewTitle;

  private M11FragmentPrepareStepAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineGenderEnd,
      @NonNull Guideline guidelineGenderStart, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivImg, @NonNull RadioButton rbGender0,
      @NonNull RadioButton rbGender1, @NonNull RadioButton rbGender2, @NonNull RadioGroup rgGender,
      @NonNull TorvalixTextView tvNext, @NonNull TorvalixTextView tvSkip,
      @NonNull TorvalixTextView viewGenderTitle, @NonNull TorvalixTextView viewSubtitle,
      @NonNull TorvalixTextView viewTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineGenderEnd = guidelineGenderEnd;
    this.guidelineGenderStart = guidelineGenderStart;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.rbGender0 = rbGender0;
    this.rbGender1 = rbGender1;
    this.rbGender2 = rbGender2;
    this.rgGender = rgGender;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewGenderTitle = viewGenderTitle;
    this.viewSubtitle = viewSubtitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentPrepareStepAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is attached
    // nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentPrepareStepAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; parent only supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.m11_fragment_prepare_step_avatar, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent before bind runs, so if bind throws, the root stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so on a null result id still names the view that was
   * not found.
   */
  @NonNull
  public static M11FragmentPrepareStepAvatarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Control leaves this labeled block normally only through break, so the two lines after it run
    // solely on failure; success returns from inside.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_gender_end;
      Guideline guidelineGenderEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGenderEnd == null) {
        break missingId;
      }

      id = R.id.guideline_gender_start;
      Guideline guidelineGenderStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGenderStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rb_gender_0;
      RadioButton rbGender0 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender0 == null) {
        break missingId;
      }

      id = R.id.rb_gender_1;
      RadioButton rbGender1 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender1 == null) {
        break missingId;
      }

      id = R.id.rb_gender_2;
      RadioButton rbGender2 = ViewBindings.findChildViewById(rootView, id);
      if (rbGender2 == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TorvalixTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TorvalixTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_gender_title;
      TorvalixTextView viewGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewGenderTitle == null) {
        break missingId;
      }

      id = R.id.view_subtitle;
      TorvalixTextView viewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitle == null) {
        break missingId;
      }

      id = R.id.view_title;
      TorvalixTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup, so a root of another type passes
      // all checks and then fails here with ClassCastException instead of the missing-view
      // message.
      return new M11FragmentPrepareStepAvatarBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineGenderEnd, guidelineGenderStart, guidelineTop, ivBack, ivImg, rbGender0, rbGender1,
          rbGender2, rgGender, tvNext, tvSkip, viewGenderTitle, viewSubtitle, viewTitle);
    }
    // Example: if iv_img is absent but the five ids before it resolve, the break leaves id equal
    // to R.id.iv_img, getResourceName gives a name of the form package:id/iv_img, and the message
    // ends with it; later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
