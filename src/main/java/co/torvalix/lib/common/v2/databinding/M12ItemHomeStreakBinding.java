/*
 * Inflates or attaches R.layout.m12_item_home_streak and binds its ConstraintLayout root plus
 * seven views found beneath it by ID into final fields. Both inflate overloads lead to bind, which
 * checks the IDs in a fixed order. It builds the instance through the private constructor only
 * when all seven are present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package co.torvalix.lib.common.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.view.TorvalixTextView;
import co.torvalix.lib.common.v2.view.UserAvatarView;
import co.torvalix.lib.common.view.CircleTextView;

/**
 * Each field is fixed at construction, so a re-inflated layout needs a fresh call to bind.
 */
public final class M12ItemHomeStreakBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserAvatarView ivUserAvatar;

    /**
     * Typed as the framework ProgressBar, so the view under this ID must be a ProgressBar or a
     * subclass, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final ProgressBar pbLanguageProgress;

    @NonNull
    public final CircleTextView tvLanguageLevel;

    @NonNull
    public final TorvalixTextView tvLanguageText;

    @NonNull
    public final TorvalixTextView tvLanguageTip;

    @NonNull
    public final TorvalixTextView tvUserAction;

    @NonNull
    public final ImageView viewDiverTop;

    /**
     * Only bind calls this, after every argument has been checked to be non-null.
     */
    private M12ItemHomeStreakBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull UserAvatarView ivUserAvatar,
                                     @NonNull ProgressBar pbLanguageProgress,
                                     @NonNull CircleTextView tvLanguageLevel,
                                     @NonNull TorvalixTextView tvLanguageText,
                                     @NonNull TorvalixTextView tvLanguageTip,
                                     @NonNull TorvalixTextView tvUserAction,
                                     @NonNull ImageView viewDiverTop) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.pbLanguageProgress = pbLanguageProgress;
        this.tvLanguageLevel = tvLanguageLevel;
        this.tvLanguageText = tvLanguageText;
        this.tvLanguageTip = tvLanguageTip;
        this.tvUserAction = tvUserAction;
        this.viewDiverTop = viewDiverTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemHomeStreakBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied until the root is added to
        // a parent somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemHomeStreakBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the new root, which bind needs. A true
        // value would return parent instead.
        View root = inflater.inflate(R.layout.m12_item_home_streak, parent, false);
        // addView is called on parent only here, so a null parent with attachToParent set to true
        // fails at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemHomeStreakBinding bind(@NonNull View rootView) {
        int id;
        // Any break skips the return and lands on the exception below, with id still set to the
        // lookup that failed.
        missingId:
        {
            // The order of lookups decides which ID is named when more than one is missing.
            id = R.id.iv_user_avatar;
            UserAvatarView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.pb_language_progress;
            ProgressBar pbLanguageProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbLanguageProgress == null) {
                break missingId;
            }

            id = R.id.tv_language_level;
            CircleTextView tvLanguageLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageLevel == null) {
                break missingId;
            }

            id = R.id.tv_language_text;
            TorvalixTextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageText == null) {
                break missingId;
            }

            id = R.id.tv_language_tip;
            TorvalixTextView tvLanguageTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageTip == null) {
                break missingId;
            }

            id = R.id.tv_user_action;
            TorvalixTextView tvUserAction = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAction == null) {
                break missingId;
            }

            // The view_diver_top ID is also bound by M12ItemHomeDialogUserBinding. Each binding
            // searches only under its own root, so the two do not clash.
            id = R.id.view_diver_top;
            ImageView viewDiverTop = ViewBindings.findChildViewById(rootView, id);
            if (viewDiverTop == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout.
            return new M12ItemHomeStreakBinding((ConstraintLayout) rootView, ivUserAvatar,
                    pbLanguageProgress, tvLanguageLevel, tvLanguageText, tvLanguageTip,
                    tvUserAction, viewDiverTop);
        }
        // For example, if tv_language_tip is missing, four lookups pass and id is
        // R.id.tv_language_tip at the break, so the message ends in id/tv_language_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
