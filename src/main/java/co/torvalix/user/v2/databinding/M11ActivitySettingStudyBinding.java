/*
 * Binds the study settings layout: a shared top bar include, a RecyclerView list and a save text
 * view under a ConstraintLayout root. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one that is absent. The inflate overloads create the view
 * and pass it to bind.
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

public final class M11ActivitySettingStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TorvalixTextView tvSave;

  private M11ActivitySettingStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull RecyclerView rvList,
      @NonNull TorvalixTextView tvSave) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.rvList = rvList;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static M11ActivitySettingStudyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      // When include_top_bar is absent, the block ends without a break, and the code after it
      // still reports that ID because id was not changed.
      if (includeTopBar != null) {
        L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);
        id = R.id.rv_list;
        RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
          break missingId;
        }

        id = R.id.tv_save;
        TorvalixTextView tvSave = ViewBindings.findChildViewById(rootView, id);
        if (tvSave == null) {
          break missingId;
        }

        // The root is cast only after all three lookups succeed. A root that is not a
        // ConstraintLayout then fails with ClassCastException rather than with the missing-view
        // message.
        return new M11ActivitySettingStudyBinding((ConstraintLayout) rootView, binding_includeTopBar,
            rvList, tvSave);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static M11ActivitySettingStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M11ActivitySettingStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.m11_activity_setting_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
