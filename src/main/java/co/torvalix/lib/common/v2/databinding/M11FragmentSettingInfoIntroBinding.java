/*
 * Binds the m11_fragment_setting_info_intro layout: an EditText, a save text view and an included
 * top bar, which is wrapped in its own L10IncludeTopBarBinding. inflate builds the tree and defers
 * to bind. bind looks up each required view in a fixed order and stops at the first one missing,
 * then throws NullPointerException with that id's resource name. The resulting holder keeps the
 * root and the found views in final fields and adds no behaviour of its own.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M11FragmentSettingInfoIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputIntro;

  /**
   * Holds the nested binding rather than the raw view, so the views of the included layout are
   * reached through this field.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final TorvalixTextView tvSave;

  private M11FragmentSettingInfoIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputIntro, @NonNull L10IncludeTopBarBinding includeTopBar,
      @NonNull TorvalixTextView tvSave) {
    this.rootView = rootView;
    this.etInputIntro = etInputIntro;
    this.includeTopBar = includeTopBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingInfoIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInfoIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view the layout root; any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.m11_fragment_setting_info_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInfoIntroBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.et_input_intro;
      EditText etInputIntro = ViewBindings.findChildViewById(rootView, id);
      if (etInputIntro == null) {
        break missingId;
      }

      id = R.id.include_top_bar;
      // The include is found as a plain View by the include tag's id and then handed whole to the
      // nested binding's bind.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      // Example: if both the include and tv_save are missing, the break at the include fires first
      // and the message names include_top_bar, because lookups run in this order.
      id = R.id.tv_save;
      TorvalixTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new M11FragmentSettingInfoIntroBinding((ConstraintLayout) rootView, etInputIntro,
          binding_includeTopBar, tvSave);
    }
    // id holds the id of the first view that was not found, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
