/*
 * Inflates or attaches R.layout.m12_item_horizontal_dialog_pack_reading and binds its
 * ConstraintLayout root, one included layout wrapped as M12IncludeReadAfterCoverBinding, and one
 * ImageView. bind finds both IDs in order and throws a NullPointerException naming the first one
 * that is missing.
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

public final class M12ItemHorizontalDialogPackReadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding for the include, not a view.
     */
    @NonNull
    public final M12IncludeReadAfterCoverBinding includeCover;

    @NonNull
    public final ImageView viewFirstPadding;

    private M12ItemHorizontalDialogPackReadingBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull M12IncludeReadAfterCoverBinding includeCover,
                                                      @NonNull ImageView viewFirstPadding) {
        this.rootView = rootView;
        this.includeCover = includeCover;
        this.viewFirstPadding = viewFirstPadding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemHorizontalDialogPackReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemHorizontalDialogPackReadingBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the return value is the new root rather than the parent.
        View root = inflater.inflate(R.layout.m12_item_horizontal_dialog_pack_reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemHorizontalDialogPackReadingBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.include_cover;
            // Found as a plain View and passed to the include's own bind, which resolves the views
            // inside it.
            View includeCover = ViewBindings.findChildViewById(rootView, id);
            if (includeCover == null) {
                break missingId;
            }
            // Runs before view_first_padding is looked up, so the nested binding is built first.
            M12IncludeReadAfterCoverBinding binding_includeCover = M12IncludeReadAfterCoverBinding.bind(includeCover);

            id = R.id.view_first_padding;
            ImageView viewFirstPadding = ViewBindings.findChildViewById(rootView, id);
            if (viewFirstPadding == null) {
                break missingId;
            }

            return new M12ItemHorizontalDialogPackReadingBinding((ConstraintLayout) rootView,
                    binding_includeCover, viewFirstPadding);
        }
        // For example, if include_cover is absent, the first lookup breaks with id set to
        // R.id.include_cover, and the message ends in id/include_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
