/*
 * Wraps the layout R.layout.m11_fragment_setting_info_nickname in a typed binding. inflate creates
 * the view tree and passes its root to bind. bind finds four required children in a fixed order:
 * the nickname EditText, the top bar include, the clear ImageView and the save text view. It
 * builds the binding only when all four are present. If any is absent, it throws a
 * NullPointerException naming the first one it could not find.
 */
package co.torvalix.user.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.databinding.L10IncludeTopBarBinding;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.user.v2.R;

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * same views it was built with.
 */
public final class M11FragmentSettingInfoNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputNickname;

  /**
   * Wraps the included top bar layout; its children are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TorvalixTextView tvSave;

  private M11FragmentSettingInfoNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputNickname, @NonNull L10IncludeTopBarBinding includeTopBar,
      @NonNull ImageView ivClear, @NonNull TorvalixTextView tvSave) {
    this.rootView = rootView;
    this.etInputNickname = etInputNickname;
    this.includeTopBar = includeTopBar;
    this.ivClear = ivClear;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M11FragmentSettingInfoNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11FragmentSettingInfoNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own; the parent is used only to create matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.m11_fragment_setting_info_nickname, parent, false);
    // With attachToParent true the parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M11FragmentSettingInfoNicknameBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written, so when both et_input_nickname and tv_save are absent the
    // error names et_input_nickname, because the block is left at the first miss.
    missingId: {
      id = R.id.et_input_nickname;
      // The result is cast to EditText on assignment, so a view with this ID of another type
      // throws ClassCastException instead of reaching the missing-view path.
      EditText etInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickname == null) {
        break missingId;
      }

      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      // Binding the include happens before the next lookup, so any failure inside the top bar
      // binding surfaces ahead of checks on iv_clear and tv_save.
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TorvalixTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // with ClassCastException.
      return new M11FragmentSettingInfoNicknameBinding((ConstraintLayout) rootView, etInputNickname,
          binding_includeTopBar, ivClear, tvSave);
    }
    // id still holds the last ID tried, which is the missing one, and getResourceName turns it
    // into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
