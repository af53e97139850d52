/*
 * Gives typed access to the ConstraintLayout root of one layout resource and to six children: four
 * TorvalixTextView and two ImageView. Either inflate method creates the view tree and hands the
 * root to bind. bind finds every child by id and builds the instance through the private
 * constructor, or throws at the first child it cannot find. Each inflate or bind call yields a new
 * binding, and no state is shared between instances.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12PopDetailEventTipBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventTipPoint;

  @NonNull
  public final TorvalixTextView tvEventTip;

  @NonNull
  public final TorvalixTextView tvEventTipPoint;

  @NonNull
  public final ImageView viewContent;

  @NonNull
  public final TorvalixTextView viewTabReads;

  @NonNull
  public final TorvalixTextView viewTabSentence;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private M12PopDetailEventTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEventTipPoint, @NonNull TorvalixTextView tvEventTip,
      @NonNull TorvalixTextView tvEventTipPoint, @NonNull ImageView viewContent,
      @NonNull TorvalixTextView viewTabReads, @NonNull TorvalixTextView viewTabSentence) {
    this.rootView = rootView;
    this.ivEventTipPoint = ivEventTipPoint;
    this.tvEventTip = tvEventTip;
    this.tvEventTipPoint = tvEventTipPoint;
    this.viewContent = viewContent;
    this.viewTabReads = viewTabReads;
    this.viewTabSentence = viewTabSentence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12PopDetailEventTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and its root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12PopDetailEventTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means root is always the layout's own top view, which is what bind
    // searches and casts. Passing parent still lets its layout params be generated.
    View root = inflater.inflate(R.layout.m12_pop_detail_event_tip, parent, false);
    // Adding after inflation gives the same attached result as inflating with attach true; a null
    // parent on this path fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12PopDetailEventTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failure can name the missing view.
    int id;
    // For instance, with iv_event_tip_point present and tv_event_tip absent, control leaves after
    // the second lookup with id set to R.id.tv_event_tip, and the four later ids are not searched.
    missingId: {
      id = R.id.iv_event_tip_point;
      ImageView ivEventTipPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTipPoint == null) {
        break missingId;
      }

      id = R.id.tv_event_tip;
      TorvalixTextView tvEventTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTip == null) {
        break missingId;
      }

      id = R.id.tv_event_tip_point;
      TorvalixTextView tvEventTipPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTipPoint == null) {
        break missingId;
      }

      id = R.id.view_content;
      ImageView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_tab_reads;
      TorvalixTextView viewTabReads = ViewBindings.findChildViewById(rootView, id);
      if (viewTabReads == null) {
        break missingId;
      }

      id = R.id.view_tab_sentence;
      TorvalixTextView viewTabSentence = ViewBindings.findChildViewById(rootView, id);
      if (viewTabSentence == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all children were found.
      return new M12PopDetailEventTipBinding((ConstraintLayout) rootView, ivEventTipPoint, tvEventTip,
          tvEventTipPoint, viewContent, viewTabReads, viewTabSentence);
    }
    // Runs only after a break; the resource name makes the message readable instead of showing a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
