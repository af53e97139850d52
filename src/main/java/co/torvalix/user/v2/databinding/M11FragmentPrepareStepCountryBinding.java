/*
 * Binds the views of the m11_fragment_prepare_step_country layout to typed fields. inflate builds
 * the tree from that layout and passes its root to bind; bind can also be called on a tree built
 * elsewhere. bind finds ten required child views by id and constructs the binding only when all
 * are present. Otherwise it throws with the name of the first absent id.
 */
package co.torvalix.user.v2.databinding;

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

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentPrepareStepCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  /**
   * tvCountry and tvCountrySelect are held as plain TorvalixTextView references; bind only
   * confirms that each id exists under the root.
   */
  @NonNull
  public final TorvalixTextView tvCountry;

  @NonNull
  public final TorvalixTextView tvCountrySelect;

  @NonNull
  public final TorvalixTextView tvNext;

  @NonNull
  public final TorvalixTextView tvSkip;

  @NonNull
  public final TorvalixTextView viewSubtitle;

  @NonNull
  public final TorvalixTextView viewTitle;

  /**
   * Reached only from bind after all ten lookups succeed, so none of these arguments is null and
   * the root has already been cast to ConstraintLayout.
   */
  private M11FragmentPrepareStepCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivImg, @NonNull TorvalixTextView tvCountry,
      @NonNull TorvalixTextView tvCountrySelect, @NonNull TorvalixTextView tvNext,
      @NonNull TorvalixTextView tvSkip, @NonNull TorvalixTextView viewSubtitle,
      @NonNull TorvalixTextView viewTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.tvCountry = tvCountry;
    this.tvCountrySelect = tvCountrySelect;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewSubtitle = viewSubtitle;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns exactly the view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentPrepareStepCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentPrepareStepCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent generate layout params while the returned
    // view stays the layout root; the attach step below needs parent to be non-null.
    View root = inflater.inflate(R.layout.m11_fragment_prepare_step_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentPrepareStepCountryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the view that failed; control
    // leaves the block normally only via break.
    missingId: {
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

      id = R.id.tv_country;
      TorvalixTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_select;
      TorvalixTextView tvCountrySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySelect == null) {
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

      // If the root is not a ConstraintLayout, every lookup can still succeed and this cast then
      // throws ClassCastException rather than the missing-view exception.
      return new M11FragmentPrepareStepCountryBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineTop, ivBack, ivImg, tvCountry, tvCountrySelect, tvNext, tvSkip, viewSubtitle,
          viewTitle);
    }
    // Example: a layout with everything except tv_skip fails on the eighth lookup, so id is
    // R.id.tv_skip and the message names it; viewSubtitle and viewTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
