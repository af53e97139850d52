/*
 * Binds the l10_dialog_language_native layout, a list dialog with a search box, to nine typed
 * fields: an EditText for input, a Guideline, three ImageViews, a RecyclerView and three
 * TorvalixTextViews. Either inflate overload builds the tree and passes its root to bind, which
 * resolves all nine ids in order before calling the private constructor, so every field is
 * non-null once an instance exists. The binding holds nothing beyond these references and sets no
 * text, listeners or adapter on any of them.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class L10DialogLanguageNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  /**
   * A Guideline is a ConstraintLayout helper view that marks a position; bind looks it up like any
   * other child, and it must exist for bind to succeed.
   */
  @NonNull
  public final Guideline guidelineList;

  @NonNull
  public final ImageView ivListClose;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TorvalixTextView tvListAffirm;

  @NonNull
  public final TorvalixTextView tvListSubtitle;

  @NonNull
  public final TorvalixTextView tvListTitle;

  /**
   * Declared as ImageView, so the typed lookup in bind casts whatever view carries view_list_back;
   * a different widget type there fails with ClassCastException at that assignment rather than
   * being reported as missing.
   */
  @NonNull
  public final ImageView viewListBack;

  private L10DialogLanguageNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchInput, @NonNull Guideline guidelineList,
      @NonNull ImageView ivListClose, @NonNull ImageView ivSearchIcon,
      @NonNull RecyclerView rvList, @NonNull TorvalixTextView tvListAffirm,
      @NonNull TorvalixTextView tvListSubtitle, @NonNull TorvalixTextView tvListTitle,
      @NonNull ImageView viewListBack) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.guidelineList = guidelineList;
    this.ivListClose = ivListClose;
    this.ivSearchIcon = ivSearchIcon;
    this.rvList = rvList;
    this.tvListAffirm = tvListAffirm;
    this.tvListSubtitle = tvListSubtitle;
    this.tvListTitle = tvListTitle;
    this.viewListBack = viewListBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static L10DialogLanguageNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static L10DialogLanguageNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params here;
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.l10_dialog_language_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static L10DialogLanguageNativeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The nine lookups run in field order, starting at et_search_input. The id variable is
    // overwritten before each one, so after a break it names exactly the lookup that returned
    // null; for example, a layout without rv_list reports rv_list even if later ids are also
    // absent.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.guideline_list;
      Guideline guidelineList = ViewBindings.findChildViewById(rootView, id);
      if (guidelineList == null) {
        break missingId;
      }

      id = R.id.iv_list_close;
      ImageView ivListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivListClose == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_list_affirm;
      TorvalixTextView tvListAffirm = ViewBindings.findChildViewById(rootView, id);
      if (tvListAffirm == null) {
        break missingId;
      }

      id = R.id.tv_list_subtitle;
      TorvalixTextView tvListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TorvalixTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.view_list_back;
      ImageView viewListBack = ViewBindings.findChildViewById(rootView, id);
      if (viewListBack == null) {
        break missingId;
      }

      return new L10DialogLanguageNativeBinding((ConstraintLayout) rootView, etSearchInput,
          guidelineList, ivListClose, ivSearchIcon, rvList, tvListAffirm, tvListSubtitle,
          tvListTitle, viewListBack);
    }
    // If the id cannot be resolved, getResourceName throws Resources.NotFoundException, and that
    // exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
