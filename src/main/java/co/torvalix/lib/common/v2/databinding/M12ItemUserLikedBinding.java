/*
 * Binds the m12_item_user_liked layout to typed fields for its avatar, user info, name and chat
 * views, plus a constraint Group. inflate builds the layout and passes its root to bind. bind
 * finds all seven children by id in a fixed order and builds the binding only if every one exists;
 * otherwise it throws, naming the first absent id.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

public final class M12ItemUserLikedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * As a ConstraintLayout Group, this applies its visibility to every view it references, so
     * changing it can hide several views at once; the layout decides which views those are.
     */
    @NonNull
    public final Group gpChat;

    @NonNull
    public final UserInfoGroupView igUserInfo;

    @NonNull
    public final ImageView ivChat;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final TorvalixTextView tvChat;

    @NonNull
    public final TorvalixTextView tvUserName;

    @NonNull
    public final ImageView viewChat;

    private M12ItemUserLikedBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpChat,
            @NonNull UserInfoGroupView igUserInfo, @NonNull ImageView ivChat, @NonNull UserAvatarView ivUserAvatar,
            @NonNull TorvalixTextView tvChat, @NonNull TorvalixTextView tvUserName, @NonNull ImageView viewChat) {
        this.rootView = rootView;
        this.gpChat = gpChat;
        this.igUserInfo = igUserInfo;
        this.ivChat = ivChat;
        this.ivUserAvatar = ivUserAvatar;
        this.tvChat = tvChat;
        this.tvUserName = tvUserName;
        this.viewChat = viewChat;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemUserLikedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemUserLikedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed to the inflater even when attaching, because addView below does the
        // attaching; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.m12_item_user_liked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemUserLikedBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss. If tv_chat is absent, gp_chat
        // through iv_user_avatar are found, the break skips tv_user_name and view_chat, and id
        // names tv_chat.
        missingId: {
            id = R.id.gp_chat;
            Group gpChat = ViewBindings.findChildViewById(rootView, id);
            if (gpChat == null) {
                break missingId;
            }

            id = R.id.ig_user_info;
            UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (igUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_chat;
            TorvalixTextView tvChat = ViewBindings.findChildViewById(rootView, id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.view_chat;
            ImageView viewChat = ViewBindings.findChildViewById(rootView, id);
            if (viewChat == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new M12ItemUserLikedBinding((ConstraintLayout) rootView, gpChat, igUserInfo, ivChat, ivUserAvatar,
                    tvChat, tvUserName, viewChat);
        }
        // getResourceName turns the int id into a readable package:type/name string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
