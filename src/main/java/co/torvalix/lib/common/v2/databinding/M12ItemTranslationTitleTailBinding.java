/*
 * Binds the m12_item_translation_title_tail layout to typed view references, so callers reach its
 * title, tip, show-all and self-input views without repeated lookups. Both inflate overloads end
 * in bind, which resolves each required child by id and hands them all to the private constructor.
 * The fields are then fixed for the binding's life. Callers either inflate a fresh layout here or
 * pass an already inflated root to bind, and getRoot returns that root so it can be placed in a
 * parent or adapter.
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

/**
 * Instances exist only through bind, because the constructor is private, and every public field
 * points into the same view tree as rootView.
 */
public final class M12ItemTranslationTitleTailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group applies its own visibility to each view it references, so toggling
     * this field shows or hides those views together.
     */
    @NonNull
    public final Group groupShowAll;

    @NonNull
    public final ImageView ivSelfInputBack;

    @NonNull
    public final ImageView ivSelfInputIcon;

    @NonNull
    public final ImageView ivShowAll;

    @NonNull
    public final TorvalixTextView tvSelfInputIcon;

    @NonNull
    public final TorvalixTextView tvShowAll;

    @NonNull
    public final TorvalixTextView viewTitle;

    @NonNull
    public final TorvalixTextView viewTitleTip;

    private M12ItemTranslationTitleTailBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupShowAll,
            @NonNull ImageView ivSelfInputBack, @NonNull ImageView ivSelfInputIcon, @NonNull ImageView ivShowAll,
            @NonNull TorvalixTextView tvSelfInputIcon, @NonNull TorvalixTextView tvShowAll,
            @NonNull TorvalixTextView viewTitle, @NonNull TorvalixTextView viewTitleTip) {
        this.rootView = rootView;
        this.groupShowAll = groupShowAll;
        this.ivSelfInputBack = ivSelfInputBack;
        this.ivSelfInputIcon = ivSelfInputIcon;
        this.ivShowAll = ivShowAll;
        this.tvSelfInputIcon = tvSelfInputIcon;
        this.tvShowAll = tvShowAll;
        this.viewTitle = viewTitle;
        this.viewTitleTip = viewTitleTip;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static M12ItemTranslationTitleTailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static M12ItemTranslationTitleTailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that suit it, while false keeps the
        // view detached until the explicit addView below; with attachToParent true, a null parent
        // fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.m12_item_translation_title_tail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static M12ItemTranslationTitleTailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a child is absent the break leaves
        // id naming that first absent child for the message below, and later ids are not checked.
        missingId: {
            id = R.id.group_show_all;
            Group groupShowAll = ViewBindings.findChildViewById(rootView, id);
            if (groupShowAll == null) {
                break missingId;
            }

            id = R.id.iv_self_input_back;
            ImageView ivSelfInputBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfInputBack == null) {
                break missingId;
            }

            id = R.id.iv_self_input_icon;
            ImageView ivSelfInputIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSelfInputIcon == null) {
                break missingId;
            }

            id = R.id.iv_show_all;
            ImageView ivShowAll = ViewBindings.findChildViewById(rootView, id);
            if (ivShowAll == null) {
                break missingId;
            }

            id = R.id.tv_self_input_icon;
            TorvalixTextView tvSelfInputIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSelfInputIcon == null) {
                break missingId;
            }

            id = R.id.tv_show_all;
            TorvalixTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAll == null) {
                break missingId;
            }

            id = R.id.view_title;
            TorvalixTextView viewTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.view_title_tip;
            TorvalixTextView viewTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleTip == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of another type fails
            // here with ClassCastException instead of the missing-view error.
            return new M12ItemTranslationTitleTailBinding((ConstraintLayout) rootView, groupShowAll, ivSelfInputBack,
                    ivSelfInputIcon, ivShowAll, tvSelfInputIcon, tvShowAll, viewTitle, viewTitleTip);
        }
        // For example, if iv_show_all is absent, the first three lookups succeed, id still holds
        // R.id.iv_show_all, and the exception text ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
