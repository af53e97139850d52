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
import co.torvalix.lib.common.v2.viewmodel.youtube.ViewVerticalProgressBar;

/**
 * This class holds a reference to one or more Views within a layout file. It is designed to be
 * used as part of a pattern for accessing views, where generated code handles the lookup of
 * views based on their IDs, and the resulting objects are handled by client code.
 */
public final class ClipVideoItemLayoutBinding implements ViewBinding {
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
    public static ClipVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a view hierarchy from the specified xml resource.
     */
    @NonNull
    public static ClipVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root gets the parent's layout params but no parent
        // yet.
        View root = inflater.inflate(R.layout.clip_video_item_layout, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only required child is waveBar; if it is absent, binding fails with an exception naming
     * it.
     */
    @NonNull
    public static ClipVideoItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.waveBar;
            // The search covers the descendants of rootView, not rootView itself, so the root
            // cannot serve as waveBar. The first match in child order wins.
            ViewVerticalProgressBar waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ClipVideoItemLayoutBinding((LinearLayout) rootView, waveView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private ClipVideoItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ViewVerticalProgressBar waveView) {
        this.rootView = rootView;
        this.waveBar = waveView;
    }

    @NonNull
    public final ViewVerticalProgressBar waveBar;
}
