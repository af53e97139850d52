/*
 * Gives typed access to the views of the layout R.layout.m11_fragment_setting_info_country.
 * inflate builds the view tree and hands its root to bind. bind looks up the top bar include, the
 * RecyclerView and the save text view, and stores each in a final field. A binding object exists
 * only after every lookup has succeeded, so callers can use each field without a null check. A
 * missing view ends bind with a NullPointerException that names it.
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

public final class M11FragmentSettingInfoCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the include's own binding rather than a plain View, so the top bar's inner views are
   * reached through it.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rvCountryList;

  @NonNull
  public final TorvalixTextView tvSave;

  /**
   * Private, so instances come only from bind, after every view it takes has been found.
   */
  private M11FragmentSettingInfoCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rvCountryList,
      @NonNull TorvalixTextView tvSave) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.rvCountryList = rvCountryList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static M11FragmentSettingInfoCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInfoCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching happens by hand below. With a null parent, the root's layout params from the XML
    // are not applied.
    View root = inflater.inflate(R.layout.m11_fragment_setting_info_country, parent, false);
    // Passing true with a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInfoCountryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the code after the block reports that exact view.
    missingId: {
      id = R.id.include_top_bar;
      // The view found here carries the include tag's ID and is handed to the top bar binding's
      // own bind.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.rv_country_list;
      // findChildViewById is generic, so a view with this ID but of a different class fails here
      // with ClassCastException, not with the missing-view error.
      RecyclerView rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TorvalixTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new M11FragmentSettingInfoCountryBinding((ConstraintLayout) rootView,
          binding_includeTopBar, rvCountryList, tvSave);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing list reads as
    // "...:id/rv_country_list" at the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
