/*
 * Typed view holder for activity_set_user_intro, whose root is itself the FragmentContainerView
 * exposed as settingMain, so bind needs no child lookup and cannot report a missing view.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import co.torvalix.lib.common.v2.R;

public final class ActivitySetUserIntroBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView settingMain;

  private ActivitySetUserIntroBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView settingMain) {
    this.rootView = rootView;
    this.settingMain = settingMain;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes false so the returned root is the container itself.
    View root = inflater.inflate(R.layout.activity_set_user_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserIntroBinding bind(@NonNull View rootView) {
    // Besides a bad cast, the only failure is a null root, reported as a NullPointerException with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot() and settingMain return the same object; a root of any other type throws
    // ClassCastException here.
    FragmentContainerView settingMain = (FragmentContainerView) rootView;

    return new ActivitySetUserIntroBinding((FragmentContainerView) rootView, settingMain);
  }
}
