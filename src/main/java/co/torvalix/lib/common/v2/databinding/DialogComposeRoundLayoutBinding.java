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
import co.torvalix.lib.common.v2.view.round.RoundFrameLayout;

/**
 * This class holds a reference to one or more Views within a layout file. It is designed to be
 * used as part of a pattern for accessing views, where generated code handles the lookup of
 * views based on their IDs, and the resulting objects are handled by client code.
 */
public final class DialogComposeRoundLayoutBinding implements ViewBinding {
    @NonNull
    private final RoundFrameLayout rootView;

    /**
     * Root view of this binding.
     *
     * @return Root view of this binding.
     */
    @NonNull
    @Override
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogComposeRoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogComposeRoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_compose_round_layout, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view whose only required child is a ComposeView.
     */
    @NonNull
    public static DialogComposeRoundLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This is the same ID that DialogComposeLayoutBinding uses, so both bindings expose
            // the view under the field name dclCompose.
            id = R.id.dcl_compose;
            ComposeView androidComposeView = ViewBindings.findChildViewById(rootView, id);
            if (androidComposeView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RoundFrameLayout.
            return new DialogComposeRoundLayoutBinding((RoundFrameLayout) rootView, androidComposeView);
        }
        // id holds the failed ID, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogComposeRoundLayoutBinding(@NonNull RoundFrameLayout rootView, @NonNull ComposeView androidComposeView) {
        this.rootView = rootView;
        this.dclCompose = androidComposeView;
    }

    @NonNull
    public final ComposeView dclCompose;
}
