/*
 * Binds the layout m12_item_translation to an object holding its ConstraintLayout root and fifteen
 * typed child views: image views, text views and one UserAvatarView. Callers use one of the two
 * inflate overloads or call bind on an already inflated view. In every case bind is the single
 * path that builds the object, looking up each child in a fixed sequence. It either hands back a
 * binding whose public fields are all non-null or throws before any object exists. The fields are
 * final, so the binding mirrors one view tree for its whole life, and a recycled or new tree needs
 * a new bind call.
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
 * Implements ViewBinding so that generic adapters or hosts can hold this type and reach its root
 * through getRoot.
 */
public final class M12ItemTranslationBinding implements ViewBinding {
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
    public final ImageView ivTopIcon;

    @NonNull
    public final ImageView ivTransComment;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    @NonNull
    public final ImageView ivVoteBottom;

    @NonNull
    public final TorvalixTextView tvStatusDown;

    @NonNull
    public final TorvalixTextView tvStatusUp;

    @NonNull
    public final TorvalixTextView tvTransComment;

    @NonNull
    public final TorvalixTextView tvTransDate;

    @NonNull
    public final TorvalixTextView tvTransText;

    @NonNull
    public final TorvalixTextView tvUserName;

    @NonNull
    public final ImageView viewBack;

    /**
     * Private, so the only caller is bind, which passes views it has already found; there is no
     * way to build a partly filled binding.
     */
    private M12ItemTranslationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivStatusDown, @NonNull ImageView ivStatusDownBack,
            @NonNull ImageView ivStatusUp, @NonNull ImageView ivStatusUpBack,
            @NonNull ImageView ivTopIcon, @NonNull ImageView ivTransComment,
            @NonNull UserAvatarView ivUserAvatar, @NonNull ImageView ivVoteBottom,
            @NonNull TorvalixTextView tvStatusDown, @NonNull TorvalixTextView tvStatusUp,
            @NonNull TorvalixTextView tvTransComment, @NonNull TorvalixTextView tvTransDate,
            @NonNull TorvalixTextView tvTransText, @NonNull TorvalixTextView tvUserName,
            @NonNull ImageView viewBack) {
        this.rootView = rootView;
        this.ivStatusDown = ivStatusDown;
        this.ivStatusDownBack = ivStatusDownBack;
        this.ivStatusUp = ivStatusUp;
        this.ivStatusUpBack = ivStatusUpBack;
        this.ivTopIcon = ivTopIcon;
        this.ivTransComment = ivTransComment;
        this.ivUserAvatar = ivUserAvatar;
        this.ivVoteBottom = ivVoteBottom;
        this.tvStatusDown = tvStatusDown;
        this.tvStatusUp = tvStatusUp;
        this.tvTransComment = tvTransComment;
        this.tvTransDate = tvTransDate;
        this.tvTransText = tvTransText;
        this.tvUserName = tvUserName;
        this.viewBack = viewBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view handed to bind, typed as ConstraintLayout because bind has already cast
        // it.
        return rootView;
    }

    @NonNull
    public static M12ItemTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot create parent-specific layout params for the root,
        // so sizing attributes on the root element may have no effect until the caller supplies
        // params or a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the layout root, not the
        // parent; the parent, if any, is used only to derive layout params.
        View root = inflater.inflate(R.layout.m12_item_translation, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing inflate through bind means a layout edited to drop any of these fifteen ids
        // fails immediately with the id's name in the message.
        return bind(root);
    }

    @NonNull
    public static M12ItemTranslationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is not found.
        int id;
        missingId: {
            // Children are searched among the views beneath rootView in this fixed order, and the
            // first miss ends the search. If only view_back were absent, fourteen lookups would
            // succeed before the break and the message would name view_back.
            id = R.id.iv_status_down;
            // The assignment casts the found view to the declared type, so a matching id on an
            // unrelated view class throws ClassCastException rather than reporting a missing view.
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

            id = R.id.iv_top_icon;
            ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTopIcon == null) {
                break missingId;
            }

            id = R.id.iv_trans_comment;
            ImageView ivTransComment = ViewBindings.findChildViewById(rootView, id);
            if (ivTransComment == null) {
                break missingId;
            }

            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.iv_vote_bottom;
            ImageView ivVoteBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivVoteBottom == null) {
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

            id = R.id.tv_trans_comment;
            TorvalixTextView tvTransComment = ViewBindings.findChildViewById(rootView, id);
            if (tvTransComment == null) {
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

            id = R.id.view_back;
            ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
            if (viewBack == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout; a differently typed root
            // throws ClassCastException only here, after every child lookup has passed.
            return new M12ItemTranslationBinding((ConstraintLayout) rootView, ivStatusDown,
                    ivStatusDownBack, ivStatusUp, ivStatusUpBack, ivTopIcon, ivTransComment,
                    ivUserAvatar, ivVoteBottom, tvStatusDown, tvStatusUp, tvTransComment,
                    tvTransDate, tvTransText, tvUserName, viewBack);
        }
        // Only a break reaches this point, and id then holds the resource whose view was not
        // found. getResourceName converts it to its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is signalled as NullPointerException, so callers that want to handle a
        // malformed layout must catch that type; nothing is returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
