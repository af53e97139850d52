/*
 * Holds typed references to the m12_fragment_feed_main_top_bar layout, whose root LinearLayout is
 * also exposed as motionHomeTopBar, next to one required ComposeView child. inflate builds the
 * tree unattached and passes it to bind, which performs the single lookup.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M12FragmentFeedMainTopBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeChallengeView;

  /**
   * Same object as getRoot: bind assigns the root to this field instead of searching for it.
   */
  @NonNull
  public final LinearLayout motionHomeTopBar;

  private M12FragmentFeedMainTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeChallengeView, @NonNull LinearLayout motionHomeTopBar) {
    this.rootView = rootView;
    this.composeChallengeView = composeChallengeView;
    this.motionHomeTopBar = motionHomeTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12FragmentFeedMainTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12FragmentFeedMainTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, so bind is given the inflated root itself.
    View root = inflater.inflate(R.layout.m12_fragment_feed_main_top_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12FragmentFeedMainTopBarBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; a null result throws straight away with the
    // qualified name of this id.
    int id = R.id.compose_challenge_view;
    ComposeView composeChallengeView = ViewBindings.findChildViewById(rootView, id);
    if (composeChallengeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout motionHomeTopBar = (LinearLayout) rootView;

    return new M12FragmentFeedMainTopBarBinding((LinearLayout) rootView, composeChallengeView,
        motionHomeTopBar);
  }
}
