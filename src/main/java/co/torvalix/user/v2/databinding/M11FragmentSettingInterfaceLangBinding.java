/*
 * Binds the layout R.layout.m11_fragment_setting_interface_lang to typed fields. inflate creates
 * the view tree without attaching it through the inflater, optionally adds it to a parent by hand,
 * and then calls bind. bind looks up the top bar include, the RecyclerView and the save text view
 * in that order. It returns a binding only if all three exist, and otherwise throws a
 * NullPointerException that names the first absent ID.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

/**
 * Holds direct references to views that bind has already resolved, so no lookup by ID is repeated
 * after construction.
 */
public final class M11FragmentSettingInterfaceLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the include's binding, built from the view that has the include tag's ID.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rvInterfaceList;

  @NonNull
  public final TorvalixTextView tvSave;

  private M11FragmentSettingInterfaceLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rvInterfaceList,
      @NonNull TorvalixTextView tvSave) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.rvInterfaceList = rvInterfaceList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingInterfaceLangBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root keeps no layout params from the XML
    // until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInterfaceLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the returned root is the inflated layout root in
    // both cases.
    View root = inflater.inflate(R.layout.m11_fragment_setting_interface_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInterfaceLangBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the return to the error path below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // The top bar include is checked and bound before rv_interface_list is looked up, so a
      // missing include is reported first.
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rv_interface_list;
      // A view found with this ID that is not a RecyclerView raises ClassCastException on this
      // assignment.
      RecyclerView rvInterfaceList = ViewBindings.findChildViewById(rootView, id);
      if (rvInterfaceList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TorvalixTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all three lookups have returned non-null views.
      return new M11FragmentSettingInterfaceLangBinding((ConstraintLayout) rootView,
          binding_includeTopBar, rvInterfaceList, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name, for example one ending in
    // id/rv_interface_list when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
