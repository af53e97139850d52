/*
 * Binds the layout m12_item_topic_dialog_learn to one object that holds typed references to its
 * ConstraintLayout root and eleven child views, so callers reach them as fields instead of calling
 * findViewById again and again. Both inflate overloads end in bind, and bind is the only place an
 * instance is built. It resolves every view once, in a fixed order, and either returns a fully
 * populated binding or throws. All fields are final and set once, so a binding stays tied to the
 * one view tree it was created from, and another copy of the layout needs its own bind or inflate
 * call.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

/**
 * Implements ViewBinding so that code written against that interface can take this binding and
 * call getRoot on it.
 */
public final class M12ItemTopicDialogLearnBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which narrows the interface's return type
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserInfoGroupView igUserInfo;

    @NonNull
    public final ImageView ivAudioIcon;

    @NonNull
    public final ImageView ivMediaCover;

    @NonNull
    public final ImageView ivMihdpLiked;

    @NonNull
    public final ImageView ivReadAfter;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final ImageView ivVideoIcon;

    @NonNull
    public final TorvalixTextView tvMihdpLikedNumber;

    @NonNull
    public final TorvalixTextView tvReadAfterNumber;

    @NonNull
    public final TorvalixTextView tvTextTitle;

    @NonNull
    public final TorvalixTextView tvTextTrans;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling it.
     */
    private M12ItemTopicDialogLearnBinding(@NonNull ConstraintLayout rootView,
            @NonNull UserInfoGroupView igUserInfo, @NonNull ImageView ivAudioIcon,
            @NonNull ImageView ivMediaCover, @NonNull ImageView ivMihdpLiked,
            @NonNull ImageView ivReadAfter, @NonNull UserAvatarView ivUserAvatar,
            @NonNull ImageView ivVideoIcon, @NonNull TorvalixTextView tvMihdpLikedNumber,
            @NonNull TorvalixTextView tvReadAfterNumber, @NonNull TorvalixTextView tvTextTitle,
            @NonNull TorvalixTextView tvTextTrans) {
        this.rootView = rootView;
        this.igUserInfo = igUserInfo;
        this.ivAudioIcon = ivAudioIcon;
        this.ivMediaCover = ivMediaCover;
        this.ivMihdpLiked = ivMihdpLiked;
        this.ivReadAfter = ivReadAfter;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVideoIcon = ivVideoIcon;
        this.tvMihdpLikedNumber = tvMihdpLikedNumber;
        this.tvReadAfterNumber = tvReadAfterNumber;
        this.tvTextTitle = tvTextTitle;
        this.tvTextTrans = tvTextTrans;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view that was passed to bind; when the binding came from inflate,
        // this is the freshly inflated layout that callers attach or set as content.
        return rootView;
    }

    @NonNull
    public static M12ItemTopicDialogLearnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent from which to build layout params
        // for the root, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemTopicDialogLearnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. The parent still
        // supplies layout params, and root stays the inflated layout rather than the parent, which
        // bind requires.
        View root = inflater.inflate(R.layout.m12_item_topic_dialog_learn, parent, false);
        // A true attachToParent needs a non-null parent, because the attach is done by calling
        // addView on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated views also go through bind, so a layout that lacks an expected id fails
        // here at creation rather than later on first use.
        return bind(root);
    }

    @NonNull
    public static M12ItemTopicDialogLearnBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent. If both
            // iv_audio_icon and tv_text_title were missing, the search stops at iv_audio_icon and
            // names only that one. The search covers views below rootView, not rootView itself.
            id = R.id.ig_user_info;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but an unrelated class throws ClassCastException instead of breaking out.
            UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (igUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_audio_icon;
            ImageView ivAudioIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioIcon == null) {
                break missingId;
            }

            id = R.id.iv_media_cover;
            ImageView ivMediaCover = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaCover == null) {
                break missingId;
            }

            id = R.id.iv_mihdp_liked;
            ImageView ivMihdpLiked = ViewBindings.findChildViewById(rootView, id);
            if (ivMihdpLiked == null) {
                break missingId;
            }

            id = R.id.iv_read_after;
            ImageView ivReadAfter = ViewBindings.findChildViewById(rootView, id);
            if (ivReadAfter == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_video_icon;
            ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoIcon == null) {
                break missingId;
            }

            id = R.id.tv_mihdp_liked_number;
            TorvalixTextView tvMihdpLikedNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMihdpLikedNumber == null) {
                break missingId;
            }

            id = R.id.tv_read_after_number;
            TorvalixTextView tvReadAfterNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvReadAfterNumber == null) {
                break missingId;
            }

            id = R.id.tv_text_title;
            TorvalixTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTitle == null) {
                break missingId;
            }

            id = R.id.tv_text_trans;
            TorvalixTextView tvTextTrans = ViewBindings.findChildViewById(rootView, id);
            if (tvTextTrans == null) {
                break missingId;
            }

            // Casting rootView means bind succeeds only on a ConstraintLayout root; any other root
            // throws ClassCastException after all eleven children were found.
            return new M12ItemTopicDialogLearnBinding((ConstraintLayout) rootView, igUserInfo,
                    ivAudioIcon, ivMediaCover, ivMihdpLiked, ivReadAfter, ivUserAvatar, ivVideoIcon,
                    tvMihdpLikedNumber, tvReadAfterNumber, tvTextTitle, tvTextTrans);
        }
        // Reached only through a break, with id still holding the view that was not found;
        // getResourceName turns the integer into its package:type/entry name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
