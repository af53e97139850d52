/*
 * Inflates or attaches R.layout.m12_item_horizontal_dialog_learn and binds its ConstraintLayout
 * root, six views found by ID, and one included layout wrapped in its own binding. bind checks
 * each ID in turn. For view_pause it hands the found view to L11IncludeMediaPlayBinding.bind, so
 * the viewPause field holds a nested binding rather than a view. Any missing ID ends the search
 * with a NullPointerException that names it.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.view.CircleLinearLayout;

public final class M12ItemHorizontalDialogLearnBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its visibility to the views it references. It must still
     * exist in the layout for bind to succeed.
     */
    @NonNull
    public final Group groupMask;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivUserCountry;

    @NonNull
    public final TorvalixTextView tvUserName;

    @NonNull
    public final DialogMediaView viewMedia;

    /**
     * Holds a binding, not a view. The views inside the include are reached through that binding's
     * fields.
     */
    @NonNull
    public final L11IncludeMediaPlayBinding viewPause;

    @NonNull
    public final CircleLinearLayout viewVideo;

    /**
     * Private. It receives the nested binding already built, not the raw include view.
     */
    private M12ItemHorizontalDialogLearnBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull Group groupMask,
                                                @NonNull ImageView ivMask,
                                                @NonNull ImageView ivUserCountry,
                                                @NonNull TorvalixTextView tvUserName,
                                                @NonNull DialogMediaView viewMedia,
                                                @NonNull L11IncludeMediaPlayBinding viewPause,
                                                @NonNull CircleLinearLayout viewVideo) {
        this.rootView = rootView;
        this.groupMask = groupMask;
        this.ivMask = ivMask;
        this.ivUserCountry = ivUserCountry;
        this.tvUserName = tvUserName;
        this.viewMedia = viewMedia;
        this.viewPause = viewPause;
        this.viewVideo = viewVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemHorizontalDialogLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemHorizontalDialogLearnBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the new root, which bind expects, rather than the
        // parent.
        View root = inflater.inflate(R.layout.m12_item_horizontal_dialog_learn, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemHorizontalDialogLearnBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup so the exception after the block can name the one that
        // failed.
        missingId:
        {
            id = R.id.group_mask;
            Group groupMask = ViewBindings.findChildViewById(rootView, id);
            if (groupMask == null) {
                break missingId;
            }

            id = R.id.iv_mask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.iv_user_country;
            ImageView ivUserCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCountry == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_media;
            DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
            if (viewMedia == null) {
                break missingId;
            }

            id = R.id.view_pause;
            // Looked up as a plain View, because only the included layout's own binding knows the
            // views inside it.
            View viewPause = ViewBindings.findChildViewById(rootView, id);
            if (viewPause == null) {
                break missingId;
            }
            // This runs before view_video is looked up, so any failure from the nested bind is
            // raised before view_video is checked.
            L11IncludeMediaPlayBinding binding_viewPause = L11IncludeMediaPlayBinding.bind(viewPause);

            id = R.id.view_video;
            CircleLinearLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new M12ItemHorizontalDialogLearnBinding((ConstraintLayout) rootView, groupMask,
                    ivMask, ivUserCountry, tvUserName, viewMedia, binding_viewPause, viewVideo);
        }
        // For example, if view_media is absent, four lookups pass before the break, and the
        // message ends in id/view_media.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
