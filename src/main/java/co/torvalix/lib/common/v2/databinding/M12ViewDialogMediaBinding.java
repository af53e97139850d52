/*
 * Wraps the dialog media layout so callers reach its children through typed final fields instead
 * of repeated lookups. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an already inflated tree to bind. Both paths end in bind, which resolves each required
 * child once and builds the holder. The two included sub-layouts are each wrapped in their own
 * M12IncludeDialogMediaBinding, so their children are reached through includeMedia and
 * includeOriginalMedia. A missing child makes bind throw instead of returning a partly filled
 * binding.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class M12ViewDialogMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineSmallMedia;

  @NonNull
  public final M12IncludeDialogMediaBinding includeMedia;

  @NonNull
  public final M12IncludeDialogMediaBinding includeOriginalMedia;

  @NonNull
  public final ImageView ivOriginalMask;

  @NonNull
  public final TorvalixTextView tvOriginalLabel;

  @NonNull
  public final ImageView viewMediaFrame;

  @NonNull
  public final CircleLinearLayout viewOriginalMedia;

  private M12ViewDialogMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineSmallMedia, @NonNull M12IncludeDialogMediaBinding includeMedia,
      @NonNull M12IncludeDialogMediaBinding includeOriginalMedia,
      @NonNull ImageView ivOriginalMask, @NonNull TorvalixTextView tvOriginalLabel,
      @NonNull ImageView viewMediaFrame, @NonNull CircleLinearLayout viewOriginalMedia) {
    this.rootView = rootView;
    this.guidelineSmallMedia = guidelineSmallMedia;
    this.includeMedia = includeMedia;
    this.includeOriginalMedia = includeOriginalMedia;
    this.ivOriginalMask = ivOriginalMask;
    this.tvOriginalLabel = tvOriginalLabel;
    this.viewMediaFrame = viewMediaFrame;
    this.viewOriginalMedia = viewOriginalMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static M12ViewDialogMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static M12ViewDialogMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from the root's layout
    // attributes, and false keeps the inflater from attaching the view. Attachment happens below
    // only when asked. With the one-argument overload parent is null, so those attributes get no
    // parent-based params.
    View root = inflater.inflate(R.layout.m12_view_dialog_media, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static M12ViewDialogMediaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline_small_media;
      Guideline guidelineSmallMedia = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSmallMedia == null) {
        break missingId;
      }

      id = R.id.include_media;
      View includeMedia = ViewBindings.findChildViewById(rootView, id);
      if (includeMedia == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before later ids are checked, so an exception
      // from that bind leaves this method before the remaining lookups run.
      M12IncludeDialogMediaBinding binding_includeMedia = M12IncludeDialogMediaBinding.bind(includeMedia);

      id = R.id.include_original_media;
      View includeOriginalMedia = ViewBindings.findChildViewById(rootView, id);
      if (includeOriginalMedia == null) {
        break missingId;
      }
      M12IncludeDialogMediaBinding binding_includeOriginalMedia = M12IncludeDialogMediaBinding.bind(includeOriginalMedia);

      id = R.id.iv_original_mask;
      ImageView ivOriginalMask = ViewBindings.findChildViewById(rootView, id);
      if (ivOriginalMask == null) {
        break missingId;
      }

      id = R.id.tv_original_label;
      TorvalixTextView tvOriginalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalLabel == null) {
        break missingId;
      }

      id = R.id.view_media_frame;
      ImageView viewMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaFrame == null) {
        break missingId;
      }

      id = R.id.view_original_media;
      CircleLinearLayout viewOriginalMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalMedia == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and this happens only after all seven lookups have succeeded.
      return new M12ViewDialogMediaBinding((ConstraintLayout) rootView, guidelineSmallMedia,
          binding_includeMedia, binding_includeOriginalMedia, ivOriginalMask, tvOriginalLabel,
          viewMediaFrame, viewOriginalMedia);
    }
    // This is reached only through break, so id holds the first id in lookup order that was not
    // found. For example, if include_media is missing, the message names it and the later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
