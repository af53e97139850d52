/*
 * Binds l11_view_video_mirror, which pairs a main CustomVideo with a smaller CustomVideo, each
 * with its own cover ImageView, plus two play ImageViews and a guideline. inflate creates the
 * tree, and bind resolves all seven children by id in declaration order. The binding is built only
 * when every child is present; otherwise the first missing id is reported in a
 * NullPointerException. All fields are final, so a binding keeps pointing at the views of the one
 * tree it was bound to.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.media.video.CustomVideo;
import co.torvalix.lib.common.v2.R;

public final class L11ViewVideoMirrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineMedia;

    @NonNull
    public final ImageView viewPlayRoot;

    @NonNull
    public final ImageView viewPlayStart;

    @NonNull
    public final CustomVideo viewVideo;

    @NonNull
    public final ImageView viewVideoCover;

    @NonNull
    public final CustomVideo viewVideoSmall;

    @NonNull
    public final ImageView viewVideoSmallCover;

    /**
     * The constructor is private, so instances come only from bind, which passes it nothing but
     * found views.
     */
    private L11ViewVideoMirrorBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Guideline guidelineMedia, @NonNull ImageView viewPlayRoot,
                                      @NonNull ImageView viewPlayStart, @NonNull CustomVideo viewVideo,
                                      @NonNull ImageView viewVideoCover, @NonNull CustomVideo viewVideoSmall,
                                      @NonNull ImageView viewVideoSmallCover) {
        this.rootView = rootView;
        this.guidelineMedia = guidelineMedia;
        this.viewPlayRoot = viewPlayRoot;
        this.viewPlayStart = viewPlayStart;
        this.viewVideo = viewVideo;
        this.viewVideoCover = viewVideoCover;
        this.viewVideoSmall = viewVideoSmall;
        this.viewVideoSmallCover = viewVideoSmallCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static L11ViewVideoMirrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static L11ViewVideoMirrorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only, and the explicit addView does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.l11_view_video_mirror, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static L11ViewVideoMirrorBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so it names the failing view on break. If
        // view_video is absent, the lookups of guideline_media, view_play_root and view_play_start
        // still run and succeed. The break then happens with id equal to view_video, and
        // view_video_cover, view_video_small and view_video_small_cover are never looked up.
        missingId:
        {
            id = R.id.guideline_media;
            Guideline guidelineMedia = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMedia == null) {
                break missingId;
            }

            id = R.id.view_play_root;
            ImageView viewPlayRoot = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayRoot == null) {
                break missingId;
            }

            id = R.id.view_play_start;
            ImageView viewPlayStart = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStart == null) {
                break missingId;
            }

            id = R.id.view_video;
            CustomVideo viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            id = R.id.view_video_cover;
            ImageView viewVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoCover == null) {
                break missingId;
            }

            id = R.id.view_video_small;
            CustomVideo viewVideoSmall = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoSmall == null) {
                break missingId;
            }

            id = R.id.view_video_small_cover;
            ImageView viewVideoSmallCover = ViewBindings.findChildViewById(rootView, id);
            if (viewVideoSmallCover == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all seven lookups succeed, so missing
            // children are reported ahead of a wrong root type, which would raise
            // ClassCastException instead.
            return new L11ViewVideoMirrorBinding((ConstraintLayout) rootView, guidelineMedia,
                    viewPlayRoot, viewPlayStart, viewVideo, viewVideoCover, viewVideoSmall,
                    viewVideoSmallCover);
        }
        // getResourceName converts the failing int id into its package-qualified name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
