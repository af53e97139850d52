/*
 * Holds typed, non-null references to the ConstraintLayout root of one layout resource and to six
 * views inside it: four TorvalixTextView, one ImageView and one plain View. Creation runs one way.
 * Either inflate method builds the view tree and passes its root to bind. bind resolves each child
 * by id and only then calls the private constructor. A binding is never built partly: if any child
 * is absent, bind throws, so every field of a returned instance is set. The fields are final, but
 * the views they point to stay mutable and belong to the root's tree.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12PopCopyAndTransBinding implements ViewBinding {
  /**
   * Top view of the layout, cast from the View given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorvalixTextView tvCopy;

  @NonNull
  public final TorvalixTextView tvTrans;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final View viewDivide;

  @NonNull
  public final TorvalixTextView viewTextEnd;

  @NonNull
  public final TorvalixTextView viewTextStart;

  /**
   * Private, so bind is the only source of instances, and it passes arguments only after every
   * lookup has succeeded.
   */
  private M12PopCopyAndTransBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorvalixTextView tvCopy, @NonNull TorvalixTextView tvTrans, @NonNull ImageView viewBack,
      @NonNull View viewDivide, @NonNull TorvalixTextView viewTextEnd,
      @NonNull TorvalixTextView viewTextStart) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvTrans = tvTrans;
    this.viewBack = viewBack;
    this.viewDivide = viewDivide;
    this.viewTextEnd = viewTextEnd;
    this.viewTextStart = viewTextStart;
  }

  /**
   * Returns the exact view handed to bind, so callers show or attach this view rather than one of
   * the children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from its layout_*
   * attributes until it is added somewhere.
   */
  @NonNull
  public static M12PopCopyAndTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopCopyAndTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and parent is passed only so the inflater can build matching
    // layout params. With true, inflate would return the parent, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.m12_pop_copy_and_trans, parent, false);
    // This branch calls addView on parent, so attachToParent true needs a non-null parent despite
    // the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopCopyAndTransBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // Lookups run in field order and stop at the first miss. Example: if tv_copy and tv_trans are
    // found but view_back is not, the third check breaks with id equal to R.id.view_back, and the
    // last three ids are never searched.
    missingId: {
      id = R.id.tv_copy;
      TorvalixTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TorvalixTextView tvTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      id = R.id.view_text_end;
      TorvalixTextView viewTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewTextEnd == null) {
        break missingId;
      }

      id = R.id.view_text_start;
      TorvalixTextView viewTextStart = ViewBindings.findChildViewById(rootView, id);
      if (viewTextStart == null) {
        break missingId;
      }

      return new M12PopCopyAndTransBinding((ConstraintLayout) rootView, tvCopy, tvTrans, viewBack,
          viewDivide, viewTextEnd, viewTextStart);
    }
    // Reached only by a break, because the block's normal path returns. Only the first missing
    // view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
