/*
 * Binds the m12_activity_app_main layout, exposing a ComposeView, a FrameLayout and a
 * FragmentContainerView under a ConstraintLayout root. Both inflate overloads funnel into bind, so
 * a holder exists only once all three children have been found. Otherwise bind throws
 * NullPointerException naming the first absent id in lookup order.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12ActivityAppMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeAppMain;

  @NonNull
  public final FrameLayout flAppMainRoot;

  @NonNull
  public final FragmentContainerView viewCommentInput;

  private M12ActivityAppMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeAppMain, @NonNull FrameLayout flAppMainRoot,
      @NonNull FragmentContainerView viewCommentInput) {
    this.rootView = rootView;
    this.composeAppMain = composeAppMain;
    this.flAppMainRoot = flAppMainRoot;
    this.viewCommentInput = viewCommentInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while false keeps the return value
    // the root itself instead of the parent.
    View root = inflater.inflate(R.layout.m12_activity_app_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call; the
      // one-argument inflate avoids it by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityAppMainBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.compose_app_main;
      // A view with this id but of another type makes this typed assignment throw
      // ClassCastException rather than reach the null check.
      ComposeView composeAppMain = ViewBindings.findChildViewById(rootView, id);
      if (composeAppMain == null) {
        break missingId;
      }

      id = R.id.fl_app_main_root;
      FrameLayout flAppMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAppMainRoot == null) {
        break missingId;
      }

      id = R.id.view_comment_input;
      FragmentContainerView viewCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentInput == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast still requires the inflated root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new M12ActivityAppMainBinding((ConstraintLayout) rootView, composeAppMain,
          flAppMainRoot, viewCommentInput);
    }
    // id always matches the check that broke out, because each id is assigned just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
