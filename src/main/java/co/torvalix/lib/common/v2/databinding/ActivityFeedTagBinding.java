/*
 * Typed view holder for the activity_feed_tag layout, exposing a FragmentContainerView, an
 * ImageView and a TorvalixTextView under a LinearLayout root. inflate creates the tree and hands
 * it to bind, which must find all three children before the binding is built. The fields are final
 * and are set once in the private constructor.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class ActivityFeedTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentFeedTags;

  @NonNull
  public final ImageView ivAftClose;

  @NonNull
  public final TorvalixTextView tvAftTitle;

  private ActivityFeedTagBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentFeedTags, @NonNull ImageView ivAftClose,
      @NonNull TorvalixTextView tvAftTitle) {
    this.rootView = rootView;
    this.fragmentFeedTags = fragmentFeedTags;
    this.ivAftClose = ivAftClose;
    this.tvAftTitle = tvAftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the layout root itself rather than parent. When attachToParent is
    // true, parent must not be null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_feed_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one. If both ivAftClose and
      // tvAftTitle are absent, the exception names ivAftClose, the first one missing.
      id = R.id.fragment_feed_tags;
      FragmentContainerView fragmentFeedTags = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFeedTags == null) {
        break missingId;
      }

      id = R.id.ivAftClose;
      ImageView ivAftClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAftClose == null) {
        break missingId;
      }

      id = R.id.tvAftTitle;
      TorvalixTextView tvAftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAftTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityFeedTagBinding((LinearLayout) rootView, fragmentFeedTags, ivAftClose,
          tvAftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
