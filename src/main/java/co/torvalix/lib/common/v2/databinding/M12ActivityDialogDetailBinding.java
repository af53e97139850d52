/*
 * Binds the m12_activity_dialog_detail layout: an app bar with a collapsing toolbar, several
 * fragment containers, a Compose view, two included sub-layouts and an inner ConstraintLayout.
 * inflate creates the tree and defers to bind. bind resolves every child by id in a fixed order,
 * and the first one absent aborts with its resource name. The included layouts are bound through
 * their own binding classes during that pass. Their bindings are stored in place of views, so
 * callers reach those children one level down.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class M12ActivityDialogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * App bar hosting the collapsing toolbar held in ctlMediaView.
   */
  @NonNull
  public final AppBarLayout ablDetailMedia;

  /**
   * Compose host held as a plain View field; its content is set by whoever uses this binding.
   */
  @NonNull
  public final ComposeView composeShareView;

  @NonNull
  public final CollapsingToolbarLayout ctlMediaView;

  /**
   * One of four FragmentContainerView fields; these are containers only, and fragments are placed
   * into them elsewhere.
   */
  @NonNull
  public final FragmentContainerView fcDetailComment;

  @NonNull
  public final FragmentContainerView fcDetailContent;

  @NonNull
  public final FragmentContainerView fragmentMedia;

  /**
   * Bindings of included layouts, each created by that layout's own bind during the lookup pass.
   */
  @NonNull
  public final M12IncludeDialogDetailActionBinding includeDetailBottomAction;

  @NonNull
  public final M12IncludeDialogDetailExtendBinding includeMediaActionExtend;

  @NonNull
  public final FragmentContainerView viewCommentInput;

  /**
   * An inner ConstraintLayout found by id, distinct from the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewMediaRoot;

  private M12ActivityDialogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablDetailMedia, @NonNull ComposeView composeShareView,
      @NonNull CollapsingToolbarLayout ctlMediaView, @NonNull FragmentContainerView fcDetailComment,
      @NonNull FragmentContainerView fcDetailContent, @NonNull FragmentContainerView fragmentMedia,
      @NonNull M12IncludeDialogDetailActionBinding includeDetailBottomAction,
      @NonNull M12IncludeDialogDetailExtendBinding includeMediaActionExtend,
      @NonNull FragmentContainerView viewCommentInput, @NonNull ConstraintLayout viewMediaRoot) {
    this.rootView = rootView;
    this.ablDetailMedia = ablDetailMedia;
    this.composeShareView = composeShareView;
    this.ctlMediaView = ctlMediaView;
    this.fcDetailComment = fcDetailComment;
    this.fcDetailContent = fcDetailContent;
    this.fragmentMedia = fragmentMedia;
    this.includeDetailBottomAction = includeDetailBottomAction;
    this.includeMediaActionExtend = includeMediaActionExtend;
    this.viewCommentInput = viewCommentInput;
    this.viewMediaRoot = viewMediaRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true. Passing
    // true without a parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.m12_activity_dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityDialogDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is updated before each search. When two views are
      // missing, only the first in this order is reported.
      id = R.id.ablDetailMedia;
      AppBarLayout ablDetailMedia = ViewBindings.findChildViewById(rootView, id);
      if (ablDetailMedia == null) {
        break missingId;
      }

      id = R.id.compose_share_view;
      ComposeView composeShareView = ViewBindings.findChildViewById(rootView, id);
      if (composeShareView == null) {
        break missingId;
      }

      id = R.id.ctlMediaView;
      CollapsingToolbarLayout ctlMediaView = ViewBindings.findChildViewById(rootView, id);
      if (ctlMediaView == null) {
        break missingId;
      }

      id = R.id.fcDetailComment;
      FragmentContainerView fcDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (fcDetailComment == null) {
        break missingId;
      }

      id = R.id.fcDetailContent;
      FragmentContainerView fcDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (fcDetailContent == null) {
        break missingId;
      }

      id = R.id.fragment_media;
      FragmentContainerView fragmentMedia = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMedia == null) {
        break missingId;
      }

      id = R.id.includeDetailBottomAction;
      View includeDetailBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (includeDetailBottomAction == null) {
        break missingId;
      }
      // Runs the nested bind at once, so an error inside the action layout surfaces before the
      // remaining ids are checked.
      M12IncludeDialogDetailActionBinding binding_includeDetailBottomAction = M12IncludeDialogDetailActionBinding.bind(includeDetailBottomAction);

      id = R.id.includeMediaActionExtend;
      View includeMediaActionExtend = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaActionExtend == null) {
        break missingId;
      }
      // Same as above for the extend layout; only after both nested binds succeed are the last two
      // views looked up.
      M12IncludeDialogDetailExtendBinding binding_includeMediaActionExtend = M12IncludeDialogDetailExtendBinding.bind(includeMediaActionExtend);

      id = R.id.view_comment_input;
      FragmentContainerView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means all ten children resolved.
      id = R.id.viewMediaRoot;
      ConstraintLayout viewMediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaRoot == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException here
      // despite every child being present.
      return new M12ActivityDialogDetailBinding((ConstraintLayout) rootView, ablDetailMedia,
          composeShareView, ctlMediaView, fcDetailComment, fcDetailContent, fragmentMedia,
          binding_includeDetailBottomAction, binding_includeMediaActionExtend, viewCommentInput,
          viewMediaRoot);
    }
    // Only a break lands here, and id still names the failed lookup. If view_comment_input is
    // missing, for example, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
