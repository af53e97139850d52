/*
 * Wraps the m11_fragment_prepare_step_name layout in typed view references. inflate creates the
 * tree and delegates to bind, which looks up nine required views by id and builds the binding only
 * if every one is found. The first missing id ends the lookups and becomes the exception message.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentPrepareStepNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * etName is a framework EditText, unlike the text views below; the binding only holds it and
   * attaches no listeners or watchers.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final Guideline guidelineEdit;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivNameClear is bound like the other images; nothing here connects it to etName.
   */
  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final TorvalixTextView tvNext;

  @NonNull
  public final TorvalixTextView tvSkip;

  @NonNull
  public final TorvalixTextView viewSubtitle;

  @NonNull
  public final TorvalixTextView viewTitle;

  /**
   * Private and called only by bind, so each instance has all nine views set, and they never
   * change afterwards.
   */
  private M11FragmentPrepareStepNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull Guideline guidelineEdit, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivBack, @NonNull ImageView ivNameClear, @NonNull TorvalixTextView tvNext,
      @NonNull TorvalixTextView tvSkip, @NonNull TorvalixTextView viewSubtitle,
      @NonNull TorvalixTextView viewTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.guidelineEdit = guidelineEdit;
    this.guidelineTop = guidelineTop;
    this.ivBack = ivBack;
    this.ivNameClear = ivNameClear;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.viewSubtitle = viewSubtitle;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no container-generated layout params, and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static M11FragmentPrepareStepNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentPrepareStepNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the layout root; when
    // attachToParent is true the root is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.m11_fragment_prepare_step_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static M11FragmentPrepareStepNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Leaving this block by break is the only way to reach the error lines; id then holds the id
    // whose lookup returned null.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.guideline_edit;
      Guideline guidelineEdit = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEdit == null) {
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

      id = R.id.iv_name_clear;
      ImageView ivNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivNameClear == null) {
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

      // The ConstraintLayout cast comes last, so a root of another type clears every lookup and
      // then throws ClassCastException.
      return new M11FragmentPrepareStepNameBinding((ConstraintLayout) rootView, etName,
          guidelineEdit, guidelineTop, ivBack, ivNameClear, tvNext, tvSkip, viewSubtitle, viewTitle);
    }
    // Example: if et_name is missing, the first lookup fails, id stays R.id.et_name, and none of
    // the other eight ids are searched before the message is built from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
