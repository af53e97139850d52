/*
 * Binds l11_view_exoplayer2, a ConstraintLayout that wraps one StyledPlayerView from the ExoPlayer
 * UI library. Inflation leads into bind, which requires the view_player child and throws with its
 * resource name when it is missing.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class L11ViewExoplayer2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView viewPlayer;

    private L11ViewExoplayer2Binding(@NonNull ConstraintLayout rootView,
                                     @NonNull StyledPlayerView viewPlayer) {
        this.rootView = rootView;
        this.viewPlayer = viewPlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewExoplayer2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewExoplayer2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only shapes the layout params here. The view is attached by addView afterwards,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_exoplayer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewExoplayer2Binding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A null from findChildViewById is what triggers the break to the error path, so the
            // binding is never built with an absent player view.
            id = R.id.view_player;
            StyledPlayerView viewPlayer = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayer == null) {
                break missingId;
            }

            // The root is cast only after the player view is found, so a missing view_player is
            // reported before a wrong root type throws ClassCastException.
            return new L11ViewExoplayer2Binding((ConstraintLayout) rootView, viewPlayer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
