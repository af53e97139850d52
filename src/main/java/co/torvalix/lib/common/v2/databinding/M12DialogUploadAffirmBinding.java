/*
 * Gives typed access to the six named views of the m12_dialog_upload_affirm layout. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each ID in order and
 * builds the object through the private constructor, or throws naming the first ID it could not
 * find.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

/**
 * Only bind can create an instance. Each field is final and non-null once built.
 */
public final class M12DialogUploadAffirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAffirm;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final TorvalixTextView tvTipSubtitle;

  @NonNull
  public final TorvalixTextView tvTipTitle;

  @NonNull
  public final View viewBottom;

  /**
   * The argument order must match the call in bind, since several parameters share a type and a
   * swap would not fail to compile.
   */
  private M12DialogUploadAffirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAffirm, @NonNull TextView btnCancel, @NonNull ImageView ivTipIcon,
      @NonNull TorvalixTextView tvTipSubtitle, @NonNull TorvalixTextView tvTipTitle,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.btnAffirm = btnAffirm;
    this.btnCancel = btnCancel;
    this.ivTipIcon = ivTipIcon;
    this.tvTipSubtitle = tvTipSubtitle;
    this.tvTipTitle = tvTipTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12DialogUploadAffirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static M12DialogUploadAffirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterward, so the value passed to bind is always the inflated
    // root, never the parent.
    View root = inflater.inflate(R.layout.m12_dialog_upload_affirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12DialogUploadAffirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block to the throw below, and id still names the view that
    // was missing.
    missingId: {
      id = R.id.btn_affirm;
      TextView btnAffirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAffirm == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_tip_icon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip_subtitle;
      TorvalixTextView tvTipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TorvalixTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when every
      // child was found.
      return new M12DialogUploadAffirmBinding((ConstraintLayout) rootView, btnAffirm, btnCancel,
          ivTipIcon, tvTipSubtitle, tvTipTitle, viewBottom);
    }
    // Example: if btn_affirm is present but btn_cancel is not, the loop stops at the second
    // lookup. The message then carries the full resource name for btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
