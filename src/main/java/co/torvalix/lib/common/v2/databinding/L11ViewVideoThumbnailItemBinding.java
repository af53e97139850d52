/*
 * Binds l11_view_video_thumbnail_item, a ConstraintLayout wrapping one thumbnail ImageView.
 * inflate creates the tree and optionally attaches it, then bind looks up view_thumbnail and
 * either returns a binding or throws naming that id.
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

public final class L11ViewVideoThumbnailItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView viewThumbnail;

    private L11ViewVideoThumbnailItemBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ImageView viewThumbnail) {
        this.rootView = rootView;
        this.viewThumbnail = viewThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewVideoThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewVideoThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the root gets layout params matching the
        // parent's type but stays detached. The one-argument overload passes null, so no parent
        // params apply, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_video_thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewVideoThumbnailItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.view_thumbnail;
            ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (viewThumbnail == null) {
                break missingId;
            }

            // The root is cast only after view_thumbnail is found, so a missing child is reported
            // before a wrong root type throws ClassCastException.
            return new L11ViewVideoThumbnailItemBinding((ConstraintLayout) rootView, viewThumbnail);
        }
        // The message carries the package-qualified resource name of view_thumbnail rather than
        // its raw int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
