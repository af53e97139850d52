/*
 * Holds typed references to the views of the m11_fragment_recharge layout. inflate builds the tree
 * and passes its root to bind. bind resolves nine required child views by id. It constructs the
 * binding only when all are present and otherwise throws with the first absent id's resource name.
 */
package co.torvalix.user.v2.databinding;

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

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * rvList gets no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TorvalixTextView tvAgrees;

  @NonNull
  public final TorvalixTextView tvRechargeAffirm;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * viewBottomBack, viewBottomMask and viewTitleTop are ImageView fields despite their view
   * prefix, and bind requires each of them just like the controls.
   */
  @NonNull
  public final ImageView viewBottomBack;

  @NonNull
  public final ImageView viewBottomMask;

  @NonNull
  public final ImageView viewTitleTop;

  /**
   * Called only from bind once all nine lookups have succeeded, which is what keeps every field
   * non-null.
   */
  private M11FragmentRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQuestion, @NonNull RecyclerView rvList, @NonNull TorvalixTextView tvAgrees,
      @NonNull TorvalixTextView tvRechargeAffirm, @NonNull TorvalixTextView tvTitle,
      @NonNull ImageView viewBottomBack, @NonNull ImageView viewBottomMask,
      @NonNull ImageView viewTitleTop) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.rvList = rvList;
    this.tvAgrees = tvAgrees;
    this.tvRechargeAffirm = tvRechargeAffirm;
    this.tvTitle = tvTitle;
    this.viewBottomBack = viewBottomBack;
    this.viewBottomMask = viewBottomMask;
    this.viewTitleTop = viewTitleTop;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout through the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static M11FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent, so the return value is the
    // layout root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.m11_fragment_recharge, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentRechargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the missing view; the lines
    // after the block run only on such a break.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_agrees;
      TorvalixTextView tvAgrees = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrees == null) {
        break missingId;
      }

      id = R.id.tv_recharge_affirm;
      TorvalixTextView tvRechargeAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAffirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_back;
      ImageView viewBottomBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBack == null) {
        break missingId;
      }

      id = R.id.view_bottom_mask;
      ImageView viewBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMask == null) {
        break missingId;
      }

      id = R.id.view_title_top;
      ImageView viewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails only at this cast, with ClassCastException,
      // after all lookups succeed.
      return new M11FragmentRechargeBinding((ConstraintLayout) rootView, ivClose, ivQuestion,
          rvList, tvAgrees, tvRechargeAffirm, tvTitle, viewBottomBack, viewBottomMask,
          viewTitleTop);
    }
    // Example: if tv_agrees is absent, the fourth lookup breaks with id equal to R.id.tv_agrees
    // and the message ends with a name of the form package:id/tv_agrees; the last five ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
