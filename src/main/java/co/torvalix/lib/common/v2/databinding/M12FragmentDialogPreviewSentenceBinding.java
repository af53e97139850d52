/*
 * Binds the layout R.layout.m12_fragment_dialog_preview_sentence to typed fields, including a
 * nested binding for an included media-player layout. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each required view by id in a fixed order and stops at the
 * first missing one with an exception. includeViewMedia is the exception among the fields: it is
 * built by handing the included view to M12IncludeDialogMediaPlayerBinding.bind. Only a fully
 * resolved set of views produces a binding.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 这是一个用于绑定 UI 元素与其代码逻辑的类。这些 UI 元素在布局 R.layout.m12_fragment_dialog_preview_sentence 中定义，以下是一些主要的绑定元素：
 * 1. AppBarLayout ablPreviewMedia：应用程序栏的布局。
 * 2. CollapsingToolbarLayout ctlMediaView：可折叠的工具栏布局。
 * 3. FragmentContainerView fragmentSentence：用于显示和管理片段的视图容器。
 * 4. M12IncludeDialogMediaPlayerBinding includeViewMedia：所包含的媒体播放器布局的绑定。
 * 5. ImageView ivTopBack：顶部的返回按钮。
 * 6. TorvalixTextView tvNext：“下一步”文本视图。
 * 7. TorvalixTextView tvTopTitle：显示顶部标题的文本视图。
 * 8. ConstraintLayout viewMediaRoot：约束布局，用于定位媒体相关的视图元素。
 * 9. ImageView viewTopBar：顶部栏的图像视图。
 */
public final class M12FragmentDialogPreviewSentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;


  @NonNull
  public final AppBarLayout ablPreviewMedia;

  @NonNull
  public final CollapsingToolbarLayout ctlMediaView;

  @NonNull
  public final FragmentContainerView fragmentSentence;

  /**
   * Wraps the view found under include_view_media; the included layout's children are reached
   * through this object rather than as fields of the outer binding.
   */
  @NonNull
  public final M12IncludeDialogMediaPlayerBinding includeViewMedia;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final TorvalixTextView tvNext;

  @NonNull
  public final TorvalixTextView tvTopTitle;

  /**
   * A second ConstraintLayout found as a descendant of the tree, separate from the private root
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewMediaRoot;

  @NonNull
  public final ImageView viewTopBar;

  private M12FragmentDialogPreviewSentenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablPreviewMedia, @NonNull CollapsingToolbarLayout ctlMediaView,
      @NonNull FragmentContainerView fragmentSentence,
      @NonNull M12IncludeDialogMediaPlayerBinding includeViewMedia,
      @NonNull ImageView ivTopBack, @NonNull TorvalixTextView tvNext,
      @NonNull TorvalixTextView tvTopTitle, @NonNull ConstraintLayout viewMediaRoot,
      @NonNull ImageView viewTopBar) {
    this.rootView = rootView;
    this.ablPreviewMedia = ablPreviewMedia;
    this.ctlMediaView = ctlMediaView;
    this.fragmentSentence = fragmentSentence;
    this.includeViewMedia = includeViewMedia;
    this.ivTopBack = ivTopBack;
    this.tvNext = tvNext;
    this.tvTopTitle = tvTopTitle;
    this.viewMediaRoot = viewMediaRoot;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentDialogPreviewSentenceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment; the caller places
    // getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentDialogPreviewSentenceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so this call returns the inflated layout root; passing parent
    // still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.m12_fragment_dialog_preview_sentence, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentDialogPreviewSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the first absent
    // view, and no later views are searched.
    missingId: {
      id = R.id.abl_preview_media;
      AppBarLayout ablPreviewMedia = ViewBindings.findChildViewById(rootView, id);
      if (ablPreviewMedia == null) {
        break missingId;
      }

      id = R.id.ctl_media_view;
      CollapsingToolbarLayout ctlMediaView = ViewBindings.findChildViewById(rootView, id);
      if (ctlMediaView == null) {
        break missingId;
      }

      id = R.id.fragment_sentence;
      FragmentContainerView fragmentSentence = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSentence == null) {
        break missingId;
      }

      id = R.id.include_view_media;
      // Looked up as a plain View because the include is represented by a nested binding rather
      // than by a widget type.
      View includeViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (includeViewMedia == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, with the included view as its root; the null check
      // above only proves that the include itself is present.
      M12IncludeDialogMediaPlayerBinding binding_includeViewMedia = M12IncludeDialogMediaPlayerBinding.bind(includeViewMedia);

      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TorvalixTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TorvalixTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_media_root;
      ConstraintLayout viewMediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRoot == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      ImageView viewTopBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast to ConstraintLayout here, so
      // a different root type throws ClassCastException even though the id checks passed.
      return new M12FragmentDialogPreviewSentenceBinding((ConstraintLayout) rootView,
          ablPreviewMedia, ctlMediaView, fragmentSentence, binding_includeViewMedia, ivTopBack,
          tvNext, tvTopTitle, viewMediaRoot, viewTopBar);
    }
    // For example, if tv_next is the first missing view, id is R.id.tv_next and the message ends
    // with its resource name in the form package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
