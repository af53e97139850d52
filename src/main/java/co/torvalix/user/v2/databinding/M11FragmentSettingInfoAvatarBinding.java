/*
 * Binds the avatar-editing layout R.layout.m11_fragment_setting_info_avatar, whose
 * ConstraintLayout root holds a top bar include, an ImageView and two text views. Both inflate
 * overloads inflate the layout without attaching it and pass its root to bind, which returns a
 * binding only when all four views are found.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSettingInfoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TorvalixTextView mfsiaTvSave;

  @NonNull
  public final TorvalixTextView tvChange;

  private M11FragmentSettingInfoAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivImg,
      @NonNull TorvalixTextView mfsiaTvSave, @NonNull TorvalixTextView tvChange) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.ivImg = ivImg;
    this.mfsiaTvSave = mfsiaTvSave;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingInfoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInfoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, which is
    // what bind needs; the attaching below is explicit and requires a non-null parent.
    View root = inflater.inflate(R.layout.m11_fragment_setting_info_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInfoAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in this order: top bar, ivImg, mfsiaTvSave, tvChange. The first missing one
    // breaks out with id still holding its value for the message.
    missingId: {
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding so the top bar's views are reached
      // through includeTopBar.
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mfsia_tv_save;
      TorvalixTextView mfsiaTvSave = ViewBindings.findChildViewById(rootView, id);
      if (mfsiaTvSave == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TorvalixTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new M11FragmentSettingInfoAvatarBinding((ConstraintLayout) rootView, binding_includeTopBar,
          ivImg, mfsiaTvSave, tvChange);
    }
    // Converts the id to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
