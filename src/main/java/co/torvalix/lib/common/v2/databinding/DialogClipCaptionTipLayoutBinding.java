package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.round.RoundTextView;

/**
 * This class holds a reference to one or more Views within a layout file. It is designed to be
 * used as part of a pattern for accessing views, where generated code handles the lookup of
 * views based on their IDs, and the resulting objects are handled by client code.
 */
public final class DialogClipCaptionTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Root view of this binding.
     *
     * @return Root view of this binding.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogClipCaptionTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static DialogClipCaptionTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_clip_caption_tip_layout, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated view whose only required child is tvDcctlOk.
     */
    @NonNull
    public static DialogClipCaptionTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.tvDcctlOk;
            // The lookup searches the descendants of rootView, excluding the root. A view with
            // this ID that is not a RoundTextView throws ClassCastException at this assignment.
            RoundTextView androidViewView = ViewBindings.findChildViewById(rootView, id);
            if (androidViewView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new DialogClipCaptionTipLayoutBinding((LinearLayout) rootView, androidViewView);
        }
        // id holds the ID that failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogClipCaptionTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull RoundTextView androidViewView) {
        this.rootView = rootView;
        this.tvDcctlOk = androidViewView;
    }

    @NonNull
    public final RoundTextView tvDcctlOk;
}
