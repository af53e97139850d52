/*
 * Inflates or attaches R.layout.m12_item_horizontal_dialog_user and binds its ConstraintLayout
 * root plus eight views found by ID. Both inflate overloads end in bind, which looks up each ID in
 * order. It builds the instance through the private constructor only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView;
import co.torvalix.lib.common.view.CircleLinearLayout;

/**
 * Field names mirror the layout IDs in camel case; for example, mihdu_iv_liked is held as
 * mihduIvLiked.
 */
public final class M12ItemHorizontalDialogUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivReadAfter;

    @NonNull
    public final ImageView mihduIvLiked;

    @NonNull
    public final TorvalixTextView mihduTvLikedNumber;

    @NonNull
    public final TorvalixTextView tvCommentNumber;

    @NonNull
    public final TorvalixTextView tvReadAfterNumber;

    /**
     * view_media is also bound by M12ItemHorizontalDialogLearnBinding, but each binding looks only
     * under its own root.
     */
    @NonNull
    public final DialogMediaView viewMedia;

    @NonNull
    public final CircleLinearLayout viewVideo;

    /**
     * Private. Only bind constructs it, after all eight views have been found.
     */
    private M12ItemHorizontalDialogUserBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivComment,
                                               @NonNull ImageView ivReadAfter,
                                               @NonNull ImageView mihduIvLiked,
                                               @NonNull TorvalixTextView mihduTvLikedNumber,
                                               @NonNull TorvalixTextView tvCommentNumber,
                                               @NonNull TorvalixTextView tvReadAfterNumber,
                                               @NonNull DialogMediaView viewMedia,
                                               @NonNull CircleLinearLayout viewVideo) {
        this.rootView = rootView;
        this.ivComment = ivComment;
        this.ivReadAfter = ivReadAfter;
        this.mihduIvLiked = mihduIvLiked;
        this.mihduTvLikedNumber = mihduTvLikedNumber;
        this.tvCommentNumber = tvCommentNumber;
        this.tvReadAfterNumber = tvReadAfterNumber;
        this.viewMedia = viewMedia;
        this.viewVideo = viewVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemHorizontalDialogUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and false, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemHorizontalDialogUserBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the new root, not parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.m12_item_horizontal_dialog_user, parent, false);
        // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemHorizontalDialogUserBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the code after the block can name it.
        int id;
        missingId:
        {
            // The order of lookups decides which ID the error names when more than one is absent.
            id = R.id.iv_comment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_read_after;
            ImageView ivReadAfter = ViewBindings.findChildViewById(rootView, id);
            if (ivReadAfter == null) {
                break missingId;
            }

            id = R.id.mihdu_iv_liked;
            ImageView mihduIvLiked = ViewBindings.findChildViewById(rootView, id);
            if (mihduIvLiked == null) {
                break missingId;
            }

            id = R.id.mihdu_tv_liked_number;
            TorvalixTextView mihduTvLikedNumber = ViewBindings.findChildViewById(rootView, id);
            if (mihduTvLikedNumber == null) {
                break missingId;
            }

            id = R.id.tv_comment_number;
            TorvalixTextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNumber == null) {
                break missingId;
            }

            id = R.id.tv_read_after_number;
            TorvalixTextView tvReadAfterNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvReadAfterNumber == null) {
                break missingId;
            }

            id = R.id.view_media;
            DialogMediaView viewMedia = ViewBindings.findChildViewById(rootView, id);
            if (viewMedia == null) {
                break missingId;
            }

            id = R.id.view_video;
            CircleLinearLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewVideo == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new M12ItemHorizontalDialogUserBinding((ConstraintLayout) rootView, ivComment,
                    ivReadAfter, mihduIvLiked, mihduTvLikedNumber, tvCommentNumber,
                    tvReadAfterNumber, viewMedia, viewVideo);
        }
        // For example, if tv_comment_number is absent, four lookups pass and id is
        // R.id.tv_comment_number at the break, so the message ends in id/tv_comment_number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so a partly filled binding never reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
