/*
 * Binds the settings-screen layout R.layout.m11_fragment_setting to typed references: a top bar
 * include and fifteen text views under a LinearLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on a view that is already
 * inflated. bind looks up every id and hands the views to the private constructor, which stores
 * them in public final fields. A single missing id makes bind throw, so it never returns a partly
 * filled binding, and every instance holds non-null references to all sixteen views.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

public final class M11FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included top bar, not its raw view, so the top bar's own views
   * are reached through this object.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBarSettingFragment;

  @NonNull
  public final TorvalixTextView tvItemAbout;

  @NonNull
  public final TorvalixTextView tvItemAdmin;

  @NonNull
  public final TorvalixTextView tvItemAsserts;

  @NonNull
  public final TorvalixTextView tvItemCache;

  @NonNull
  public final TorvalixTextView tvItemDiamond;

  @NonNull
  public final TorvalixTextView tvItemInfo;

  @NonNull
  public final TorvalixTextView tvItemInterface;

  @NonNull
  public final TorvalixTextView tvItemNotification;

  @NonNull
  public final TorvalixTextView tvItemPoint;

  @NonNull
  public final TorvalixTextView tvItemReferrer;

  @NonNull
  public final TorvalixTextView tvItemSecurity;

  @NonNull
  public final TorvalixTextView tvItemSwitch;

  @NonNull
  public final TorvalixTextView tvItemVip;

  @NonNull
  public final TorvalixTextView tvTextCache;

  @NonNull
  public final TorvalixTextView tvTextVersion;

  private M11FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBarSettingFragment,
      @NonNull TorvalixTextView tvItemAbout, @NonNull TorvalixTextView tvItemAdmin,
      @NonNull TorvalixTextView tvItemAsserts, @NonNull TorvalixTextView tvItemCache,
      @NonNull TorvalixTextView tvItemDiamond, @NonNull TorvalixTextView tvItemInfo,
      @NonNull TorvalixTextView tvItemInterface, @NonNull TorvalixTextView tvItemNotification,
      @NonNull TorvalixTextView tvItemPoint, @NonNull TorvalixTextView tvItemReferrer,
      @NonNull TorvalixTextView tvItemSecurity, @NonNull TorvalixTextView tvItemSwitch,
      @NonNull TorvalixTextView tvItemVip, @NonNull TorvalixTextView tvTextCache,
      @NonNull TorvalixTextView tvTextVersion) {
    this.rootView = rootView;
    this.includeTopBarSettingFragment = includeTopBarSettingFragment;
    this.tvItemAbout = tvItemAbout;
    this.tvItemAdmin = tvItemAdmin;
    this.tvItemAsserts = tvItemAsserts;
    this.tvItemCache = tvItemCache;
    this.tvItemDiamond = tvItemDiamond;
    this.tvItemInfo = tvItemInfo;
    this.tvItemInterface = tvItemInterface;
    this.tvItemNotification = tvItemNotification;
    this.tvItemPoint = tvItemPoint;
    this.tvItemReferrer = tvItemReferrer;
    this.tvItemSecurity = tvItemSecurity;
    this.tvItemSwitch = tvItemSwitch;
    this.tvItemVip = tvItemVip;
    this.tvTextCache = tvTextCache;
    this.tvTextVersion = tvTextVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the inflated root are not resolved against any
    // container; the three-argument overload supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // instead of the layout's root, and bind must receive the layout's root; the addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.m11_fragment_setting, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // absent view; for example, if tv_item_admin and tv_text_version are both missing, the checks
    // stop at tv_item_admin and tv_text_version is never looked up.
    missingId: {
      id = R.id.include_top_bar_setting_fragment;
      // Kept as a plain View because only the include's root is needed; the top bar binding wraps
      // it on the next step.
      View includeTopBarSettingFragment = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBarSettingFragment == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBarSettingFragment = L10IncludeTopBarBinding.bind(includeTopBarSettingFragment);

      id = R.id.tv_item_about;
      // Assigning the found view to TorvalixTextView casts it, so a view with this id but a
      // different class fails with ClassCastException instead of breaking out to the missing-view
      // error.
      TorvalixTextView tvItemAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAbout == null) {
        break missingId;
      }

      id = R.id.tv_item_admin;
      TorvalixTextView tvItemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAdmin == null) {
        break missingId;
      }

      id = R.id.tv_item_asserts;
      TorvalixTextView tvItemAsserts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAsserts == null) {
        break missingId;
      }

      id = R.id.tv_item_cache;
      TorvalixTextView tvItemCache = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCache == null) {
        break missingId;
      }

      id = R.id.tv_item_diamond;
      TorvalixTextView tvItemDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDiamond == null) {
        break missingId;
      }

      id = R.id.tv_item_info;
      TorvalixTextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tv_item_interface;
      TorvalixTextView tvItemInterface = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInterface == null) {
        break missingId;
      }

      id = R.id.tv_item_notification;
      TorvalixTextView tvItemNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotification == null) {
        break missingId;
      }

      id = R.id.tv_item_point;
      TorvalixTextView tvItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPoint == null) {
        break missingId;
      }

      id = R.id.tv_item_referrer;
      TorvalixTextView tvItemReferrer = ViewBindings.findChildViewById(rootView, id);
      if (tvItemReferrer == null) {
        break missingId;
      }

      id = R.id.tv_item_security;
      TorvalixTextView tvItemSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSecurity == null) {
        break missingId;
      }

      id = R.id.tv_item_switch;
      TorvalixTextView tvItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_item_vip;
      TorvalixTextView tvItemVip = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVip == null) {
        break missingId;
      }

      id = R.id.tv_text_cache;
      TorvalixTextView tvTextCache = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCache == null) {
        break missingId;
      }

      id = R.id.tv_text_version;
      TorvalixTextView tvTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTextVersion == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new M11FragmentSettingBinding((LinearLayout) rootView, binding_includeTopBarSettingFragment,
          tvItemAbout, tvItemAdmin, tvItemAsserts, tvItemCache, tvItemDiamond, tvItemInfo,
          tvItemInterface, tvItemNotification, tvItemPoint, tvItemReferrer, tvItemSecurity,
          tvItemSwitch, tvItemVip, tvTextCache, tvTextVersion);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // identifies the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever sees a binding with a null field; a layout edit that drops
    // or renames one of these ids shows up on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
