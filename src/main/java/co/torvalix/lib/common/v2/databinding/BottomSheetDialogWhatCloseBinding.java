package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.round.RoundLinearLayout;

/**
 * This class holds a reference to one or more Views within a layout file. It is designed to be
 * used as part of a pattern for accessing views, where generated code handles the lookup of
 * views based on their IDs, and the resulting objects are handled by client code.
 */
public final class BottomSheetDialogWhatCloseBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;

    /**
     * Root view of this binding.
     *
     * @return Root view of this binding.
     */
    @NonNull
    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static BottomSheetDialogWhatCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static BottomSheetDialogWhatCloseBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_what_close, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in the order compose, close, what. The first one missing ends the search,
     * so the exception names only that view even if later ones are missing too.
     */
    @NonNull
    public static BottomSheetDialogWhatCloseBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is reassigned before each lookup, so on break it names exactly the view that was
            // not found.
            id = R.id.bsdCompose;
            ComposeView androidComposeView = ViewBindings.findChildViewById(rootView, id);
            if (androidComposeView == null) {
                break missingId;
            }

            id = R.id.bsdIvClose;
            // The result is cast to ImageView at this assignment; a view of another class with
            // this ID throws ClassCastException here.
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.bsdIvWhat;
            ImageView bsdIvWhat = ViewBindings.findChildViewById(rootView, id);
            if (bsdIvWhat == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RoundLinearLayout.
            return new BottomSheetDialogWhatCloseBinding((RoundLinearLayout) rootView, androidComposeView, closeButton, bsdIvWhat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private BottomSheetDialogWhatCloseBinding(@NonNull RoundLinearLayout rootView, @NonNull ComposeView androidComposeView, @NonNull ImageView closeButton, @NonNull ImageView bsdIvWhat) {
        this.rootView = rootView;
        this.bsdCompose = androidComposeView;
        this.bsdIvClose = closeButton;
        this.bsdIvWhat = bsdIvWhat;
    }

    @NonNull
    public final ComposeView bsdCompose;
    @NonNull
    public final ImageView bsdIvClose;
    @NonNull
    public final ImageView bsdIvWhat;
}
