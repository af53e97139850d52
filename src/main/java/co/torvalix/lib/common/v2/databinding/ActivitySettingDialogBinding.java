/*
 * Typed view holder for the activity_setting_dialog layout. It gathers a ComposeView, an EditText,
 * two FragmentContainerViews, three ImageViews, a LinearLayout, a RoundRelativeLayout and two
 * TorvalixTextViews under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which resolves all eleven children one by one in a fixed order and stops at the first that is
 * absent. Only when every lookup succeeds does the private constructor receive the root and all
 * eleven views, so each public field is non-null for the binding's whole life.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.round.RoundRelativeLayout;

public final class ActivitySettingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeMfdpcView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FragmentContainerView fragmentClipFragment;

  @NonNull
  public final FragmentContainerView fragmentMfycvTags;

  @NonNull
  public final ImageView ivMfdpcCover;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final LinearLayout llMfdpcTop;

  @NonNull
  public final RoundRelativeLayout rrlMfdpcCover;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  @NonNull
  public final TorvalixTextView tvUpload;

  /**
   * viewTopBar is declared as an ImageView, so the element with id view_top_bar must be an
   * ImageView or a subclass for the lookup's result to be assigned.
   */
  @NonNull
  public final ImageView viewTopBar;

  /**
   * Takes the root and the eleven children in the same order as the fields; only bind calls it,
   * after every lookup has returned non-null.
   */
  private ActivitySettingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeMfdpcView, @NonNull EditText etInput,
      @NonNull FragmentContainerView fragmentClipFragment,
      @NonNull FragmentContainerView fragmentMfycvTags, @NonNull ImageView ivMfdpcCover,
      @NonNull ImageView ivTopBack, @NonNull LinearLayout llMfdpcTop,
      @NonNull RoundRelativeLayout rrlMfdpcCover, @NonNull TorvalixTextView tvTopTitle,
      @NonNull TorvalixTextView tvUpload, @NonNull ImageView viewTopBar) {
    this.rootView = rootView;
    this.composeMfdpcView = composeMfdpcView;
    this.etInput = etInput;
    this.fragmentClipFragment = fragmentClipFragment;
    this.fragmentMfycvTags = fragmentMfycvTags;
    this.ivMfdpcCover = ivMfdpcCover;
    this.ivTopBack = ivTopBack;
    this.llMfdpcTop = llMfdpcTop;
    this.rrlMfdpcCover = rrlMfdpcCover;
    this.tvTopTitle = tvTopTitle;
    this.tvUpload = tvUpload;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order. For example, if both et_input and tv_upload are absent, id
      // holds et_input when the block is left and the message names that view.
      id = R.id.compose_mfdpc_view;
      ComposeView composeMfdpcView = ViewBindings.findChildViewById(rootView, id);
      if (composeMfdpcView == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fragmentClipFragment;
      FragmentContainerView fragmentClipFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClipFragment == null) {
        break missingId;
      }

      id = R.id.fragmentMfycvTags;
      FragmentContainerView fragmentMfycvTags = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMfycvTags == null) {
        break missingId;
      }

      id = R.id.ivMfdpcCover;
      ImageView ivMfdpcCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMfdpcCover == null) {
        break missingId;
      }

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.ll_mfdpc_top;
      LinearLayout llMfdpcTop = ViewBindings.findChildViewById(rootView, id);
      if (llMfdpcTop == null) {
        break missingId;
      }

      // The element with this id must be the project's RoundRelativeLayout or a subclass of it.
      id = R.id.rrlMfdpcCover;
      RoundRelativeLayout rrlMfdpcCover = ViewBindings.findChildViewById(rootView, id);
      if (rrlMfdpcCover == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TorvalixTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ImageView viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // eleven children were found.
      return new ActivitySettingDialogBinding((ConstraintLayout) rootView, composeMfdpcView, etInput,
          fragmentClipFragment, fragmentMfycvTags, ivMfdpcCover, ivTopBack, llMfdpcTop,
          rrlMfdpcCover, tvTopTitle, tvUpload, viewTopBar);
    }
    // Reached only through a break, with id set to the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
