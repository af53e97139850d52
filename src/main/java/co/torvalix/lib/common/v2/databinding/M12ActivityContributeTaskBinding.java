/*
 * Binds the m12_activity_contribute_task layout: a Compose search view, an included top section
 * wrapped in M12IncludeContributeTaskTopBinding, a count text and its title over a background
 * image, and two FragmentContainerView hosts. inflate turns the layout resource into a tree and
 * passes it to bind. bind resolves seven required children in order, binding the include before it
 * moves on, and builds the holder only if none is missing. A missing child stops the walk, and its
 * id's resource name goes into a NullPointerException.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleTextView;

public final class M12ActivityContributeTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeSearchView;

  /**
   * Nested binding for the included top section; its views are reached through this field, not
   * directly on this class.
   */
  @NonNull
  public final M12IncludeContributeTaskTopBinding includeTaskTop;

  @NonNull
  public final CircleTextView tvCount;

  @NonNull
  public final TorvalixTextView tvCountTitle;

  /**
   * R.id.view_comment_input is the same id the app main binding uses, as ids are shared across
   * layouts in R; each binding searches only its own root.
   */
  @NonNull
  public final FragmentContainerView viewCommentInput;

  @NonNull
  public final ImageView viewCountBack;

  @NonNull
  public final FragmentContainerView viewPage;

  private M12ActivityContributeTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeSearchView,
      @NonNull M12IncludeContributeTaskTopBinding includeTaskTop,
      @NonNull CircleTextView tvCount, @NonNull TorvalixTextView tvCountTitle,
      @NonNull FragmentContainerView viewCommentInput, @NonNull ImageView viewCountBack,
      @NonNull FragmentContainerView viewPage) {
    this.rootView = rootView;
    this.composeSearchView = composeSearchView;
    this.includeTaskTop = includeTaskTop;
    this.tvCount = tvCount;
    this.tvCountTitle = tvCountTitle;
    this.viewCommentInput = viewCommentInput;
    this.viewCountBack = viewCountBack;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityContributeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityContributeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.m12_activity_contribute_task, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityContributeTaskBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.compose_search_view;
      ComposeView composeSearchView = ViewBindings.findChildViewById(rootView, id);
      if (composeSearchView == null) {
        break missingId;
      }

      id = R.id.include_task_top;
      // The include id locates the included layout's root, which is passed whole to the nested
      // binding rather than stored as a raw view.
      View includeTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTaskTop == null) {
        break missingId;
      }
      // The include is bound before tv_count is checked, so the included layout's own lookups run
      // even when a later view of this layout turns out to be missing.
      M12IncludeContributeTaskTopBinding binding_includeTaskTop = M12IncludeContributeTaskTopBinding.bind(includeTaskTop);

      // Example: if tv_count is absent but the first two lookups succeed, the walk breaks here, id
      // stays R.id.tv_count, and the four remaining views are never looked up.
      id = R.id.tv_count;
      CircleTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TorvalixTextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.view_comment_input;
      FragmentContainerView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      id = R.id.view_count_back;
      ImageView viewCountBack = ViewBindings.findChildViewById(rootView, id);
      if (viewCountBack == null) {
        break missingId;
      }

      id = R.id.view_page;
      FragmentContainerView viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All seven children were found; the cast requires the layout root to be a ConstraintLayout,
      // or ClassCastException is thrown.
      return new M12ActivityContributeTaskBinding((ConstraintLayout) rootView, composeSearchView,
          binding_includeTaskTop, tvCount, tvCountTitle, viewCommentInput, viewCountBack, viewPage);
    }
    // Reached only by a break, with id set to the first missing view's id, which is then turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
