/*
 * Gives typed access to the views of the settings about layout: an included top bar, exposed
 * through its own binding, and seven text rows. The inflate overloads inflate the layout and pass
 * its root to bind. Bind finds each view by id in order and throws with the resource name of the
 * first view that is absent. The root is a ConstraintLayout.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSettingAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included top bar rather than its raw view, so callers reach that
   * layout's children through it.
   */
  @NonNull
  public final L10IncludeTopBarBinding mfsaIncludeTopBar;

  @NonNull
  public final TorvalixTextView tvItemAboutCodeOfConduct;

  @NonNull
  public final TorvalixTextView tvItemCaptainCall;

  @NonNull
  public final TorvalixTextView tvItemContact;

  @NonNull
  public final TorvalixTextView tvItemPrivacy;

  @NonNull
  public final TorvalixTextView tvItemTerms;

  @NonNull
  public final TorvalixTextView tvItemTermsPoint;

  @NonNull
  public final TorvalixTextView tvItemVipSubscriptions;

  private M11FragmentSettingAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding mfsaIncludeTopBar,
      @NonNull TorvalixTextView tvItemAboutCodeOfConduct, @NonNull TorvalixTextView tvItemCaptainCall,
      @NonNull TorvalixTextView tvItemContact, @NonNull TorvalixTextView tvItemPrivacy,
      @NonNull TorvalixTextView tvItemTerms, @NonNull TorvalixTextView tvItemTermsPoint,
      @NonNull TorvalixTextView tvItemVipSubscriptions) {
    this.rootView = rootView;
    this.mfsaIncludeTopBar = mfsaIncludeTopBar;
    this.tvItemAboutCodeOfConduct = tvItemAboutCodeOfConduct;
    this.tvItemCaptainCall = tvItemCaptainCall;
    this.tvItemContact = tvItemContact;
    this.tvItemPrivacy = tvItemPrivacy;
    this.tvItemTerms = tvItemTerms;
    this.tvItemTermsPoint = tvItemTermsPoint;
    this.tvItemVipSubscriptions = tvItemVipSubscriptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent; the parent only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.m11_fragment_setting_about, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mfsa_include_top_bar;
      // The include is looked up as a plain View because its inner views are resolved by its own
      // binding class, not by this one.
      View mfsaIncludeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mfsaIncludeTopBar == null) {
        break missingId;
      }
      // Wrapped right after it is found and before the text rows are checked, so this call runs
      // even when a later lookup then fails.
      L10IncludeTopBarBinding binding_mfsaIncludeTopBar = L10IncludeTopBarBinding.bind(mfsaIncludeTopBar);

      id = R.id.tv_item_about_code_of_conduct;
      TorvalixTextView tvItemAboutCodeOfConduct = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAboutCodeOfConduct == null) {
        break missingId;
      }

      id = R.id.tv_item_captain_call;
      TorvalixTextView tvItemCaptainCall = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCaptainCall == null) {
        break missingId;
      }

      id = R.id.tv_item_contact;
      TorvalixTextView tvItemContact = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContact == null) {
        break missingId;
      }

      id = R.id.tv_item_privacy;
      TorvalixTextView tvItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_item_terms;
      TorvalixTextView tvItemTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTerms == null) {
        break missingId;
      }

      id = R.id.tv_item_terms_point;
      TorvalixTextView tvItemTermsPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTermsPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_vip_subscriptions;
      TorvalixTextView tvItemVipSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVipSubscriptions == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new M11FragmentSettingAboutBinding((ConstraintLayout) rootView,
          binding_mfsaIncludeTopBar, tvItemAboutCodeOfConduct, tvItemCaptainCall, tvItemContact,
          tvItemPrivacy, tvItemTerms, tvItemTermsPoint, tvItemVipSubscriptions);
    }
    // id holds the first lookup that failed, for example tv_item_privacy if the four lookups
    // before it succeeded, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
