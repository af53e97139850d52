/*
 * Holds references to the twelve child views of the m12_item_dialog_read_after_event layout, each
 * found once by id so later code can use the fields directly. inflate builds the view tree and
 * hands its root to bind, and bind can also be called on a root inflated elsewhere. bind returns a
 * binding only after every lookup succeeds. Otherwise it throws and names the first id it could
 * not find, so each public field of an instance is non-null.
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

public final class M12ItemDialogReadAfterEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * groupEnd and groupReward are ConstraintLayout Groups: a visibility set on a Group is applied
   * to every view it references at layout, overriding visibility set on those views one by one.
   */
  @NonNull
  public final Group groupEnd;

  @NonNull
  public final Group groupReward;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TorvalixTextView tvDate;

  @NonNull
  public final TorvalixTextView tvDateLabel;

  @NonNull
  public final TorvalixTextView tvDesc;

  @NonNull
  public final TorvalixTextView tvEndTitle;

  @NonNull
  public final TorvalixTextView tvMoreEvent;

  @NonNull
  public final TorvalixTextView tvPoint;

  @NonNull
  public final TorvalixTextView tvTitle;

  /**
   * viewBack and viewEndBack are typed ImageView, so changing their class in the layout without
   * changing these fields makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewEndBack;

  /**
   * Only bind calls this. Argument order must match the call there, since most parameters are
   * TorvalixTextView and a swap would still compile.
   */
  private M12ItemDialogReadAfterEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupEnd, @NonNull Group groupReward, @NonNull ImageView ivPoint,
      @NonNull TorvalixTextView tvDate, @NonNull TorvalixTextView tvDateLabel,
      @NonNull TorvalixTextView tvDesc, @NonNull TorvalixTextView tvEndTitle,
      @NonNull TorvalixTextView tvMoreEvent, @NonNull TorvalixTextView tvPoint,
      @NonNull TorvalixTextView tvTitle, @NonNull ImageView viewBack, @NonNull ImageView viewEndBack) {
    this.rootView = rootView;
    this.groupEnd = groupEnd;
    this.groupReward = groupReward;
    this.ivPoint = ivPoint;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDesc = tvDesc;
    this.tvEndTitle = tvEndTitle;
    this.tvMoreEvent = tvMoreEvent;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewEndBack = viewEndBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ItemDialogReadAfterEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ItemDialogReadAfterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams from it; attaching is left to addView
    // below, because inflating with attachToRoot true would return the parent, and bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.m12_item_dialog_read_after_event, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ItemDialogReadAfterEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // After a break, id holds the last id assigned, which is the one whose lookup returned null;
    // for example, if tv_desc is absent, the lookups stop there and tv_end_title and the later ids
    // are never searched.
    missingId: {
      id = R.id.group_end;
      Group groupEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupEnd == null) {
        break missingId;
      }

      id = R.id.group_reward;
      Group groupReward = ViewBindings.findChildViewById(rootView, id);
      if (groupReward == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TorvalixTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TorvalixTextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TorvalixTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TorvalixTextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_more_event;
      TorvalixTextView tvMoreEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEvent == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TorvalixTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TorvalixTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_back;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.view_end_back;
      ImageView viewEndBack = ViewBindings.findChildViewById(rootView, id);
      if (viewEndBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another kind of
      // view.
      return new M12ItemDialogReadAfterEventBinding((ConstraintLayout) rootView, groupEnd,
          groupReward, ivPoint, tvDate, tvDateLabel, tvDesc, tvEndTitle, tvMoreEvent, tvPoint,
          tvTitle, viewBack, viewEndBack);
    }
    // getResourceName gives the package:type/name form of the failing id, for instance ending in
    // id/tv_desc, and throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
