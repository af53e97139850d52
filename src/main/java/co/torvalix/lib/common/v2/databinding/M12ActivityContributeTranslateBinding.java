/*
 * Binds the m12_activity_contribute_translate layout to typed view references. inflate turns the
 * layout resource into a view tree and passes it to bind. bind looks up each required child by id
 * and wraps the two included sub-layouts in their own binding objects. The constructor is private,
 * so an instance comes only from inflate or bind, and every field is set once and stays tied to
 * the tree it was found in.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ActivityContributeTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included media player layout rather than its raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final M12IncludeDialogMediaPlayerBinding includeMedia;

  @NonNull
  public final L10IncludeTopBarBinding includeTopBar;

  @NonNull
  public final LinearLayout llTransDot;

  @NonNull
  public final RecyclerView rvTransList;

  @NonNull
  public final TorvalixTextView tvTransTitle;

  private M12ActivityContributeTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull M12IncludeDialogMediaPlayerBinding includeMedia,
      @NonNull L10IncludeTopBarBinding includeTopBar, @NonNull LinearLayout llTransDot,
      @NonNull RecyclerView rvTransList, @NonNull TorvalixTextView tvTransTitle) {
    this.rootView = rootView;
    this.includeMedia = includeMedia;
    this.includeTopBar = includeTopBar;
    this.llTransDot = llTransDot;
    this.rvTransList = rvTransList;
    this.tvTransTitle = tvTransTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ActivityContributeTranslateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached tree: with a null parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ActivityContributeTranslateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so layout params still come from parent, then adds the view
    // only when asked. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.m12_activity_contribute_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ActivityContributeTranslateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.include_media;
      View includeMedia = ViewBindings.findChildViewById(rootView, id);
      if (includeMedia == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are looked up, so any error it raises
      // surfaces before later views are checked.
      M12IncludeDialogMediaPlayerBinding binding_includeMedia = M12IncludeDialogMediaPlayerBinding.bind(includeMedia);

      id = R.id.include_top_bar;
      View includeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBar == null) {
        break missingId;
      }
      L10IncludeTopBarBinding binding_includeTopBar = L10IncludeTopBarBinding.bind(includeTopBar);

      id = R.id.ll_trans_dot;
      LinearLayout llTransDot = ViewBindings.findChildViewById(rootView, id);
      if (llTransDot == null) {
        break missingId;
      }

      id = R.id.rv_trans_list;
      RecyclerView rvTransList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransList == null) {
        break missingId;
      }

      id = R.id.tv_trans_title;
      TorvalixTextView tvTransTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTitle == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout ends in ClassCastException even when
      // every child was found.
      return new M12ActivityContributeTranslateBinding((ConstraintLayout) rootView,
          binding_includeMedia, binding_includeTopBar, llTransDot, rvTransList, tvTransTitle);
    }
    // Reached only through a break, with id still holding the failed lookup. If ll_trans_dot is
    // absent, for example, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
