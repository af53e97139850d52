/*
 * Binds the m12_item_user_patrons layout and exposes its user info group, icon, avatar, count and
 * name views as typed fields. Either inflate overload produces a root and calls bind. bind looks
 * up the five required children by id, one after another, and passes them with the cast root to
 * the private constructor. A missing child stops the lookups and raises an exception that names
 * it.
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
 * The fields are public final and set once, so a binding keeps pointing at the views it was built
 * for; binding another root needs a new instance from bind.
 */
public final class M12ItemUserPatronsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserInfoGroupView igUserInfo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final TorvalixTextView tvCount;

    @NonNull
    public final TorvalixTextView tvUserName;

    private M12ItemUserPatronsBinding(@NonNull ConstraintLayout rootView, @NonNull UserInfoGroupView igUserInfo,
            @NonNull ImageView ivIcon, @NonNull UserAvatarView ivUserAvatar, @NonNull TorvalixTextView tvCount,
            @NonNull TorvalixTextView tvUserName) {
        this.rootView = rootView;
        this.igUserInfo = igUserInfo;
        this.ivIcon = ivIcon;
        this.ivUserAvatar = ivUserAvatar;
        this.tvCount = tvCount;
        this.tvUserName = tvUserName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemUserPatronsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which gives a detached root with no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemUserPatronsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens through
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.m12_item_user_patrons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemUserPatronsBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every search so the break leaves it on the failing child. With
        // tv_count absent, id holds R.id.tv_count and tv_user_name is never searched.
        missingId: {
            id = R.id.ig_user_info;
            UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (igUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TorvalixTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            return new M12ItemUserPatronsBinding((ConstraintLayout) rootView, igUserInfo, ivIcon, ivUserAvatar,
                    tvCount, tvUserName);
        }
        // The name comes from Resources at run time, so the message shows a package:type/name
        // string instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
