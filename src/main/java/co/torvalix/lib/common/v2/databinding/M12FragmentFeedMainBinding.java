/*
 * Holds typed references to the m12_fragment_feed_main layout: a ConstraintLayout root holding a
 * ComposeView, a FragmentContainerView and a ViewPager2. The inflate overloads build the tree
 * unattached, attach it only on request, and pass it to bind. bind finds the three required
 * children or throws naming the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import co.torvalix.lib.common.v2.R;

public final class M12FragmentFeedMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeShareView;

  @NonNull
  public final FragmentContainerView fragmentTopBar;

  @NonNull
  public final ViewPager2 vpFeedMain;

  private M12FragmentFeedMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeShareView, @NonNull FragmentContainerView fragmentTopBar,
      @NonNull ViewPager2 vpFeedMain) {
    this.rootView = rootView;
    this.composeShareView = composeShareView;
    this.fragmentTopBar = fragmentTopBar;
    this.vpFeedMain = vpFeedMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentFeedMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentFeedMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here, so bind receives the inflated root and
    // never the parent.
    View root = inflater.inflate(R.layout.m12_fragment_feed_main, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentFeedMainBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource id for the error message.
    int id;
    // The three lookups run in field order, and the first null breaks to the shared throw below.
    missingId: {
      id = R.id.compose_share_view;
      ComposeView composeShareView = ViewBindings.findChildViewById(rootView, id);
      if (composeShareView == null) {
        break missingId;
      }

      id = R.id.fragment_top_bar;
      FragmentContainerView fragmentTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTopBar == null) {
        break missingId;
      }

      id = R.id.vp_feed_main;
      ViewPager2 vpFeedMain = ViewBindings.findChildViewById(rootView, id);
      if (vpFeedMain == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // here with ClassCastException.
      return new M12FragmentFeedMainBinding((ConstraintLayout) rootView, composeShareView,
          fragmentTopBar, vpFeedMain);
    }
    // The message carries the qualified name of the failing id, such as one ending in
    // id/vp_feed_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
