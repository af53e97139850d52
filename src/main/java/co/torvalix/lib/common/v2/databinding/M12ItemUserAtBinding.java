/*
 * Binds the m12_item_user_at layout and exposes its user info group, avatar and divider views as
 * typed fields. inflate creates the view tree and delegates to bind, which looks up the three
 * required children in order and builds the binding, or throws when one is absent.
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
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.v2.view.UserInfoGroupView;

public final class M12ItemUserAtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserInfoGroupView igUserInfo;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final View viewDivide;

    private M12ItemUserAtBinding(@NonNull ConstraintLayout rootView, @NonNull UserInfoGroupView igUserInfo,
            @NonNull UserAvatarView ivUserAvatar, @NonNull View viewDivide) {
        this.rootView = rootView;
        this.igUserInfo = igUserInfo;
        this.ivUserAvatar = ivUserAvatar;
        this.viewDivide = viewDivide;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemUserAtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemUserAtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching supplies matching layout params, and the
        // addView below does the attaching; that call needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.m12_item_user_at, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemUserAtBinding bind(@NonNull View rootView) {
        int id;
        // On the first failed lookup the break jumps past the return with id still holding that
        // child's id. A layout lacking view_divide therefore reports view_divide, even though the
        // two earlier views were found.
        missingId: {
            id = R.id.ig_user_info;
            UserInfoGroupView igUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (igUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.view_divide;
            View viewDivide = ViewBindings.findChildViewById(rootView, id);
            if (viewDivide == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new M12ItemUserAtBinding((ConstraintLayout) rootView, igUserInfo, ivUserAvatar, viewDivide);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
