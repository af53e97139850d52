/*
 * Binds the m12_item_video_album layout to an image view and a duration text view. bind finds both
 * by id, checking iv_img first, and throws naming the first one that is absent. inflate creates
 * the layout and delegates to bind.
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
import co.torvalix.lib.common.v2.view.TorvalixTextView;

public final class M12ItemVideoAlbumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TorvalixTextView tvDuration;

    private M12ItemVideoAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
            @NonNull TorvalixTextView tvDuration) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvDuration = tvDuration;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemVideoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemVideoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only on request; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.m12_item_video_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemVideoAlbumBinding bind(@NonNull View rootView) {
        int id;
        // If iv_img is found but tvDuration is not, the break leaves id as R.id.tvDuration, and
        // the exception names that id.
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TorvalixTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new M12ItemVideoAlbumBinding((ConstraintLayout) rootView, ivImg, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
