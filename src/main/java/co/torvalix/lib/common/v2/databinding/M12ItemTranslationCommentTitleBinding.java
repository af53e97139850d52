/*
 * Binds the layout m12_item_translation_comment_title to an object with its ConstraintLayout root
 * and ten typed child views, covering status icons, their backgrounds, a UserAvatarView and
 * several text views. The inflate overloads inflate the layout and then defer to bind, so all
 * construction passes through one lookup routine. That routine fetches each view once, in
 * declaration order, and either builds the binding or throws on the first missing id. Public
 * fields are final and non-null, so code that holds a binding can use any field without further
 * checks.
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

/**
 * Implements ViewBinding, so getRoot is the hook that hosts use to get the view to display.
 */
public final class M12ItemTranslationCommentTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStatusDown;

    @NonNull
    public final ImageView ivStatusDownBack;

    @NonNull
    public final ImageView ivStatusUp;

    @NonNull
    public final ImageView ivStatusUpBack;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final TorvalixTextView tvStatusDown;

    @NonNull
    public final TorvalixTextView tvStatusUp;

    @NonNull
    public final TorvalixTextView tvTransDate;

    @NonNull
    public final TorvalixTextView tvTransText;

    @NonNull
    public final TorvalixTextView tvUserName;

    /**
     * Private constructor; bind is its only caller and has already found all ten views.
     */
    private M12ItemTranslationCommentTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivStatusDown, @NonNull ImageView ivStatusDownBack,
            @NonNull ImageView ivStatusUp, @NonNull ImageView ivStatusUpBack,
            @NonNull UserAvatarView ivUserAvatar, @NonNull TorvalixTextView tvStatusDown,
            @NonNull TorvalixTextView tvStatusUp, @NonNull TorvalixTextView tvTransDate,
            @NonNull TorvalixTextView tvTransText, @NonNull TorvalixTextView tvUserName) {
        this.rootView = rootView;
        this.ivStatusDown = ivStatusDown;
        this.ivStatusDownBack = ivStatusDownBack;
        this.ivStatusUp = ivStatusUp;
        this.ivStatusUpBack = ivStatusUpBack;
        this.ivUserAvatar = ivUserAvatar;
        this.tvStatusDown = tvStatusDown;
        this.tvStatusUp = tvStatusUp;
        this.tvTransDate = tvTransDate;
        this.tvTransText = tvTransText;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static M12ItemTranslationCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemTranslationCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout itself; the parent only
        // provides layout params, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.m12_item_translation_comment_title, parent, false);
        // A true attachToParent assumes a non-null parent, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated view is checked through bind, so a missing id shows up as soon as the
        // layout is inflated.
        return bind(root);
    }

    @NonNull
    public static M12ItemTranslationCommentTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            // The order here fixes which id appears in the error when more than one view is
            // absent. With iv_status_up and tv_user_name both missing, the search stops at the
            // third lookup and reports iv_status_up. Only views below rootView are searched.
            id = R.id.iv_status_down;
            // The assignment casts the result to the declared type, so a view with this id but an
            // incompatible class throws ClassCastException here.
            ImageView ivStatusDown = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusDown == null) {
                break missingId;
            }

            id = R.id.iv_status_down_back;
            ImageView ivStatusDownBack = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusDownBack == null) {
                break missingId;
            }

            id = R.id.iv_status_up;
            ImageView ivStatusUp = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusUp == null) {
                break missingId;
            }

            id = R.id.iv_status_up_back;
            ImageView ivStatusUpBack = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusUpBack == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.tv_status_down;
            TorvalixTextView tvStatusDown = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDown == null) {
                break missingId;
            }

            id = R.id.tv_status_up;
            TorvalixTextView tvStatusUp = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusUp == null) {
                break missingId;
            }

            id = R.id.tv_trans_date;
            TorvalixTextView tvTransDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransDate == null) {
                break missingId;
            }

            id = R.id.tv_trans_text;
            TorvalixTextView tvTransText = ViewBindings.findChildViewById(rootView, id);
            if (tvTransText == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TorvalixTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // bind works only when rootView is a ConstraintLayout, because of this cast; any other
            // root type throws ClassCastException after all ten children have been found.
            return new M12ItemTranslationCommentTitleBinding((ConstraintLayout) rootView,
                    ivStatusDown, ivStatusDownBack, ivStatusUp, ivStatusUpBack, ivUserAvatar,
                    tvStatusDown, tvStatusUp, tvTransDate, tvTransText, tvUserName);
        }
        // id holds the view that was not found at the moment of the break, and its resource name
        // makes the exception message identify the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException, so any handler for a broken layout has to
        // catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
