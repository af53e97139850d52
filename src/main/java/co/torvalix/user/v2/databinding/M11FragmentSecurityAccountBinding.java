/*
 * Wraps the layout m11_fragment_security_account in typed references to its views, so callers
 * reach each one without their own lookups. Either inflate method inflates that layout and hands
 * the root to bind. bind can also be called directly on a root inflated elsewhere. bind looks up
 * every required id under the root in a fixed order and builds the object only once all are found,
 * so each public field is non-null on any instance that exists. The top bar is exposed as its own
 * nested binding rather than as a raw view.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

/**
 * Instances are fixed holders. Every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class M11FragmentSecurityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupFacebook;

  @NonNull
  public final Group groupGoogle;

  /**
   * Holds a binding over the included top bar, not the included view itself, so that bar's
   * children are reached through the nested object's fields.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivIconCny;

  @NonNull
  public final ImageView ivIconKrw;

  @NonNull
  public final ImageView ivIconUsd;

  @NonNull
  public final TorvalixTextView tvDeleteAccount;

  @NonNull
  public final TorvalixTextView tvItemCny;

  @NonNull
  public final TorvalixTextView tvItemFacebook;

  @NonNull
  public final TorvalixTextView tvItemGoogle;

  @NonNull
  public final TorvalixTextView tvItemKrw;

  @NonNull
  public final TorvalixTextView tvItemMobile;

  @NonNull
  public final TorvalixTextView tvItemUsd;

  @NonNull
  public final TorvalixTextView tvItemWechat;

  @NonNull
  public final TorvalixTextView tvTextCny;

  @NonNull
  public final TorvalixTextView tvTextFacebook;

  @NonNull
  public final TorvalixTextView tvTextGoogle;

  @NonNull
  public final TorvalixTextView tvTextKrw;

  @NonNull
  public final TorvalixTextView tvTextMobile;

  @NonNull
  public final TorvalixTextView tvTextUsd;

  @NonNull
  public final TorvalixTextView tvTextWechat;

  @NonNull
  public final TorvalixTextView tvWithdrawTitle;

  /**
   * Stores views that bind has already found. It performs no checks of its own, so it must only be
   * reached after every lookup has succeeded.
   */
  private M11FragmentSecurityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFacebook, @NonNull Group groupGoogle,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull ImageView ivIconCny,
      @NonNull ImageView ivIconKrw, @NonNull ImageView ivIconUsd,
      @NonNull TorvalixTextView tvDeleteAccount, @NonNull TorvalixTextView tvItemCny,
      @NonNull TorvalixTextView tvItemFacebook, @NonNull TorvalixTextView tvItemGoogle,
      @NonNull TorvalixTextView tvItemKrw, @NonNull TorvalixTextView tvItemMobile,
      @NonNull TorvalixTextView tvItemUsd, @NonNull TorvalixTextView tvItemWechat,
      @NonNull TorvalixTextView tvTextCny, @NonNull TorvalixTextView tvTextFacebook,
      @NonNull TorvalixTextView tvTextGoogle, @NonNull TorvalixTextView tvTextKrw,
      @NonNull TorvalixTextView tvTextMobile, @NonNull TorvalixTextView tvTextUsd,
      @NonNull TorvalixTextView tvTextWechat, @NonNull TorvalixTextView tvWithdrawTitle) {
    this.rootView = rootView;
    this.groupFacebook = groupFacebook;
    this.groupGoogle = groupGoogle;
    this.includeTopBar = includeTopBar;
    this.ivIconCny = ivIconCny;
    this.ivIconKrw = ivIconKrw;
    this.ivIconUsd = ivIconUsd;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvItemCny = tvItemCny;
    this.tvItemFacebook = tvItemFacebook;
    this.tvItemGoogle = tvItemGoogle;
    this.tvItemKrw = tvItemKrw;
    this.tvItemMobile = tvItemMobile;
    this.tvItemUsd = tvItemUsd;
    this.tvItemWechat = tvItemWechat;
    this.tvTextCny = tvTextCny;
    this.tvTextFacebook = tvTextFacebook;
    this.tvTextGoogle = tvTextGoogle;
    this.tvTextKrw = tvTextKrw;
    this.tvTextMobile = tvTextMobile;
    this.tvTextUsd = tvTextUsd;
    this.tvTextWechat = tvTextWechat;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance that bind cast and stored. Repeated calls never
    // re-inflate or look anything up.
    return rootView;
  }

  @NonNull
  public static M11FragmentSecurityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSecurityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it. Attaching is always
    // left false here and done separately below.
    View root = inflater.inflate(R.layout.m11_fragment_security_account, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths get the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static M11FragmentSecurityAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report after it.
    // Reaching the return inside means every view was found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the view that was
      // missing. Lookups stop at the first miss. For example, if tv_item_krw (the eleventh of
      // twenty-two) is absent, the eleven lookups after it never run and the report names
      // tv_item_krw.
      id = R.id.group_facebook;
      Group groupFacebook = ViewBindings.findChildViewById(rootView, id);
      if (groupFacebook == null) {
        break missingId;
      }

      id = R.id.group_google;
      Group groupGoogle = ViewBindings.findChildViewById(rootView, id);
      if (groupGoogle == null) {
        break missingId;
      }

      id = R.id.include_top_bar;
      // The include is fetched as a plain View because only its id matters here. It is then handed
      // to the top bar's own binding.
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. Any exception it throws propagates
      // directly and is not turned into this method's missing-view report.
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_icon_cny;
      ImageView ivIconCny = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCny == null) {
        break missingId;
      }

      id = R.id.iv_icon_krw;
      ImageView ivIconKrw = ViewBindings.findChildViewById(rootView, id);
      if (ivIconKrw == null) {
        break missingId;
      }

      id = R.id.iv_icon_usd;
      ImageView ivIconUsd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconUsd == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TorvalixTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_item_cny;
      TorvalixTextView tvItemCny = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCny == null) {
        break missingId;
      }

      id = R.id.tv_item_facebook;
      TorvalixTextView tvItemFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFacebook == null) {
        break missingId;
      }

      id = R.id.tv_item_google;
      TorvalixTextView tvItemGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGoogle == null) {
        break missingId;
      }

      id = R.id.tv_item_krw;
      TorvalixTextView tvItemKrw = ViewBindings.findChildViewById(rootView, id);
      if (tvItemKrw == null) {
        break missingId;
      }

      id = R.id.tv_item_mobile;
      TorvalixTextView tvItemMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMobile == null) {
        break missingId;
      }

      id = R.id.tv_item_usd;
      TorvalixTextView tvItemUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUsd == null) {
        break missingId;
      }

      id = R.id.tv_item_wechat;
      TorvalixTextView tvItemWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvItemWechat == null) {
        break missingId;
      }

      id = R.id.tv_text_cny;
      TorvalixTextView tvTextCny = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCny == null) {
        break missingId;
      }

      id = R.id.tv_text_facebook;
      TorvalixTextView tvTextFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvTextFacebook == null) {
        break missingId;
      }

      id = R.id.tv_text_google;
      TorvalixTextView tvTextGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGoogle == null) {
        break missingId;
      }

      id = R.id.tv_text_krw;
      TorvalixTextView tvTextKrw = ViewBindings.findChildViewById(rootView, id);
      if (tvTextKrw == null) {
        break missingId;
      }

      id = R.id.tv_text_mobile;
      TorvalixTextView tvTextMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTextMobile == null) {
        break missingId;
      }

      id = R.id.tv_text_usd;
      TorvalixTextView tvTextUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUsd == null) {
        break missingId;
      }

      id = R.id.tv_text_wechat;
      TorvalixTextView tvTextWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextWechat == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TorvalixTextView tvWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. A root of another
      // type fails here with a ClassCastException, even though every child was found.
      return new M11FragmentSecurityAccountBinding((ConstraintLayout) rootView, groupFacebook,
          groupGoogle, binding_includeTopBar, ivIconCny, ivIconKrw, ivIconUsd, tvDeleteAccount,
          tvItemCny, tvItemFacebook, tvItemGoogle, tvItemKrw, tvItemMobile, tvItemUsd, tvItemWechat,
          tvTextCny, tvTextFacebook, tvTextGoogle, tvTextKrw, tvTextMobile, tvTextUsd, tvTextWechat,
          tvWithdrawTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
