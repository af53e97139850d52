package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class BottomSheetDialogDrawBinding implements ViewBinding {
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
    public static BottomSheetDialogDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static BottomSheetDialogDrawBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params.
        // Attaching is done separately below, so this call never attaches by itself.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_draw, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view. Throws ClassCastException if rootView is not a
     * RoundLinearLayout.
     */
    @NonNull
    public static BottomSheetDialogDrawBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.bsddCompose;
            ComposeView androidComposeView = ViewBindings.findChildViewById(rootView, id);
            if (androidComposeView == null) {
                break missingId;
            }

            return new BottomSheetDialogDrawBinding((RoundLinearLayout) rootView, androidComposeView);
        }
        // id still holds the ID whose lookup failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private BottomSheetDialogDrawBinding(@NonNull RoundLinearLayout rootView, @NonNull ComposeView androidComposeView) {
        this.rootView = rootView;
        this.bsddCompose = androidComposeView;
    }

    @NonNull
    public final ComposeView bsddCompose;
}
