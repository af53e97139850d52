/*
 * Connects the views of the layout R.layout.m12_fragment_dialog_preview_cover to typed fields so
 * callers can use them without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by id in a fixed order and passes them all to
 * the private constructor. A binding therefore exists only when every listed view was found;
 * otherwise bind throws before any object is made. The fields are final and set once, so one
 * binding stays tied to one inflated tree.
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

/**
 * 这个类是一个视图绑定类，用于访问布局 R.layout.m12_fragment_dialog_preview_cover 中的 UI 组件。它包含了以下字段：
 * - rootView：这是一个 ConstraintLayout 对象，表示布局的根视图。
 * - composeMfdpcView：这是一个 ComposeView 对象。
 * - etInput：这是一个 EditText 对象，允许用户在界面上输入信息。
 * - fragmentClipFragment：这是一个 FragmentContainerView 对象，用于托管片段（Fragment）。
 * - fragmentMfycvTags：这也是一个 FragmentContainerView 对象，与 fragmentClipFragment 类似，用于托管片段。
 * - ivMfdpcCover：这是一个 ImageView 对象，用于显示封面图片。
 * - ivTopBack：这是一个 ImageView 对象，顶部的返回按钮。
 * - llMfdpcTop：这是一个 LinearLayout 对象。
 * - rrlMfdpcCover：这是一个 RoundRelativeLayout 对象，即圆角相对布局。
 * - tvTopTitle：这是一个 TorvalixTextView 对象，用于显示顶部标题。
 * - tvUpload：另一个 TorvalixTextView 对象，用于上传。
 * - viewTopBar：这是一个 ImageView 对象，表示顶部栏。
 */
public final class M12FragmentDialogPreviewCoverBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given root to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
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

  @NonNull
  public final ImageView viewTopBar;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null in
   * practice even though nothing is checked here.
   */
  private M12FragmentDialogPreviewCoverBinding(@NonNull ConstraintLayout rootView,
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
  public static M12FragmentDialogPreviewCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogPreviewCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always false here and done by hand below, so the returned view is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_preview_cover, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogPreviewCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null the break leaves id
    // naming that view. For example, if compose_mfdpc_view is found but et_input is not, id equals
    // R.id.et_input when the block is left, the error names et_input, and the later views are
    // never looked up.
    missingId: {
      id = R.id.compose_mfdpc_view;
      // findChildViewById searches the descendants of rootView at any depth; a null result means
      // no descendant carries this id.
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

      // Reached only when all eleven lookups returned a view.
      return new M12FragmentDialogPreviewCoverBinding((ConstraintLayout) rootView,
          composeMfdpcView, etInput, fragmentClipFragment, fragmentMfycvTags, ivMfdpcCover,
          ivTopBack, llMfdpcTop, rrlMfdpcCover, tvTopTitle, tvUpload, viewTopBar);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full name, of the
    // form package:id/et_input, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
