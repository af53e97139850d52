/*
 * Binds the views of the m11_activity_youtube_clip layout. Both inflate overloads build the tree
 * and pass its root to bind, which looks up the single required FragmentContainerView and wraps it
 * with the root in an immutable holder, or throws if it is absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class M11ActivityYoutubeClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fcvMaycYoutubeClipVideo;

  private M11ActivityYoutubeClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fcvMaycYoutubeClipVideo) {
    this.rootView = rootView;
    this.fcvMaycYoutubeClipVideo = fcvMaycYoutubeClipVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11ActivityYoutubeClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ActivityYoutubeClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the returned view the layout's own root
    // rather than the parent that bind cannot use.
    View root = inflater.inflate(R.layout.m11_activity_youtube_clip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11ActivityYoutubeClipBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.fcvMaycYoutubeClipVideo;
      FragmentContainerView fcvMaycYoutubeClipVideo = ViewBindings.findChildViewById(rootView, id);
      if (fcvMaycYoutubeClipVideo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new M11ActivityYoutubeClipBinding((ConstraintLayout) rootView, fcvMaycYoutubeClipVideo);
    }
    // Reached only through the break, when id still holds R.id.fcvMaycYoutubeClipVideo, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
