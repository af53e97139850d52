/*
 * Binds l11_view_video_thumbnail, a ConstraintLayout holding a RecyclerView for the thumbnail list
 * and a ProgressBar for loading. Either inflate overload creates the tree and defers to bind,
 * which requires both children and throws naming the first one absent.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

public final class L11ViewVideoThumbnailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView viewThumbnailList;

    @NonNull
    public final ProgressBar viewThumbnailLoading;

    private L11ViewVideoThumbnailBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RecyclerView viewThumbnailList,
                                         @NonNull ProgressBar viewThumbnailLoading) {
        this.rootView = rootView;
        this.viewThumbnailList = viewThumbnailList;
        this.viewThumbnailLoading = viewThumbnailLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewVideoThumbnailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only, and attaching is done by addView afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_video_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewVideoThumbnailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id naming the failing child. If
        // view_thumbnail_list is missing, the error names it and view_thumbnail_loading is never
        // looked up, even if it is missing too.
        missingId:
        {
            id = R.id.view_thumbnail_list;
            RecyclerView viewThumbnailList = ViewBindings.findChildViewById(rootView, id);
            if (viewThumbnailList == null) {
                break missingId;
            }

            id = R.id.view_thumbnail_loading;
            ProgressBar viewThumbnailLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewThumbnailLoading == null) {
                break missingId;
            }

            // The root cast runs after both lookups succeed, so a missing child is reported before
            // a wrong root type would throw ClassCastException.
            return new L11ViewVideoThumbnailBinding((ConstraintLayout) rootView, viewThumbnailList,
                    viewThumbnailLoading);
        }
        // getResourceName converts the failing int id into its package-qualified name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
