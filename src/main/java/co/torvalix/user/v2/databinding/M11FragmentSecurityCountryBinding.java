/*
 * Binds the layout m11_fragment_security_country to typed fields for its back image, list, save
 * text and title. Either inflate method inflates that layout and passes the root to bind. bind
 * finds each of the four required views by id under the root and builds the object only when all
 * are present. Otherwise it throws an exception naming the first missing view.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSecurityCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TorvalixTextView tvCountrySave;

  @NonNull
  public final TorvalixTextView tvTitle;

  private M11FragmentSecurityCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBack, @NonNull RecyclerView rvList,
      @NonNull TorvalixTextView tvCountrySave, @NonNull TorvalixTextView tvTitle) {
    this.rootView = rootView;
    this.ivTopBack = ivTopBack;
    this.rvList = rvList;
    this.tvCountrySave = tvCountrySave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSecurityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSecurityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater. With a true attachToParent and a null parent, the
    // call fails at addView below.
    View root = inflater.inflate(R.layout.m11_fragment_security_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSecurityCountryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in field order and stop at the first failure. If rv_list is absent, id still
    // holds R.id.rv_list when control leaves the block, and the two later lookups are skipped.
    missingId: {
      id = R.id.iv_top_back;
      ImageView ivTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_country_save;
      TorvalixTextView tvCountrySave = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrySave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout, even
      // when all four children were found.
      return new M11FragmentSecurityCountryBinding((ConstraintLayout) rootView, ivTopBack, rvList,
          tvCountrySave, tvTitle);
    }
    // Reached only by a break. The resource name replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
