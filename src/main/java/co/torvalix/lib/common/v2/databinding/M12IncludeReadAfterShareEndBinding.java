/*
 * Wraps the m12_include_read_after_share_end layout in a holder of typed, non-null references to
 * its root ConstraintLayout and fourteen child views. Callers either inflate the layout through
 * one of the two inflate overloads or pass a view that is already inflated to bind. Both paths end
 * in bind, which looks up each child by id, fails on the first one that is absent, and only then
 * calls the private constructor. The references never change after construction, so code can read
 * fields such as tvTitle or ivReadUser without null checks.
 */
package co.torvalix.lib.common.v2.databinding;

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

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;

public final class M12IncludeReadAfterShareEndBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding accessor used to place this
   * layout on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupOriginal and groupTitle are ConstraintLayout Group helpers. Setting visibility on a Group
   * applies it to every view the layout lists as its member, so one call shows or hides a whole
   * block.
   */
  @NonNull
  public final Group groupOriginal;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOriginalCountry;

  @NonNull
  public final UserAvatarView ivOriginalUser;

  @NonNull
  public final ImageView ivReadCountry;

  @NonNull
  public final UserAvatarView ivReadUser;

  @NonNull
  public final TorvalixTextView tvOriginalUserName;

  @NonNull
  public final TorvalixTextView tvReadUserName;

  @NonNull
  public final TorvalixTextView tvSimpleTitle;

  @NonNull
  public final TorvalixTextView tvSubtitle;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * viewSplit is declared as TorvalixTextView, so the element with this id must be that class or a
   * subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TorvalixTextView viewSplit;

  /**
   * A nested ConstraintLayout inside the layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout viewTitle;

  /**
   * Private so that instances only come from bind, which has already checked that every argument
   * is non-null.
   */
  private M12IncludeReadAfterShareEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupOriginal, @NonNull Group groupTitle, @NonNull ImageView ivLogo,
      @NonNull ImageView ivOriginalCountry, @NonNull UserAvatarView ivOriginalUser,
      @NonNull ImageView ivReadCountry, @NonNull UserAvatarView ivReadUser,
      @NonNull TorvalixTextView tvOriginalUserName, @NonNull TorvalixTextView tvReadUserName,
      @NonNull TorvalixTextView tvSimpleTitle, @NonNull TorvalixTextView tvSubtitle,
      @NonNull TorvalixTextView tvTitle, @NonNull TorvalixTextView viewSplit,
      @NonNull ConstraintLayout viewTitle) {
    this.rootView = rootView;
    this.groupOriginal = groupOriginal;
    this.groupTitle = groupTitle;
    this.ivLogo = ivLogo;
    this.ivOriginalCountry = ivOriginalCountry;
    this.ivOriginalUser = ivOriginalUser;
    this.ivReadCountry = ivReadCountry;
    this.ivReadUser = ivReadUser;
    this.tvOriginalUserName = tvOriginalUserName;
    this.tvReadUserName = tvReadUserName;
    this.tvSimpleTitle = tvSimpleTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; the caller
   * attaches it to a hierarchy later.
   */
  @NonNull
  public static M12IncludeReadAfterShareEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12IncludeReadAfterShareEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the container. Because
    // attachToRoot is false, the call returns this layout's own root rather than the parent, and
    // that root is what bind needs.
    View root = inflater.inflate(R.layout.m12_include_read_after_share_end, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12IncludeReadAfterShareEndBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds the last id tried when a lookup
    // fails and control breaks out.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view. For example, if iv_logo were
      // missing, groupOriginal and groupTitle would already be found, id would hold R.id.iv_logo,
      // and the error would name that resource.
      id = R.id.group_original;
      // findChildViewById searches the root's children and their descendants, so an id placed on
      // the root element itself would not be found.
      Group groupOriginal = ViewBindings.findChildViewById(rootView, id);
      if (groupOriginal == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_original_country;
      ImageView ivOriginalCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalCountry == null) {
        break missingId;
      }

      id = R.id.iv_original_user;
      UserAvatarView ivOriginalUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalUser == null) {
        break missingId;
      }

      id = R.id.iv_read_country;
      ImageView ivReadCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivReadCountry == null) {
        break missingId;
      }

      id = R.id.iv_read_user;
      UserAvatarView ivReadUser = ViewBindings.findChildViewById(rootView, id);
      if (ivReadUser == null) {
        break missingId;
      }

      id = R.id.tv_original_user_name;
      TorvalixTextView tvOriginalUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalUserName == null) {
        break missingId;
      }

      id = R.id.tv_read_user_name;
      TorvalixTextView tvReadUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReadUserName == null) {
        break missingId;
      }

      id = R.id.tv_simple_title;
      TorvalixTextView tvSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TorvalixTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      TorvalixTextView viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_title;
      ConstraintLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new M12IncludeReadAfterShareEndBinding((ConstraintLayout) rootView, groupOriginal,
          groupTitle, ivLogo, ivOriginalCountry, ivOriginalUser, ivReadCountry, ivReadUser,
          tvOriginalUserName, tvReadUserName, tvSimpleTitle, tvSubtitle, tvTitle, viewSplit,
          viewTitle);
    }
    // Reached only through a break. Turns the failing id into its resource name for a readable
    // message, then throws instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
