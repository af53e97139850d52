/*
 * Binds l11_view_video_player, a ConstraintLayout holding a plain mask view, an included
 * media-play block and a StyledPlayerView. bind finds the mask, then the include root, and binds
 * that root at once through L11IncludeMediaPlayBinding, so the four guidelines inside it are
 * checked before the player view is looked up. The nested binding is kept as a field, which gives
 * callers the include's guidelines.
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

public final class L11ViewVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View videoPlayerMask;

    /**
     * The included layout is held as its own binding rather than as a bare view, and its root is
     * reachable through videoPlayerStart.getRoot().
     */
    @NonNull
    public final L11IncludeMediaPlayBinding videoPlayerStart;

    @NonNull
    public final StyledPlayerView videoPlayerView;

    private L11ViewVideoPlayerBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull View videoPlayerMask,
                                      @NonNull L11IncludeMediaPlayBinding videoPlayerStart,
                                      @NonNull StyledPlayerView videoPlayerView) {
        this.rootView = rootView;
        this.videoPlayerMask = videoPlayerMask;
        this.videoPlayerStart = videoPlayerStart;
        this.videoPlayerView = videoPlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params. addView attaches the root afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.video_player_mask;
            View videoPlayerMask = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerMask == null) {
                break missingId;
            }

            id = R.id.video_player_start;
            View videoPlayerStart = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerStart == null) {
                break missingId;
            }
            // If a guideline inside the include is missing, the nested bind throws its own
            // NullPointerException naming that guideline, and this method's message path is never
            // reached. A missing video_player_view is reported only once the include is complete.
            L11IncludeMediaPlayBinding binding_videoPlayerStart = L11IncludeMediaPlayBinding.bind(videoPlayerStart);

            id = R.id.video_player_view;
            StyledPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayerView == null) {
                break missingId;
            }

            // The root cast comes after every lookup and the nested bind, so missing views are
            // reported before a wrong root type.
            return new L11ViewVideoPlayerBinding((ConstraintLayout) rootView, videoPlayerMask,
                    binding_videoPlayerStart, videoPlayerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
