/*
 * Binds l11_view_video_preview, a ConstraintLayout holding a mask ImageView and a PlayerVideoView.
 * inflate builds the tree, and bind resolves view_video_mask before view_video_preview, building
 * the binding only when both are found.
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

import co.torvalix.lib.common.media.video.PlayerVideoView;
import co.torvalix.lib.common.v2.R;

public final class L11ViewVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewVideoMask;

    @NonNull
    public final PlayerVideoView viewVideoPreview;

    private L11ViewVideoPreviewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView viewVideoMask,
                                       @NonNull PlayerVideoView viewVideoPreview) {
        this.rootView = rootView;
        this.viewVideoMask = viewVideoMask;
        this.viewVideoPreview = viewVideoPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent here shapes layout params only, and addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_video_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so it names the failing view on break. With the mask
        // present and the preview missing, the error names view_video_preview. With both missing,
        // only view_video_mask is reported, because the preview lookup never runs.
        missingId:
        {
            id = R.id.view_video_mask;
            ImageView viewVideoMask = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoMask == null) {
                break missingId;
            }

            id = R.id.view_video_preview;
            PlayerVideoView viewVideoPreview = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoPreview == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both children are found, so a missing
            // child is reported ahead of a ClassCastException from a wrong root type.
            return new L11ViewVideoPreviewBinding((ConstraintLayout) rootView, viewVideoMask,
                    viewVideoPreview);
        }
        // The package-qualified resource name of the failing id makes the exception message name
        // the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
